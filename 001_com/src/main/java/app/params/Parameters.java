/*
 * Key-value parameter contract whose put methods return a Parameters object so that calls can be
 * chained.
 */
package app.params;

public interface Parameters {

	Parameters putInt(String key, int value);

	int getInt(String key, int def);

	Parameters put(String key, Object value);

	boolean isNotTrue(String key);

	Parameters putBoolean(String key, boolean value);

	boolean getBoolean(String key, boolean defvalue);

	Object get(String key);

	boolean isTrue(String key);

}
