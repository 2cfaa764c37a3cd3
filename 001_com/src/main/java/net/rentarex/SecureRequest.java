package net.rentarex;

import java.util.HashMap;
import java.util.Map;

import net.auth.Resource;

public abstract class SecureRequest {

    /** Optional security token */
    private String securityToken;

    private Resource credentials;

    /**
     * The headers for this request.
     */
    private final RequestHeaders headers;

    /**
     * Constructs a new SecureRequest with default parameters.
     */
    public SecureRequest() {
        // Headers are created once and returned by reference, so all callers share and change the
        // same instance.
        headers = new RequestHeaders();
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    /**
     * Returns a map of additional security tokens for this request. The
     * security token is included in this map, if specified.
     *
     * @return A map of additional security tokens for this request.
     */
    public Map<String, String> getSecurityHeaders() {
        // Builds a new map on each call. It is empty when no token is set and has the key
        // "SecurityToken" when one is, and changing it does not change this request.
        Map<String, String> additionalHeaders = new HashMap<String, String>();

        if (securityToken != null) {
            additionalHeaders.put("SecurityToken", securityToken);
        }

        return additionalHeaders;
    }

    /**
     * Returns the request headers for this request.
     *
     * @return the request headers for this request.
     */
    public RequestHeaders getHeaders() {
        return headers;
    }

    /**
     * Returns the credentials, or null if they have not been set.
     */
    public Resource getCredentials() {
        return credentials;
    }
}
