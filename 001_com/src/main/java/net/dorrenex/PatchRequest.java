/*
 * PATCH request that can carry an entity body, constructed only from a URI.
 */
package net.dorrenex;

import java.net.URI;

/**
 * PATCH 方法的请求
 *
 */
public class PatchRequest extends EntityRequest {

    public PatchRequest(final URI uri) {
        super();
        setUri(uri);
    }

    @Override
    public String getMethod() {
        return "PATCH";
    }

}
