/*
 * Holds immutable thread pool settings made through PoolConfigBuilder and read by
 * ThreadPoolManager to size a ManagedThreadPool and its ArrayBlockingQueue.
 */
package app.threadpool;

/**
 * 线程池配置
 */

public class PoolConfig {

    private final int corePoolSize;
    private final int maxPoolSize;
    private final int keepAliveSeconds;
    private final int queueCapacity;

    private PoolConfig(PoolConfigBuilder builder) {
        this.corePoolSize = builder.corePoolSize;
        this.maxPoolSize = builder.maxPoolSize;
        this.keepAliveSeconds = builder.keepAliveSeconds;
        this.queueCapacity = builder.queueCapacity;
    }

    public int getCorePoolSize() {
        return corePoolSize;
    }

    public int getKeepAliveSeconds() {
        return keepAliveSeconds;
    }

    public int getMaxPoolSize() {
        return maxPoolSize;
    }

    public int getQueueCapacity() {
        return queueCapacity;
    }

    public static class PoolConfigBuilder {
        /**
         * With these values a pool runs 5 threads until 10000 tasks are waiting, and only then
         * grows toward 20 threads; extra idle threads end after 60 seconds.
         */
        private int corePoolSize = 5;
        private int maxPoolSize = 20;
        private int keepAliveSeconds = 60;
        private int queueCapacity = 10000;

        public PoolConfig build() {
            return new PoolConfig(this);
        }
    }
}
