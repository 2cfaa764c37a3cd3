package app.cookie3;

import app.params.Parameters;

/**
 * Cookie management policy factory returns cookie spec handler
 */
public interface CookieSpecFactory {

    /**
     * Creates a new cookie specification handler.
     *
     * @see CookieSpec
     * @return HTTP state handler
     */
    CookieSpec create(Parameters params);

}
