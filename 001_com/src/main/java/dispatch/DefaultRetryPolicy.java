package dispatch;

import api.request.ApiBase;
import http.HttpResponse2;

/**
 * Retries only requests that got no answer at all (connection failures), at most MAX_RETRY times
 * per request. Answers with any HTTP status are never retried.
 */
public class DefaultRetryPolicy implements RetryPolicy {
    private static final int MAX_RETRY = 2;

    @Override
    public boolean shouldRetry(ApiBase api, HttpResponse2 response) {
        if (api == null || response == null || response.getStatusCode() > 0) {
            return false;
        }
        if (response.getException() instanceof java.io.IOException
                && "Canceled".equals(response.getException().getMessage())) {
            return false;
        }
        if (api.getRetryCount() >= MAX_RETRY) {
            return false;
        }
        api.incrementRetry();
        return true;
    }
}
