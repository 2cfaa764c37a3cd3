package request;

import api.request.ApiBase;

/**
 * An ApiBase whose result is parsed into T.
 */
public class BaseRequest<T> extends ApiBase {

    public BaseRequest(Class<T> targetClass) {
        super(targetClass);
    }

    public BaseRequest(Class<T> targetClass, String url) {
        super(targetClass, url);
    }
}
