/*
 * Declares two operations on a URL string: rewriting it and testing it.
 */
package news.element;

public interface UrlRewriter {

    String rewrite(String url);

    boolean isValid(String url);

}
