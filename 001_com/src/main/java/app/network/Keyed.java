/*
 * Supplies a single string key that identifies an object.
 */
package app.network;

public interface Keyed {

    String getKey();

}
