/*
 * Pairs a Runnable with a thread name and a pool name, which default to "SNTHREAD_DEFAULT" and
 * "SNThreadPool" when either is null or empty. ThreadPoolManager routes the task by its thread
 * name. toRunnable wraps the task so ThreadStatsReporter records start and stop times keyed by
 * pool name and thread name.
 */
package app.threadpool;

import android.text.TextUtils;

import app.stats.ThreadStatsReporter;

/**
 * 线程池的任务
 *
 */

public class ThreadTask {
    private String threadName = "SNTHREAD_DEFAULT";
    private Runnable task;
    private String poolName = "SNThreadPool";

    /**
     * 构造器
     *
     * @param threadName 名字
     * @param poolName   线程池的名称
     * @param task       任务
     */
    public ThreadTask(String threadName, String poolName, Runnable task) {
        if (!TextUtils.isEmpty(threadName)) {
            this.threadName = threadName;
        }
        this.task = task;
        if (!TextUtils.isEmpty(poolName)) {
            this.poolName = poolName;
        }
    }

    /**
     * 开始执行
     *
     * @param name      名字
     */
    public void reportStart(String name, long startTime) {
        ThreadStatsReporter.getInstance().recordTaskStart(poolName, 10002, name, startTime);
    }

    /**
     * 结束
     *
     * @param name    名字
     * @param endTIme 结束时间
     */
    public void reportEnd(String name, long endTIme) {
        ThreadStatsReporter.getInstance().recordTaskStop(poolName, 10002, name, endTIme);
    }

    public String getThreadName() {
        return threadName;
    }

    public String getPoolName() {
        return poolName;
    }

    public void setPoolName(String poolName) {
        this.poolName = poolName;
    }

    /**
     * Each call makes a new wrapper. A null task throws NullPointerException when run, and if the
     * task throws, reportEnd is skipped and the exception reaches the pool thread.
     */
    public Runnable toRunnable() {
        return new Runnable() {
            @Override
            public void run() {
                reportStart(threadName, System.currentTimeMillis());
                task.run();
                reportEnd(threadName, System.currentTimeMillis());
            }
        };
    }
}
