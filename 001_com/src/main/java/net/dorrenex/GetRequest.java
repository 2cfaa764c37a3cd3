/*
 * GET request with no body, built from a URI or from a string parsed by URI.create.
 */
package net.dorrenex;

import java.net.URI;

/**
 * GET 请求
 *
 */
public class GetRequest extends BaseRequest {

    public GetRequest(final URI uri) {
        super();
        setUri(uri);
    }

    public GetRequest(final String url) {
        super();
        setUri(URI.create(url));
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
