package dispatch;

import api.request.ApiBase;
import callback.RequestListener;
import http.HttpResponse2;

public interface ResponseHandler {
    void handle(Object body, ApiBase api, RequestListener listener);

    void handleCached(HttpResponse2 response, ApiBase api, RequestListener listener);
}
