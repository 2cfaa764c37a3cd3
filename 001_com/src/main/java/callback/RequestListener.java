package callback;

import api.request.ApiBase;

/**
 * Receives the finished request, with its status and parsed result set.
 */
public interface RequestListener<T extends ApiBase> {
    void onResponse(T api);
}
