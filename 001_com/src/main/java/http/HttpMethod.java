package http;

/** The HTTP method a GK request is sent with. */
public enum HttpMethod {
    GET,
    POST
}
