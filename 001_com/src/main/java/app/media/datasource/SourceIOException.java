/*
 * Carries the DataSpec and an int type alongside the code of a data-source I/O failure. Every
 * constructor routes its code through remapErrorCode. fromIOException picks a code from the
 * IOException's class or message and returns CleartextNotPermittedException for the cleartext
 * case.
 */
package app.media.datasource;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;

public class SourceIOException extends SourceException {

    public final DataSpec dataSpec;

    public final int type;

    public SourceIOException(DataSpec dataSpec, int sourceErrorCode, int type) {
        super(remapErrorCode(sourceErrorCode, type));
        this.dataSpec = dataSpec;
        this.type = type;
    }

    public static SourceIOException fromIOException(
            IOException e, DataSpec dataSpec, int type) {
        int errorCode;
        String message = e.getMessage();
        // SocketTimeoutException is tested first because it is a subclass of
        // InterruptedIOException; in the reverse order, timeouts would get 1004.
        if (e instanceof SocketTimeoutException) {
            errorCode = 2002;
        } else if (e instanceof InterruptedIOException) {
            errorCode = 1004;
        } else if (message != null
                && com.google.common.base.c_2.e(message).matches("cleartext.*not permitted.*")) {
            errorCode = 2007;
        } else {
            errorCode = 2001;
        }
        // The cleartext case does not pass type on, while every other case keeps it.
        return errorCode == 2007
                ? new CleartextNotPermittedException(e, dataSpec)
                : new SourceIOException(e, dataSpec, errorCode, type);
    }

    public SourceIOException(String message, DataSpec dataSpec, int sourceErrorCode, int type) {
        super(message, remapErrorCode(sourceErrorCode, type));
        this.dataSpec = dataSpec;
        this.type = type;
    }

    public SourceIOException(IOException cause, DataSpec dataSpec, int sourceErrorCode, int type) {
        super(cause, remapErrorCode(sourceErrorCode, type));
        this.dataSpec = dataSpec;
        this.type = type;
    }

    public SourceIOException(String message, IOException cause, DataSpec dataSpec, int sourceErrorCode, int type) {
        super(message, cause, remapErrorCode(sourceErrorCode, type));
        this.dataSpec = dataSpec;
        this.type = type;
    }

    /**
     * Only the pair (2000, 1) changes, becoming 2001. Code 2000 with any other type, and any other
     * code, passes through unchanged.
     */
    private static int remapErrorCode(int sourceErrorCode, int type) {
        // An unspecified error while opening is reported as a network failure.
        return sourceErrorCode == 2000 && type == 1
                ? 2001
                : sourceErrorCode;
    }
}
