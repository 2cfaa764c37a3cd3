package app.logfacade;

import upload.UploadTask;

/**
 * Builds upload URLs from a prefix and an action, and exposes a version number. Upload mode: 0 HTTP
 * only, 1 through upload() only, 2 both.
 */
public interface EndpointResolver {
    boolean isReady();
    int getVersion();
    String buildUrl(String prefix, String action, UploadTask.UploadCallback cb);
    int getUploadMode();
    void upload(String payload, String json, UploadTask.UploadCallback cb);
}
