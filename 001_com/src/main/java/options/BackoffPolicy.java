/*
 * Immutable pair of delays built through Builder. Unless set, the initial delay is 7 and the
 * maximum is 20, in units this class does not fix. build copies the values, so later changes to
 * the builder do not affect policies already built.
 */
package options;

public class BackoffPolicy {
    private final long initialDelay;
    private final long maxDelay;

    private BackoffPolicy(Builder builder) {
        this.initialDelay = builder.initialDelay;
        this.maxDelay = builder.maxDelay;
    }

    public long getInitialDelay() {
        return initialDelay;
    }

    public long getMaxDelay() {
        return maxDelay;
    }

    public static class Builder {
        private long initialDelay = 7;
        private long maxDelay = 20;

        public Builder() {
        }

        public BackoffPolicy build() {
            return new BackoffPolicy(this);
        }

        public Builder setInitialDelay(long initialDelay) {
            this.initialDelay = initialDelay;
            return this;
        }

        public Builder setMaxDelay(long maxDelay) {
            this.maxDelay = maxDelay;
            return this;
        }
    }
}
