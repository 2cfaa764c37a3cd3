/*
 * OPTIONS request without a body, constructed only from a URI.
 */
package net.dorrenex;

import java.net.URI;

/**
 * OPTIONS 方法的请求
 *
 */
public class OptionsRequest extends BaseRequest {

    public OptionsRequest(final URI uri) {
        super();
        setUri(uri);
    }

    @Override
    public String getMethod() {
        return "OPTIONS";
    }

}
