/*
 * Stores parameters in a HashMap. A clone gets its own map, filled through copyTo, so keys can
 * change independently while the values stay shared references.
 */
package app.params;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MapParameters extends BaseParameters implements Serializable,
		Cloneable {

	private static final long serialVersionUID = -7086398485908701455L;

	private HashMap<String, Object> parameters;

	@Override
	public Object clone() throws CloneNotSupportedException {
		MapParameters object = (MapParameters) super.clone();
		object.parameters = new HashMap<String, Object>();
		this.copyTo(object);
		return object;
	}

	public void copyTo(Parameters param) {
		for (Map.Entry<String, Object> entry : parameters.entrySet()) {
			// 把String类型的Key保存到目标参数中
			if (entry.getKey() instanceof String) {
				// Copies through the target's put, so an override of put in the target's class,
				// such as a synchronized one, applies.
				param.put(entry.getKey(), entry.getValue());
			}
		}
	}

	public MapParameters() {
		super();
		this.parameters = new HashMap<String, Object>();
	}

	@Override
	public Parameters put(String key, Object value) {
		parameters.put(key, value);
		return this;
	}

	@Override
	public Object get(String key) {
		return parameters.get(key);
	}

}
