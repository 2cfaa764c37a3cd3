package provider;

/**
 * Source a request was made by (ApiBase keeps one).
 */
public interface ApiProvider {
}
