/*
 * Signals a rejected content type, keeping the offending value and passing code 2003 with type 1
 * upward.
 */
package app.media.datasource;

public final class InvalidContentTypeException extends SourceIOException {
    public final String contentType;

    public InvalidContentTypeException(String contentType, DataSpec dataSpec) {
        super("Invalid content type: " + contentType, dataSpec, 2003, 1);
        this.contentType = contentType;
    }
}
