package app.cookie3;

import app.params.d_2;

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
    CookieSpec create(d_2 params);

}
