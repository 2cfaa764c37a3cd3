/*
 * Collects the fields of one action-log event in a fluent builder and passes them to the shared
 * dispatcher of ActionLogManager. Callers create an instance, chain setters and adders into one
 * params map whose "ext" entry is the extras map, and then call one send method. Each send method
 * merges page attributes into params before dispatching. Plain send routes by the first letter of
 * the action type, while sendAction and sendResponseOnce fix the type as "A2" or "R1" and use the
 * given page code as the category.
 */
package app.actionlog;

import android.text.TextUtils;
import android.view.View;

import app.actionlog.helper.ActionLogHelper;
import app.log.PageType;
import app.logcore.Logger;
import app.provider.PageAttrsProvider;

import com.pelvotor.lib.base.actionlog.bean.PageAttrs;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class ActionLogBuilder {
    private Map<String, Object> extras;
    private String actionType;
    private String category;
    private Map<String, Object> params;
    private String dedupeKey;

    /**
     * Page code and page id are only written when params has no non-empty value for them, so
     * values from addParam win; a non-empty channel always overwrites. Any exception, such as a
     * non-String value under "pagecode" failing the cast, is logged and the remaining steps are
     * skipped.
     */
    private void fillPageAttrs(PageAttrs pageAttrs) {
        if (pageAttrs == null) return;
        try {
            ActionLogHelper.putPageAttrs(pageAttrs, this.params);
            if (!TextUtils.isEmpty(pageAttrs.getPageCode())
                    && TextUtils.isEmpty((String) this.params.get("pagecode"))) {
                this.params.put("pagecode", pageAttrs.getPageCode());
            }
            if (!TextUtils.isEmpty(pageAttrs.getPageId())
                    && TextUtils.isEmpty((String) this.params.get("pageid"))) {
                this.params.put("pageid", pageAttrs.getPageId());
            }
            if (!TextUtils.isEmpty(pageAttrs.getPageChannel())) {
                this.params.put("channel", pageAttrs.getPageChannel());
            }
        } catch (Exception e) {
            Logger.error(PageType.ACTION_LOG, "trySetPageAttrToLog error");
        }
    }

    private ActionLogBuilder() {
        initMaps();
    }

    private void initMaps() {
        this.params = new HashMap<>();
        this.extras = new HashMap<>();
        // extras is stored by reference, so later addExtra calls appear under "ext" without a
        // re-put; addParam or addParams with the key "ext" replaces it.
        this.params.put("ext", extras);
    }

    public ActionLogBuilder setDedupeKey(String key) {
        this.dedupeKey = key;
        return this;
    }

    public ActionLogBuilder setCategory(String category) {
        this.category = category;
        return this;
    }

    public ActionLogBuilder addParam(String key, Object value) {
        if (TextUtils.isEmpty(key)) {
            return this;
        }
        params.put(key, value);
        return this;
    }

    public ActionLogBuilder addExtra(String key, Object value) {
        if (TextUtils.isEmpty(key)) {
            return this;
        }
        extras.put(key, value);
        return this;
    }

    /**
     * putAll overwrites existing keys, including "ext" and any page attributes added earlier.
     */
    public ActionLogBuilder addParams(Map<String, Object> params) {
        if (params == null || params.isEmpty()) {
            return this;
        }
        this.params.putAll(params);
        return this;
    }

    @Deprecated
    public void sendWithoutView() {
        sendWithView(null);
    }

    public void sendWithView(View view) {
        PageAttrs pageAttrs = PageAttrsProvider.fromView(view);
        send(pageAttrs);
    }

    public void send(PageAttrs pageAttrs) {
        final String type = actionType;
        if (TextUtils.isEmpty(type)) {
            Logger.error(PageType.ACTION_LOG, "type == null");
            return;
        }

        fillPageAttrs(pageAttrs);

        // The check is case-sensitive. For example, "A1" goes to dispatchBehavior, "R2" goes to
        // dispatchResponse, and "x1" is only logged.
        if (type.startsWith("A")) {
            ActionLogManager.getInstance().getDispatcher().dispatchBehavior(category, type, params);
        } else if (type.startsWith("R")) {
            ActionLogManager.getInstance().getDispatcher().dispatchResponse(category, type, params);
        } else {
            Logger.error(PageType.ACTION_LOG, "type illegal");
        }
    }

    public void sendActionWithView(View view, String pagecode) {
        PageAttrs pageAttrs = PageAttrsProvider.fromView(view);
        sendAction(pageAttrs, pagecode);
    }

    public void sendAction(PageAttrs pageAttrs, String pagecode) {
        fillPageAttrs(pageAttrs);
        ActionLogManager.getInstance().getDispatcher().dispatchBehavior(pagecode, "A2", params);
    }

    public void sendResponseWithView(View view, String pagecode) {
        PageAttrs pageAttrs = PageAttrsProvider.fromView(view);
        sendResponseOnce(pageAttrs, pagecode);
    }

    // 相同 dedupeKey 的响应只上报一次
    public void sendResponseOnce(PageAttrs pageAttrs, String pagecode) {
        // An empty key or "-1" disables deduplication. Otherwise the first call with a key records
        // it, and every later call with that key, from any builder, returns before dispatching.
        if (!TextUtils.isEmpty(dedupeKey) && !"-1".equals(dedupeKey)) {
            if (loggedDedupeKeys.contains(dedupeKey)) {
                return;
            } else {
                loggedDedupeKeys.add(dedupeKey);
            }
        }
        fillPageAttrs(pageAttrs);
        ActionLogManager.getInstance().getDispatcher().dispatchResponse(pagecode, "R1", params);
    }

    public ActionLogBuilder setActionType(String actionType) {
        this.actionType = actionType;
        return this;
    }

    public static ActionLogBuilder create() {
        return new ActionLogBuilder();
    }

    /**
     * Static and never cleared, so recorded keys last as long as the class stays loaded.
     */
    private static HashSet<String> loggedDedupeKeys = new HashSet<>();

}
