package logfacade;

/**
 * Gives extra query params appended to the analytics upload URL.
 */
public interface UrlParamsProvider {
    String getUrlParams();
}
