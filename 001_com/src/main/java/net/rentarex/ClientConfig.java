package net.rentarex;

import net.client.ClientDefaults;
import net.client.RetryPolicy;
import net.util.EndpointUtils;

/**
 * Configuration options for the endpoint.
 */
public class ClientConfig {
    /**
     * Both defaults are computed once, at class initialization, and shared by every instance.
     */
    public static final String DEFAULT_ENDPOINT = EndpointUtils.getDefaultEndpoint();
    public static final RetryPolicy DEFAULT_RETRY_POLICY = ClientDefaults.RETRY_POLICY;
    private String endpoint = DEFAULT_ENDPOINT;
    private RetryPolicy retryPolicy = DEFAULT_RETRY_POLICY;
    private Protocol protocol = Protocol.HTTPS;
    private String proxyHost = null;
    /**
     * -1 with a null proxyHost is the unset proxy state.
     */
    private int proxyPort = -1;
    private String proxyUsername = null;
    private String proxyPassword = null;
    private String region = null;
    private String signingName = null;
    /**
     * The class has no setters, so these field defaults are what every getter returns.
     */
    private int maxRetries = 50;
    private int connectionTimeout = 50000;
    private int readTimeout = 50000;
    private int minRetryDelay = 0;
    private int maxRetryDelay = 0;
    private boolean enabled = true;

    /**
     * @return The socket time
     */
    public int getReadTimeout() {
        return this.readTimeout;
    }

    /**
     * @return the times of retry when send http failure
     */
    public int getMaxRetries() {
        return this.maxRetries;
    }

    /**
     * @return The max connection count
     */
    public int getMaxConnections() {
        // Read from ClientDefaults, not from a field, so every instance returns the same value.
        return ClientDefaults.MAX_CONNECTIONS;
    }

    /**
     * @return The protocol that the user currently using
     */
    public Protocol getProtocol() {
        return protocol;
    }

    /**
     * @return The region of the client
     */
    public String getRegion() {
        return region;
    }

    /**
     * @return The proxy host that the user currently using
     */
    public String getProxyHost() {
        return proxyHost;
    }

    /**
     * @return The proxy password that the user currently using
     */
    public String getProxyPassword() {
        return proxyPassword;
    }

    /**
     * @return The proxy port that the user currently using
     */
    public int getProxyPort() {
        return proxyPort;
    }

    /**
     * @return The proxy username that the user currently using
     */
    public String getProxyUsername() {
        return proxyUsername;
    }

    /**
     * @return The singingName that the client currently using
     */
    public String getSigningName() {
        return signingName;
    }

    /**
     * @return The current retry policy that the client currently using
     */
    public RetryPolicy getRetryPolicy() {
        return retryPolicy;
    }

    /**
     * @return The range of min retry delay and max retry delay
     */
    public int[] getRetryDelayRange() {
        // Returns a new {min, max} array on each call, {0, 0} by default; changing it does not
        // change this config.
        return new int[] { minRetryDelay, maxRetryDelay };
    }

    /**
     * @return The timeout time of the connection
     */
    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    /**
     * @return The endpoint
     */
    public String getEndpoint() {
        return this.endpoint;
    }

    public boolean isEnabled() {
        return enabled;
    }

}
