package app.handler;

/**
 * A handler of the second request stack (app.http); its one implementation, DefaultHandler,
 * declares no member, so none is declared here.
 */
public interface HttpHandler {
}
