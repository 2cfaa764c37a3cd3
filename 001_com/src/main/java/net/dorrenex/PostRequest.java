/*
 * POST request carrying an optional entity body, built from a URI or from a string parsed by
 * URI.create.
 */
package net.dorrenex;

import java.net.URI;

/**
 * POST 请求
 *
 */
public class PostRequest extends EntityRequest {

    public PostRequest(final URI uri) {
        super();
        setUri(uri);
    }

    public PostRequest(final String url) {
        super();
        setUri(URI.create(url));
    }

    @Override
    public String getMethod() {
        return "POST";
    }

}
