package callback;

import http.HttpResponse2;

/**
 * Called by the transport when a request ends. ApiManager overrides onResponse; direct callers of
 * the dispatcher override onSuccess/onError.
 */
public abstract class ResponseCallback<T> {

    public void onResponse(boolean success, HttpResponse2 response, RequestListener args) {
        if (success) {
            onSuccess(response);
        } else {
            onError(response);
        }
    }

    public void onSuccess(HttpResponse2<T> response) {
    }

    public void onError(HttpResponse2<T> response) {
    }
}
