/*
 * Wraps a HashMap of custom attributes: putIfValid skips an entry whose key or value is null,
 * while put stores anything. toJson and toString both build a JSONObject from the current map.
 */
package app.event;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class EventAttributes {
  Map<String, Object> values = new HashMap<>();

  void putIfValid(String key, Object value) {
    boolean isValidKey = !isNull(key, "key");
    boolean isValidValue = !isNull(value, "value");
    if (isValidKey && isValidValue) {
      put(key, value);
    }
  }

  public boolean isNull(Object obj, final String tag) {
    boolean isNull = false;
    if (obj == null) {

      isNull = true;
    }
    return isNull;
  }

  void put(String key, Object value) {
    values.put(key, value);
  }

  public JSONObject toJson() {
    return new JSONObject(values);
  }

  @Override
  public String toString() {
    return new JSONObject(values).toString();
  }
}
