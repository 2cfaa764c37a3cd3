/*
 * Implements the typed and boolean accessors of Parameters on top of a subclass's get and put,
 * boxing values on write and unboxing them on read.
 */
package app.params;

public abstract class BaseParameters implements Parameters {

	@Override
	public int getInt(String key, int defvalue) {
		// A missing key gives the default; a value stored under another type throws
		// ClassCastException.
		Object obj = this.get(key);
		if (obj == null)
			return defvalue;
		else
			return (Integer) obj;
	}

	@Override
	public boolean getBoolean(String key, boolean defvalue) {
		Object obj = this.get(key);
		if (obj == null)
			return defvalue;
		else
			return (Boolean) obj;
	}

	protected BaseParameters() {
	}

	@Override
	public Parameters putInt(String key, int value) {
		put(key, new Integer(value));
		return this;
	}

	@Override
	public boolean isNotTrue(String key) {
		// A missing key reads as false, so isNotTrue returns true for absent keys.
		return !this.getBoolean(key, false);
	}

	@Override
	public Parameters putBoolean(String key, boolean value) {
		put(key, value ? Boolean.TRUE : Boolean.FALSE);
		return this;
	}

	@Override
	public boolean isTrue(String key) {
		return this.getBoolean(key, false);
	}

}
