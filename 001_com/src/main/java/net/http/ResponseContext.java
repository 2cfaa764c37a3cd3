package net.http;

/**
 * What a response of the copied HTTP client was made in, kept by Response2. No file reads a member
 * of it, so it declares none.
 */
public interface ResponseContext {
}
