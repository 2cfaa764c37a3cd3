/*
 * Makes put, get and clone hold the instance lock. The typed getters of BaseParameters also lock
 * through get, one call at a time.
 */
package app.params;

public class SynchronizedMapParameters extends MapParameters {

	private static final long serialVersionUID = 5387834869062660642L;

	public SynchronizedMapParameters() {
	}

	@Override
	public synchronized Parameters put(String key, Object value) {
		return super.put(key, value);
	}

	@Override
	public synchronized Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	@Override
	public synchronized Object get(String key) {
		return super.get(key);
	}

}
