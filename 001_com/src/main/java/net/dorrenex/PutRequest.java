/*
 * PUT request carrying an optional entity body, built from a URI or from a string parsed by
 * URI.create.
 */
package net.dorrenex;

import java.net.URI;

/**
 * PUT 请求
 *
 */
public class PutRequest extends EntityRequest {

    public PutRequest(final URI uri) {
        super();
        setUri(uri);
    }

    public PutRequest(final String url) {
        super();
        setUri(URI.create(url));
    }

    @Override
    public String getMethod() {
        return "PUT";
    }

}
