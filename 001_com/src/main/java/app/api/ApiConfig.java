/*
 * Holds the API base URL in a public, non-final static field that can be reassigned at runtime.
 */
package app.api;

public final class ApiConfig {
    public static String baseUrl = "https://newsapi.example";
}
