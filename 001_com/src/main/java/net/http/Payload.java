package net.http;

/**
 * The body of a request of the copied HTTP client (HttpRequest get/setPayload). No file reads a
 * member of it, so it declares none.
 */
public interface Payload {
}
