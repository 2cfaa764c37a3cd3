/*
 * A ThreadPoolExecutor whose only addition, executeTask, submits a ThreadTask through its
 * toRunnable wrapper so each run reports start and end times to ThreadStatsReporter. The
 * ThreadPoolManager watchdog reports state only for pools of this class.
 */
package app.threadpool;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 受管线程池线程池
 */
public class ManagedThreadPool extends ThreadPoolExecutor {

    public ManagedThreadPool(int corePoolSize, int maxPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory, RejectedExecutionHandler handler) {
        super(corePoolSize, maxPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler);
    }

    public void executeTask(ThreadTask task){
        /**只对execute执行的Runnable对象进行包装*/
        execute(task.toRunnable());
    }


}
