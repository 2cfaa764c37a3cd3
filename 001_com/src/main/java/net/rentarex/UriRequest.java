package net.rentarex;

import java.net.URI;
import java.net.URISyntaxException;

import net.http.RequestMarshaller;

/**
 * An uri based request
 * 
 */
public abstract class UriRequest {
    /**
     * The endpoint the request will be sent to
     */
    protected URI endpoint;

    /**
     * The fallback endpoint
     */
    protected URI fallbackEndpoint;

    /**
     * The times the request has been retried
     */
    protected int retryCount;

    /**
     * User client config
     */
    protected ClientConfig clientConfig;

    /**
     * The request marshaller
     */
    protected RequestMarshaller marshaller;

    /**
     * The marshaller is built from the same config. A null config makes setEndpoint throw
     * NullPointerException, since toUri reads the protocol from it.
     */
    public UriRequest(ClientConfig clientConfig) {
        this.clientConfig = clientConfig;
        marshaller = new RequestMarshaller(clientConfig);
    }

    private URI toUri(String endpoint) throws IllegalArgumentException {
        if (!endpoint.matches("(?s)[a-zA-Z][a-zA-Z0-9+.-]*://.*")) {
            // The check looks for a scheme only at the start, so "://" in a path or query does not
            // count as one.
            endpoint = clientConfig.getProtocol().toString() + "://" + endpoint;
        }

        try {
            return new URI(endpoint);
        } catch (URISyntaxException e) {
            // Wraps the checked URISyntaxException, so callers see only the unchecked
            // IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Set endpoint
     * @param endpoint to send the request
     * @throws IllegalArgumentException
     */
    public void setEndpoint(String endpoint) throws IllegalArgumentException {
        // The field is assigned only after parsing succeeds, so a bad string leaves the previous
        // endpoint in place.
        this.endpoint = toUri(endpoint);
    }

    /**
     * Set fallback endpoint
     * @param fallbackEndpoint the fallback endpoint
     * @throws IllegalArgumentException
     */
    public void setFallbackEndpoint(String fallbackEndpoint) throws IllegalArgumentException {
        this.fallbackEndpoint = toUri(fallbackEndpoint);
    }
}
