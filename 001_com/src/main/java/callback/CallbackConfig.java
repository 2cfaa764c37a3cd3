package callback;

import app.callback.Callback;

/** Log-upload settings: upload, write to file, print. */
public class CallbackConfig implements Callback {
    private final boolean uploadEnabled;
    private final boolean logToFile;
    private final boolean printLog;

    private CallbackConfig(Builder builder) {
        uploadEnabled = builder.uploadEnabled;
        logToFile = builder.logToFile;
        printLog = builder.printLog;
    }

    @Override
    public boolean isUploadEnabled() {
        return uploadEnabled;
    }

    @Override
    public boolean isLogToFile() {
        return logToFile;
    }

    @Override
    public boolean isPrintLog() {
        return printLog;
    }

    public static class Builder {
        private boolean uploadEnabled;
        private boolean logToFile;
        private boolean printLog;

        public Builder setUploadEnabled(boolean enabled) {
            uploadEnabled = enabled;
            return this;
        }

        public Builder setLogToFile(boolean toFile) {
            logToFile = toFile;
            return this;
        }

        public Builder setPrintLog(boolean print) {
            printLog = print;
            return this;
        }

        public CallbackConfig build() {
            return new CallbackConfig(this);
        }
    }
}
