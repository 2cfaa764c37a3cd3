package app.cookie3;

/**
 * ClientCookie provides read access to the cookie attributes
 * passed by the server to the client.
 */
public interface ClientCookie extends Cookie2 {

    /**
     * Returns the value of the specified attribute.
     *
     * @param name cookie attribute name.
     * @return attribute value or <tt>null</tt>.
     */
    String getAttribute(String name);

    /**
     * Tests if the given attribute is defined by the cookie
     *
     * @param name attribute name.
     * @return <tt>true</tt> if the attribute is defined,
     * <tt>false</tt> otherwise.
     */
    boolean containsAttribute(String name);
}
