/*
 * TRACE request without a body, constructed only from a URI.
 */
package net.dorrenex;

import java.net.URI;

/**
 * TRACE 方法的请求
 *
 */
public class TraceRequest extends BaseRequest {

    public TraceRequest(final URI uri) {
        super();
        setUri(uri);
    }

    @Override
    public String getMethod() {
        return "TRACE";
    }

}
