package cache;

/**
 * Cache policy of a request (ApiBase keeps one; the transport sends every request to the network).
 */
public interface HttpCache {
}
