/*
 * Process-wide singleton that connects the action dispatcher to the stats reporter and wraps
 * view-tracking data so page attributes are added when the event map is built. init must run
 * before events flow: it builds the config and registers callbacks that turn behavior and response
 * maps into SimaStats events keyed by ActionLogHelper.buildKey. track creates a dispatcher task
 * for a view, using a supplier that reads the view's page attributes when data is requested.
 */
package app.actionlog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import app.actionlog.data.MapSupplier;
import app.actionlog.helper.ActionLogHelper;
import app.base.AppBaseLibModule;
import app.config.ActionConfig;
import app.dispatch.ActionDispatcher;
import app.log.PageType;
import app.logcore.Logger;
import app.provider.ConfigProvider;
import app.report.SimaStats;
import app.sender.ActionSender;
import app.task.ActionTask;

import com.pelvotor.lib.base.actionlog.bean.PageAttrs;

import java.util.HashMap;
import java.util.Map;

public class ActionLogManager {
    /**
     * The holder class defers construction until the first getInstance call, and the JVM's class
     * initialization makes that construction happen once across threads.
     */
    private static class InstanceHolder {
        static final ActionLogManager INSTANCE = new ActionLogManager();
    }

    /**
     * Read when the singleton is constructed, so the application must already be set in
     * AppBaseLibModule by then.
     */
    private final Context appContext = AppBaseLibModule.getApplication();
    private final ActionDispatcher dispatcher = ActionDispatcher.create();
    private ActionSender sender;

    private ActionLogManager() {}

    public void init() {
        // config
        ActionConfig config = new ActionConfig()
                .setEnabled(true)
                .setContext(appContext)
                .setConfig(ConfigProvider.get())
                .setTouchSlop(ViewConfiguration.get(AppBaseLibModule.getApplication()).getScaledTouchSlop())
                .setSupplier(ConfigProvider::get);

        // init
        dispatcher.init(config,
                builder -> sendBehavior(builder),
                builder -> sendResponse(builder),
                e -> logError(e));
        initSender();
    }

    private void initSender() {
        sender = new ActionSender();
    }

    /**
     * The behavior event name is the map's "action" value; sendResponse uses the "response" value,
     * so a non-String value there throws a ClassCastException.
     */
    private void sendBehavior(Map builder) {
        String key = ActionLogHelper.buildKey("action", builder);
        SimaStats.getInstance().logEvent(key, "behavior", actionOf(builder), builder);
    }

    private void sendResponse(Map builder) {
        String key = ActionLogHelper.buildKey("response", builder);
        SimaStats.getInstance().logEvent(key, "response", (String) builder.get("response"), builder);
    }

    public static ActionLogManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public ActionTask track(View view, String action, MapSupplier supplier, View.OnTouchListener listener) {
        // A null view or empty action returns null instead of a task, so callers must handle a
        // null result.
        if (isInvalid(view, action)) {
            return null;
        }
        MapSupplier finalSupplier = wrapDataBuilder("A3", view, action, supplier);
        return dispatcher.createTask(view, action, finalSupplier, listener);
    }

    public ActionTask trackWithoutListener(View view, String action, MapSupplier builder) {
        return track(view, action, builder, null);
    }

    /**
     * A null supplier becomes one that returns an empty HashMap. The returned supplier calls
     * buildData each time data is requested, so page attributes are read from the view then, not
     * when tracking starts. If wrapping throws, the unwrapped supplier is returned.
     */
    private MapSupplier wrapDataBuilder(String type, final View view, String action, MapSupplier builder) {
        try {
            if (builder == null) {
                builder = HashMap::new;
            }
            final MapSupplier sourceBuilder = builder;
            return () -> buildData(view, sourceBuilder);
        } catch (Throwable e) {
            Logger.errorThrowable(PageType.ACTION_LOG, e, "tryWrapIOnBuildDataListener error!");
            return builder;
        }
    }

    /**
     * The supplier is invoked several times: twice inside needsPageCode, once for the map that is
     * filled and returned, and once more for the pageid check. Each call must therefore return
     * equivalent content. With HashMap::new every call yields a separate empty map.
     */
    private Map buildData(final View view, MapSupplier builder) {
        PageAttrs pageAttrs = ActionLogHelper.getPageAttrs(view);
        if (!needsPageCode(builder, pageAttrs)) {
            return builder.get();
        }
        final Map map = builder.get();
        ActionLogHelper.putPageAttrs(pageAttrs, map);
        // Reached only when the supplied map lacked "pagecode" and the page code is non-empty, so
        // this never overwrites a caller's value.
        map.put("pagecode", pageAttrs.getPageCode());
        if (!builder.get().containsKey("pageid")
                && !TextUtils.isEmpty(pageAttrs.getPageId())) {
            map.put("pageid", pageAttrs.getPageId());
        }
        return map;
    }

    private boolean isInvalid(View view, String action) {
        return view == null || TextUtils.isEmpty(action);
    }

    private boolean needsPageCode(MapSupplier builder, PageAttrs pageAttrs) {
        return pageAttrs != null
                && !TextUtils.isEmpty(pageAttrs.getPageCode())
                && builder != null && builder.get() != null
                && !builder.get().containsKey("pagecode");
    }

    public ActionConfig getConfig() {
        return dispatcher.getConfig();
    }

    private void logError(Exception e) {
        ActionLogHelper.logError("action_log", "behavior", e);
    }

    public ActionDispatcher getDispatcher() {
        return dispatcher;
    }
    
    /**
     * A null map gives "", while a map without "action" gives null.
     */
    private String actionOf(Map map) {
        if (map == null) return "";
        return (String) map.get("action");
    }
}
