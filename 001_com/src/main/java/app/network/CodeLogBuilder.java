/*
 * Collects an event key, name, method and attribute map through chained setters on an instance
 * from create(), then send() reports them together as one Event. Sending is skipped when no
 * attribute was added, and errors during reporting are printed rather than thrown.
 */
package app.network;

import android.text.TextUtils;

import app.debug.DebugLog;

import java.util.HashMap;
import java.util.Map;

import app.device.JsonUtils;
import app.event.Event;

public class CodeLogBuilder {

    private String eventKey;
    private String eventName;
    private String method;
    private Map<String, Object> attributes = new HashMap<>();

    /**
     * The constructor is private, so instances come only from create().
     */
    private CodeLogBuilder() {
    }

    /**
     * A null or empty key is dropped silently. A null value under a valid key is still stored, and
     * a repeated key replaces the earlier value.
     */
    public CodeLogBuilder putAttribute(String key, Object attr) {
        if (!TextUtils.isEmpty(key)) {
            attributes.put(key, attr);
        }
        return this;
    }

    public void send() {
        if (attributes.isEmpty()) {
            DebugLog.warn("code-log attrs empty can not send");
            return;
        }

        // The attributes are turned into JSON only in debug mode, so release builds skip that
        // cost.
        if (DebugLog.isDebug()) {
            DebugLog.debug("code-log attrs " + JsonUtils.toJson(attributes));
        }

        try {
            new Event(eventKey, eventName)
                    .setEventMethod(method)
                    .addAttributes(attributes)
                    .report();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static CodeLogBuilder create() {
        return new CodeLogBuilder();
    }

    public CodeLogBuilder setEventKey(String eventKey) {
        this.eventKey = eventKey;
        return this;
    }

    public CodeLogBuilder setEventName(String eventName) {
        this.eventName = eventName;
        return this;
    }

    public CodeLogBuilder setMethod(String method) {
        this.method = method;
        return this;
    }

}
