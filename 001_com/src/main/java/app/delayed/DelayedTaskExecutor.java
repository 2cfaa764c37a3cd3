/*
 * Runs named tasks after a delay on one shared background HandlerThread, reached through a lazily
 * created singleton. postTask creates the thread and its Handler on demand, drops any pending copy
 * of the same runnable, then schedules it. removeTask cancels one runnable, while release cancels
 * everything and stops the thread; the next postTask builds a new thread.
 */
package app.delayed;

import android.os.Handler;
import android.os.HandlerThread;

import logging.Logger;

/**
 *
 * 延迟执行类
 */
public class DelayedTaskExecutor {
	private static final String TAG = "SIMA_SDK_LOG";
	private HandlerThread thread;
	private Handler handler;
	/**
	 * volatile so the double-checked lock in getInstance never hands out a partly built instance.
	 */
	private static volatile DelayedTaskExecutor instance;

	/**
	 * 获取单例
	 */
	public static DelayedTaskExecutor getInstance() {
		if (instance == null) {
			synchronized (DelayedTaskExecutor.class) {
				if (instance == null) {
					instance = new DelayedTaskExecutor();
				}
			}
		}
		return instance;
	}

	/**
	 * 初始化handler
	 * 
	 * @return 初始化成功返回true
	 */
	private synchronized boolean initHandler() {
		try {
			if (thread == null || !thread.isAlive()) {
				// 开启子线程
				thread = new HandlerThread("simaLogHandlerThread");
				thread.start();
			}
			if (handler == null) {
				// 获取Handler对象
				handler = new Handler(thread.getLooper());
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			Logger.logException(TAG, e, "SNLogHandlerHelper::initHandler()");
			release();
			return false;
		}
	}

	/**
	 * 添加延迟任务，初始化失败时会重试一次
	 */
	public void postTask(long delay, NamedRunnable runnable) {
		if (runnable == null)
			return;
		try {
			boolean init = initHandler();
			if (!init)
				init = initHandler();
			if (!init) {
				Logger.logWithTag(TAG, "delayExecute init fail");
				return;
			}
			// Removing first makes a repost restart the delay: posting the same runnable at 0 ms
			// and again at 500 ms, each with 1000 ms, runs it once at about 1500 ms.
			removeTask(runnable);
			handler.postDelayed(runnable, delay);
		} catch (Exception e) {
			Logger.logException(TAG, e, "SNLogHandlerHelper::" + runnable.getName());
			e.printStackTrace();
			release();
		}
	}

	/**
	 * 释放
	 */
	public void release() {
		try {
			if (handler != null) {
				// A null token removes every pending task and message, not only those of one
				// caller.
				handler.removeCallbacksAndMessages(null);
				handler = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			if (thread != null) {
				thread.quit();
				thread = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void removeTask(NamedRunnable runnable) {
		if (runnable == null){return;}
		try {
			if (handler != null) {
				handler.removeCallbacks(runnable);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
}
