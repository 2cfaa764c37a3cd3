package dispatch;

import api.request.ApiBase;
import http.HttpResponse2;

public interface RetryPolicy {
    boolean shouldRetry(ApiBase api, HttpResponse2 response);
}
