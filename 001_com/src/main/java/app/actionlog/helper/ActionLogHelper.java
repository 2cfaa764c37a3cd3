package app.actionlog.helper;

import android.text.TextUtils;
import android.view.View;

import com.pelvotor.lib.base.actionlog.bean.PageAttrs;

import java.util.Map;

import app.actionlog.ActionLogManager;
import app.config.ActionConfig;
import app.dispatch.ActionDispatcher;
import app.log.PageType;
import app.logcore.Logger;
import app.provider.ConfigProvider;
import app.provider.PageAttrsProvider;
import app.report.SimaStats;

/**
 * The steps an action log goes through between the dispatcher and the SIMA event: page attributes,
 * event key, common fields, and error reports.
 */
public class ActionLogHelper {

    private ActionLogHelper() {
    }

    public static PageAttrs getPageAttrs(View view) {
        return PageAttrsProvider.fromView(view);
    }

    /**
     * Page path, url, news id, data id and referrer, each only where the page has it and the map
     * has no value yet. Page code, page id and channel are left to the callers.
     */
    public static void putPageAttrs(PageAttrs attrs, Map<String, Object> data) {
        if (attrs == null || data == null) return;
        putIfAbsent(data, "path", attrs.getPagePath());
        putIfAbsent(data, "url", attrs.getPageUrl());
        putIfAbsent(data, "newsid", attrs.getPageNewsId());
        putIfAbsent(data, "dataid", attrs.getPageDataId());
        putIfAbsent(data, "refer_pagecode", attrs.getReferPageCode());
        putIfAbsent(data, "refer_objid", attrs.getReferObjId());
    }

    /** The event key is the log type the dispatcher set ("A2", "R1" ...), else the kind itself. */
    public static String buildKey(String kind, Map<String, Object> data) {
        Object type = data == null ? null : data.get(ActionDispatcher.KEY_TYPE);
        return type instanceof String && !TextUtils.isEmpty((String) type) ? (String) type : kind;
    }

    /** An empty "ext" is not sent. */
    public static void onBeforeSend(String subtype, Map<String, Object> data) {
        Object ext = data.get("ext");
        if (ext instanceof Map && ((Map<?, ?>) ext).isEmpty()) {
            data.remove("ext");
        }
        Logger.debug(PageType.ACTION_LOG, subtype + " " + data);
    }

    /** The common fields of the action config (session id, uid), where the map has none. */
    public static void appendCommonFields(Map<String, Object> data) {
        ActionConfig config = ActionLogManager.getInstance().getConfig();
        Map<String, Object> fields = config == null ? ConfigProvider.get() : config.getCommonFields();
        if (fields == null) return;
        for (Map.Entry<String, Object> field : fields.entrySet()) {
            putIfAbsent(data, field.getKey(), field.getValue());
        }
    }

    public static void onAfterSend(Map<String, Object> data) {
        Logger.debug(PageType.ACTION_LOG, "sent " + data.get(ActionDispatcher.KEY_TYPE));
    }

    /** Logged here and sent as an apm code log of the given type and subtype. */
    public static void logError(String type, String subtype, Exception e) {
        Logger.errorThrowable(PageType.ACTION_LOG, e, type + "/" + subtype);
        SimaStats.getInstance().logTypedEvent(type, subtype, "error",
                e.getClass().getSimpleName(), String.valueOf(e.getMessage()));
    }

    private static void putIfAbsent(Map<String, Object> data, String key, Object value) {
        if (value != null && !"".equals(value) && !data.containsKey(key)) {
            data.put(key, value);
        }
    }
}
