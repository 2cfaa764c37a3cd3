/*
 * DELETE request built from a URI, or from a string parsed by URI.create, which throws on invalid
 * syntax.
 */
package net.dorrenex;

import java.net.URI;

/**
 * DELETE 方法的请求
 *
 */
public class DeleteRequest extends BaseRequest {

    public DeleteRequest(final URI uri) {
        super();
        setUri(uri);
    }

    public DeleteRequest(final String url) {
        super();
        setUri(URI.create(url));
    }

    @Override
    public String getMethod() {
        return "DELETE";
    }

}
