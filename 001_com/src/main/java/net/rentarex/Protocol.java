/*
 * URI schemes for requests; toString gives the lowercase scheme used when prefixing endpoints.
 */
package net.rentarex;

public enum Protocol {
    /** HTTP. */
    HTTP("http"),
    /** HTTPS. */
    HTTPS("https");

    private final String protocol;

    Protocol(String protocol) {
        this.protocol = protocol;

    }

    @Override
    public String toString() {
        return protocol;
    }

}
