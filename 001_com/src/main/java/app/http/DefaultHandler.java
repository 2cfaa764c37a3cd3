/*
 * Concrete HttpHandler that declares no members of its own.
 */
package app.http;

import app.handler.HttpHandler;

public class DefaultHandler implements HttpHandler {
}
