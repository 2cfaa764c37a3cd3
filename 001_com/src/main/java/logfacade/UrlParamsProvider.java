package logfacade;

/**
 * Supplies a query string appended to the analytics upload URL.
 */
public interface UrlParamsProvider {
    String getUrlParams();
}
