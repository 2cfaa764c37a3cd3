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

    private int requestTag;

    public BaseRequest<T> setRequestTag(int requestTag) {
        this.requestTag = requestTag;
        return this;
    }

    public int getRequestTag() {
        return requestTag;
    }

    /** HTTP status of the answer (0 before one came). */
    public int getResultCode() {
        return getHttpStatus();
    }

    public int getHttpCode() {
        return getHttpStatus();
    }

    /** The parsed answer. */
    public Object getResponse() {
        return getResult();
    }

    private int requestId;

    /** Tells the asking screen its own answer among those the event bus delivers. */
    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public int getRequestId() {
        return requestId;
    }

    /** The parsed answer, or null when none of the asked type came. */
    @SuppressWarnings("unchecked")
    public T getData() {
        return hasValidResult() ? (T) getResult() : null;
    }

    public boolean isSuccess() {
        return hasValidResult();
    }
}
