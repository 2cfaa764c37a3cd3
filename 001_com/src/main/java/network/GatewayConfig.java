package network;

import app.api.ApiConfig;

/**
 * The news API gateway: requests on this base URL may be moved to a replacement host or DNS IP.
 */
public class GatewayConfig {

    public static String getGatewayUrl() {
        return ApiConfig.baseUrl;
    }
}
