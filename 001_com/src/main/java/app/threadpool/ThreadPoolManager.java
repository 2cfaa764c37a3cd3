/*
 * Runs ThreadTasks on named ManagedThreadPools kept in a PoolRegistry and reports pool state to
 * ThreadStatsReporter. init creates two pools, a bounded "SNTHREAD_DEFAULT" pool and an unbounded
 * hand-off "SNTHREAD_HIGH" pool. When monitoring is on, init also starts a watchdog that reports
 * every pool every 5 seconds. execute picks a pool by the task's thread name and creates one with
 * default settings when none exists. The manager is also the rejection handler of every pool it
 * builds.
 */
package app.threadpool;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.device.AppContext;
import exceptions.ThreadPoolException;
import app.stats.ThreadStatsReporter;

import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程池管理
 */

public class ThreadPoolManager implements RejectedExecutionHandler {

    /**
     * Static, so one handler is shared by all managers and reports the registry passed by the
     * latest init.
     */
    private static final WatchdogHandler watchdogHandler = new WatchdogHandler();
    private Context context;
    /**
     * Single thread used only to post the watchdog's first delayed message.
     */
    private ExecutorService watchdogExecutor;
    private PoolRegistry poolRegistry = new PoolRegistry();

    public ThreadPoolManager() {
        watchdogExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                return new Thread(r, "SNTHREAD_WATCHDOG");
            }
        });
    }

    public void execute(ThreadTask task) {
        if (TextUtils.isEmpty(task.getThreadName())){
            return;
        }

        // An empty pool name fails fast in debug builds; otherwise it becomes "SNThreadPool",
        // which is the name the task's stats are recorded under.
        if (TextUtils.isEmpty(task.getPoolName())) {
            if (AppContext.getInstance().isDebug()) {
                throw new ThreadPoolException("thread name is empty!!!");
            }
            task.setPoolName("SNThreadPool");
        }

        if (getPoolRegistry() == null) {
            return;
        }

        // Pools are keyed by thread name: ThreadTask("upload", null, r) runs on a pool "upload"
        // created on first use, with threads "SNTHREAD_upload_1", "SNTHREAD_upload_2" and so on.
        // The default thread name "SNTHREAD_DEFAULT" reaches the pool added by init once init has
        // run.
        if (!getPoolRegistry().hasPool(task.getThreadName())) {
            createPool(task.getThreadName(), null);
        }
        getPoolRegistry().getExecutor(task.getThreadName()).execute(task.toRunnable());
    }

    public void init(Context context, PoolConfig config) {

        // A null context leaves the manager without its built-in pools and without a watchdog;
        // config must be non-null, or getQueueCapacity throws.
        if (context == null) return;

        this.context = context.getApplicationContext();
        watchdogHandler.setRegistry(poolRegistry);

        BlockingQueue<Runnable> queue = new ArrayBlockingQueue<>(config.getQueueCapacity());

        // Threads beyond the core count start only when the bounded queue is full; with the
        // builder defaults the pool rejects once 20 threads are busy and 10000 tasks are waiting.
        ThreadPoolExecutor threadPoolExecutor =
                new ManagedThreadPool(
                        config.getCorePoolSize(),
                        config.getMaxPoolSize(),
                        config.getKeepAliveSeconds(),
                        TimeUnit.SECONDS,
                        queue,
                        new ThreadFactory() {
                            private final AtomicInteger counter = new AtomicInteger(1);

                            @Override
                            public Thread newThread(Runnable r) {
                                return new Thread(
                                        r, "SNTHREAD_DEFAULT" + " #" + counter.getAndIncrement());
                            }
                        },
                        this);
        threadPoolExecutor.setRejectedExecutionHandler(this);

        this.poolRegistry.addPool(threadPoolExecutor, "SNTHREAD_DEFAULT");

        // Reported right after creation, so the counts are all zero.
        if (ThreadStatsReporter.getInstance().isMonitorEnabled()) {
            ThreadStatsReporter.getInstance().reportPoolState(
                    10002,
                    "SNTHREAD_DEFAULT",
                    threadPoolExecutor.getPoolSize(),
                    threadPoolExecutor.getActiveCount(),
                    threadPoolExecutor.getTaskCount(),
                    threadPoolExecutor.getCompletedTaskCount()
            );
        }


        // No core threads and a SynchronousQueue: tasks are never queued, each goes to an idle
        // thread or a new one, and threads idle for 60 seconds are ended.
        SynchronousQueue<Runnable> highQueue = new SynchronousQueue<>();
        ThreadPoolExecutor highTreadPoolExecutor = new ManagedThreadPool(0, Integer.MAX_VALUE,
                60L, TimeUnit.SECONDS,
                highQueue, new ThreadFactory() {
            private final AtomicInteger counter = new AtomicInteger(1);

            @Override
            public Thread newThread(Runnable r) {
                return new Thread(
                        r, "SNTHREAD_HIGH" + " " + counter.getAndIncrement());

            }
        },
                this);

        poolRegistry.addPool(highTreadPoolExecutor, "SNTHREAD_HIGH");
        if (ThreadStatsReporter.getInstance().isMonitorEnabled()) {
            ThreadStatsReporter.getInstance().reportPoolState(
                    10002,
                    "SNTHREAD_HIGH",
                    highTreadPoolExecutor.getPoolSize(),
                    highTreadPoolExecutor.getActiveCount(),
                    highTreadPoolExecutor.getTaskCount(),
                    highTreadPoolExecutor.getCompletedTaskCount()
            );
        }
        // Only starts the first report; handleMessage then reposts itself, so reports continue
        // every 5000 ms for the life of the handler.
        if (ThreadStatsReporter.getInstance().isMonitorEnabled()) {
            watchdogExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    watchdogHandler.sendEmptyMessageDelayed(0, 5000L);
                }
            });
        }


    }

    /**
     * synchronized, and it rechecks the registry, so two execute calls racing for a new name build
     * only one pool.
     */
    public synchronized void createPool(String threadName, PoolConfig config) {

        if (TextUtils.isEmpty(threadName)) return;
        if (getPoolRegistry() != null && getPoolRegistry().getPools().containsKey(threadName)) return;
        final PoolConfig configTemp = config == null ? new PoolConfig.PoolConfigBuilder().build(): config;
        final String prefix = "SNTHREAD_" + threadName +"_";


        // Queue capacity comes from the passed config, or the builder default when none is given.
        BlockingQueue<Runnable> queue = new ArrayBlockingQueue<>(configTemp.getQueueCapacity());

        ThreadPoolExecutor threadPoolExecutor =
                new ManagedThreadPool(
                        configTemp.getCorePoolSize(),
                        configTemp.getMaxPoolSize(),
                        configTemp.getKeepAliveSeconds(),
                        TimeUnit.SECONDS,
                        queue,
                        new ThreadFactory() {
                            private final AtomicInteger counter = new AtomicInteger(1);

                            @Override
                            public Thread newThread(Runnable r) {
                                return new Thread(
                                        r,  prefix + counter.getAndIncrement());
                            }
                        },
                        this);
        threadPoolExecutor.setRejectedExecutionHandler(this);

        // Unlike in init, this report is sent whether or not monitoring is enabled.
        ThreadStatsReporter.getInstance().reportPoolState(
                10002,
                threadName,
                threadPoolExecutor.getPoolSize(),
                threadPoolExecutor.getActiveCount(),
                threadPoolExecutor.getTaskCount(),
                threadPoolExecutor.getCompletedTaskCount()
        );

        this.poolRegistry.addPool(threadPoolExecutor, threadName);

    }

    @Override
    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
        // A rejected task is not run, and no exception reaches the submitter; its pool is reported
        // with an empty name, and only after init has stored a context.
        if (context != null) {
            {
                ThreadStatsReporter.getInstance().reportPoolState(
                        10002,
                        "",
                        executor.getPoolSize(),
                        executor.getActiveCount(),
                        executor.getTaskCount(),
                        executor.getCompletedTaskCount()
                );

            }
        }
    }

    public final PoolRegistry getPoolRegistry() {
        return poolRegistry;
    }

    private static class WatchdogHandler extends Handler {

        private PoolRegistry registry;

        @Override
        public void handleMessage(Message msg) {

            // Without a registry the handler returns before reposting, so the periodic chain ends.
            if (registry == null) return;

            for (Map.Entry<String, PoolRegistry.PoolEntry> entry : registry.getPools().entrySet()) {
                ExecutorService es = entry.getValue().executor;
                // Executors of other types are left out of the report.
                if (es == null || !(es instanceof ManagedThreadPool)) {
                    continue;
                }

                ManagedThreadPool sntp = (ManagedThreadPool) es;

                ThreadStatsReporter.getInstance().reportPoolState(10002,
                        entry.getKey(),
                        sntp.getPoolSize(),
                        sntp.getActiveCount(),
                        sntp.getTaskCount(),
                        sntp.getCompletedTaskCount());
            }
            sendEmptyMessageDelayed(0, 5000L);
        }

        /**
         * Called from init before the watchdog starts, so the first message already sees the
         * registry.
         */
        void setRegistry(PoolRegistry registry) {
            this.registry = registry;

        }
    }
}
