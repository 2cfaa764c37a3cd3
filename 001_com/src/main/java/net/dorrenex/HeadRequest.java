/*
 * HEAD request, built from a URI or from a string parsed by URI.create.
 */
package net.dorrenex;

import java.net.URI;

/**
 * HEAD 方法的请求
 *
 */
public class HeadRequest extends BaseRequest {

    public HeadRequest(final URI uri) {
        super();
        setUri(uri);
    }

    public HeadRequest(final String url) {
        super();
        setUri(URI.create(url));
    }

    @Override
    public String getMethod() {
        return "HEAD";
    }

}
