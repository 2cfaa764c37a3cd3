package app.callback;

/** Log-upload settings handed to app.device.AppContext. */
public interface Callback {
    boolean isUploadEnabled();

    boolean isLogToFile();

    boolean isPrintLog();
}
