/*
 * Collects attributes through chained calls and, on send, reports them as a "_code"/"apm" Event
 * with method "sys". This happens only when SimaStats is enabled and both type and subtype are
 * non-empty; otherwise nothing is reported.
 */
package app.stats;

import android.text.TextUtils;

import app.event.Event;
import app.logcore.Logger;
import app.report.SimaStats;

import java.util.HashMap;
import java.util.Map;

public class CodeLogBuilder {

    private Map<String, Object> params;
    private String type;
    private String subtype;


    public static CodeLogBuilder create() {
        return new CodeLogBuilder();
    }

    /**
     * Instances come only from create(), which starts with an empty attribute map.
     */
    private CodeLogBuilder() {
        params = new HashMap<>();
    }

    public CodeLogBuilder setSubtype(String subtype) {
        this.subtype = subtype;
        return this;
    }

    public CodeLogBuilder setType(String type) {
        this.type = type;
        return this;
    }

    public CodeLogBuilder putParam(String key, Object value) {
        // An entry with a null or empty key is dropped silently.
        if (params != null && !TextUtils.isEmpty(key)) {
            params.put(key, value);
        }
        return this;
    }

    public void send() {
        try {
            SimaStats simaStats = SimaStats.getInstance();
            if (!simaStats.isEnabled()) {
                return;
            }
            if (TextUtils.isEmpty(type) || TextUtils.isEmpty(subtype)) {
                Logger.warn("code-log attrs empty can not send");
                return;
            }
            if (params == null) {
                params = new HashMap<>();
            }
            // Written after the caller's params, so stime, type and subtype override any
            // same-named entries from putParam.
            params.put("stime", System.currentTimeMillis());
            params.put("type", type);
            params.put("subtype", subtype);
            new Event("_code", "apm")
                    .setEventMethod("sys")
                    .addAttributes(params)
                    .report();
        } catch (Throwable e) {
            // Catching Throwable keeps any failure during sending from reaching the caller.
            Logger.errorThrowable(e, "SimaCodeLogHelper send code log error!");
        }
    }
}
