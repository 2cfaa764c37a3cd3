package app.dispatch;

import android.view.View;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Consumer;

import app.actionlog.data.MapConsumer;
import app.actionlog.data.MapSupplier;
import app.config.ActionConfig;
import app.task.ActionTask;

/**
 * Turns each action log into one map and hands it to the behavior or response callback given to
 * init. The map is a copy of the params plus the log type under "actiontype" and the category
 * under "action" (behavior) or "response" (response). Nothing is sent before init or while the
 * config is off; a callback's exception goes to the error callback.
 */
public class ActionDispatcher {
    public static final String KEY_TYPE = "actiontype";
    /** The type of the gestures of tracked views. */
    private static final String TYPE_TRACK = "A3";

    private static final ActionDispatcher INSTANCE = new ActionDispatcher();
    private static final Map<View, String> VIEW_ACTIONS = Collections.synchronizedMap(new WeakHashMap<>());

    private ActionConfig config;
    private MapConsumer behavior;
    private MapConsumer response;
    private Consumer<Exception> error;

    private ActionDispatcher() {
    }

    /** The one dispatcher of the process, which tracked views also report to. */
    public static ActionDispatcher create() {
        return INSTANCE;
    }

    public static ActionDispatcher getInstance() {
        return INSTANCE;
    }

    public void init(ActionConfig config, MapConsumer behavior, MapConsumer response, Consumer<Exception> error) {
        this.config = config;
        this.behavior = behavior;
        this.response = response;
        this.error = error;
    }

    public ActionConfig getConfig() {
        return config;
    }

    public boolean isEnabled() {
        return config != null && config.isEnabled();
    }

    /** The task becomes the view's touch listener and passes every event on to the given one. */
    public ActionTask createTask(View view, String action, MapSupplier supplier, View.OnTouchListener listener) {
        ActionTask task = new ActionTask(view, action, supplier, listener);
        view.setOnTouchListener(task);
        return task;
    }

    public static void bindView(View view, String action) {
        if (view != null) {
            VIEW_ACTIONS.put(view, action);
        }
    }

    /** A swipe on a tracked view; the map holds its start, end, direction and times. */
    public void trackClick(View view, Map<String, Object> data) {
        dispatchBehavior(VIEW_ACTIONS.get(view), TYPE_TRACK, data);
    }

    /** A tap on a tracked view. */
    public void trackTouch(View view, Map<String, Object> data) {
        dispatchBehavior(VIEW_ACTIONS.get(view), TYPE_TRACK, data);
    }

    public void dispatchBehavior(String category, String type, Map<String, Object> params) {
        dispatch("action", category, type, params, behavior);
    }

    public void dispatchResponse(String category, String type, Map<String, Object> params) {
        dispatch("response", category, type, params, response);
    }

    private void dispatch(String kind, String category, String type, Map<String, Object> params, MapConsumer target) {
        if (!isEnabled() || target == null) {
            return;
        }
        try {
            Map<String, Object> data = params == null ? new HashMap<>() : new HashMap<>(params);
            data.put(kind, category);
            data.put(KEY_TYPE, type);
            target.accept(data);
        } catch (Exception e) {
            if (error != null) {
                error.accept(e);
            }
        }
    }
}
