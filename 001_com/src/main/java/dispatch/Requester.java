package dispatch;

import api.request.ApiBase;
import callback.RequestListener;
import callback.ResponseCallback;

public interface Requester {
    void send(ApiBase api, ResponseCallback callback, RequestListener listener);
}
