package app.callback;

/** Log-upload settings handed to app.device.AppContext. */
public interface Callback {
    boolean isUploadEnabled();

    boolean isLogToFile();

    boolean isPrintLog();

    /** Internal (test) builds send extra request parameters; release builds are not internal. */
    default boolean isInternalBuild() {
        return false;
    }
}
