package http;

import java.util.Map;

/**
 * One HTTP answer: status code (0 when no answer came), body, headers and the failure if any.
 */
public class HttpResponse2<T> {
    private final int statusCode;
    private final T body;
    private final Map<String, String> headers;
    private final Exception exception;
    private boolean fromCache;

    public HttpResponse2(int statusCode, T body, Map<String, String> headers, Exception exception) {
        this.statusCode = statusCode;
        this.body = body;
        this.headers = headers;
        this.exception = exception;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public T getBody() {
        return body;
    }

    public T body() {
        return body;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Exception getException() {
        return exception;
    }

    public boolean isSuccessful() {
        return exception == null && statusCode >= 200 && statusCode < 300;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }
}
