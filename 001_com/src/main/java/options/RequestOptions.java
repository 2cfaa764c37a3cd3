/*
 * Immutable per-request settings: five flags, a tag and a ReportListener, assembled with Builder
 * and read through getters. Builder setters return the builder so calls chain, and build copies
 * the current values into a new instance. Any setting left unset keeps the Java default. Every
 * flag is then false and the tag and listener are null, so a request is disabled unless
 * setEnabled(true) is called.
 */
package options;

import sima.report.ReportListener;

public class RequestOptions {
    private final boolean enabled;
    private final String tag;
    private final boolean cacheable;
    private final boolean secure;
    private final boolean retryable;
    private final boolean async;
    /**
     * Null unless setListener was called on the builder.
     */
    private final ReportListener listener;

    private RequestOptions(Builder builder) {
        this.enabled = builder.enabled;
        this.tag = builder.tag;
        this.cacheable = builder.cacheable;
        this.secure = builder.secure;
        this.retryable = builder.retryable;
        this.async = builder.async;
        this.listener = builder.listener;
    }

    public String getTag() {
        return tag;
    }

    public boolean isSecure() {
        return secure;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isCacheable() {
        return cacheable;
    }

    public boolean isRetryable() {
        return retryable;
    }

    public boolean isAsync() {
        return async;
    }

    public ReportListener getListener() {
        return this.listener;
    }

    public static class Builder {
        private String tag;
        private boolean enabled;
        private boolean cacheable;
        private boolean retryable;
        private boolean async;
        private boolean secure;
        private ReportListener listener;

        public Builder() {

        }

        /**
         * Can be called more than once. Each call takes a snapshot of the builder as it stands, so
         * one builder can produce several independent instances.
         */
        public RequestOptions build() {
            return new RequestOptions(this);
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setSecure(boolean secure) {
            this.secure = secure;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        @SuppressWarnings("unused")
        public Builder setRetryable(boolean retryable) {
            this.retryable = retryable;
            return this;
        }

        @SuppressWarnings("unused")
        public Builder setAsync(boolean async) {
            this.async = async;
            return this;
        }

        public Builder setCacheable(boolean cacheable) {
            this.cacheable = cacheable;
            return this;
        }

        /**
         * Only the reference is stored, so the same listener object is shared by the builder and
         * every instance built from it.
         */
        public Builder setListener(ReportListener listener) {
            this.listener = listener;
            return this;
        }
    }
}
