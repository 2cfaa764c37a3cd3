/*
 * Hands progress events to a callback on a background thread rather than the caller's thread. Each
 * dispatcher wraps one callback. Every notifyProgress call queues that callback's onProgress on a
 * single-thread executor that all dispatchers share and that the first notification creates, so
 * callbacks run one at a time in queue order. create yields null for a null callback.
 */
package app.progress;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 进度分配器用于跟踪输入/输出数据传输的进展，并报告传输过程中跟踪的任何事件和更新。
 *
 */
public class ProgressDispatcher {

    private static ExecutorService callbackExecutor;

    private final ProgressCallback listener;

    /**
     * 使用提供的进度回调实例构造一个新的进度调度程序。
     */
    public ProgressDispatcher(ProgressCallback listener) {
        this.listener = listener;
    }

    /**
     * 通知当前事件的监听器。如果监听器为空进度报告被取消。
     */
    public void notifyProgress(final ProgressEvent event) {
        final ProgressCallback listener = this.listener;
        if (listener == null) {
            return;
        }

        // Holding the class lock means the executor is created only once, and submissions from
        // different threads are queued in the order they take the lock.
        synchronized (ProgressDispatcher.class) {
            if (callbackExecutor == null) {
                callbackExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        Thread thread = new Thread(r);
                        thread.setName("java-sdk-progress-listener-callback-thread");
                        // A daemon thread does not keep the JVM alive while callbacks are still
                        // queued.
                        thread.setDaemon(true);
                        return thread;
                    }
                });
            }
            callbackExecutor.submit(new Runnable() {

                @Override
                public void run() {
                    listener.onProgress(event);
                }

            });
        }
    }

    /**
     * 如果侦听器为null，则返回null;否则，通过在提供的进度中包装回调来创建一个新的进度调度器。
     */
    public static ProgressDispatcher create(ProgressCallback listener) {
        return listener == null ? null : new ProgressDispatcher(listener);
    }
}
