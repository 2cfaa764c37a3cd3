package app.logfacade;

import upload.UploadTask;

/**
 * Builds upload URLs from a prefix and an action, and exposes a version number.
 */
public interface EndpointResolver {
    boolean isReady();
    int getVersion();
    String buildUrl(String prefix, String action, UploadTask.UploadCallback cb);
}
