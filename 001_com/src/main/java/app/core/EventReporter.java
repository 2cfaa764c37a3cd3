package app.core;

import android.content.Context;

import com.sina.simasdk.bean.LogConfig;
import com.sina.simasdk.bean.SIMAConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.event.TrackableEvent;
import app.logging.CodeLogTag;
import app.logcore.Logger;
import app.network.EventJsonCodec;
import app.upload.InstantErrorUploader;
import app.upload.InstantNormalUploader;
import app.upload.NonInstantErrorUploader;
import app.upload.NonInstantNormalUploader;
import logstore.InstantCache;
import logstore.InstantErrorCache;
import logstore.NonInstantCache;
import logstore.NonInstantErrorCache;
import sima.db.SimaDbHelper;
import upload.UploadTask;

/**
 * Core of the analytics SDK: opens the db_sima tables, takes the app's settings, stores each
 * reported event in the instant or the non-instant (Wi-Fi best) table and hands batches to the
 * upload task.
 */
public class EventReporter {

    /** Fills the SDK settings at start. */
    public interface InitCallback {
        void configure(SIMAConfig config);
    }

    /** The same callback under the name the app's configurator implements. */
    public interface ConfigCallback extends InitCallback {
    }

    private static volatile EventReporter instance;
    private static volatile boolean debugEnabled;

    /** Events reported before start; stored once the tables are open. */
    private final List<TrackableEvent> pending = new ArrayList<>();
    private volatile boolean started;

    public static EventReporter getInstance() {
        if (instance == null) {
            synchronized (EventReporter.class) {
                if (instance == null) {
                    instance = new EventReporter();
                }
            }
        }
        return instance;
    }

    public static void setDebugEnabled(boolean debug) {
        debugEnabled = debug;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    /**
     * Needs AppConfigManager.init first. Lets the callback fill the settings, opens the database,
     * loads each table's settings, stores the events reported before and starts the uploaders.
     */
    public synchronized void start(InitCallback callback) {
        AppConfigManager configManager = AppConfigManager.getInstance();
        Context context = configManager.getContext();
        SIMAConfig config = new SIMAConfig();
        if (callback != null) {
            callback.configure(config);
        }
        setConfig(config);
        SimaDbHelper.getInstance(context).reopenDatabases();
        InstantCache.getInstance().loadConfig();
        NonInstantCache.getInstance().loadConfig();
        InstantErrorCache.getInstance().loadConfig();
        NonInstantErrorCache.getInstance().loadConfig();
        started = true;
        List<TrackableEvent> early;
        synchronized (pending) {
            early = new ArrayList<>(pending);
            pending.clear();
        }
        for (TrackableEvent event : early) {
            store(event);
        }
        InstantNormalUploader.getInstance().startSchedule();
        NonInstantNormalUploader.getInstance().startSchedule();
        InstantErrorUploader.getInstance().startSchedule();
        NonInstantErrorUploader.getInstance().startSchedule();
        Logger.info(CodeLogTag.CODE, "SIMA started");
    }

    /** The app's page-open signal: an idle instant uploader starts again. */
    public static void reportEvent(boolean foreground) {
        if (foreground) {
            getInstance().onForeground();
        }
    }

    /** True once started with its database open. */
    public boolean isInitialized(Context context) {
        SimaDbHelper helper = SimaDbHelper.getExistingInstance();
        return started && helper != null && helper.cachedWriteDb() != null && helper.cachedWriteDb().isOpen();
    }

    public void setConfig(SIMAConfig config) {
        AppConfigManager.getInstance().apply(config);
    }

    /**
     * Stores the event and wakes its table's uploader. Priority events go to the instant table;
     * the others go to the non-instant table while its switch is 1, else to the instant table too.
     */
    public void enqueue(TrackableEvent event) {
        if (event == null) {
            return;
        }
        if (!started) {
            synchronized (pending) {
                pending.add(event);
            }
            return;
        }
        if (debugEnabled) {
            Logger.debug(CodeLogTag.CODE, "SIMA event " + event);
        }
        store(event);
    }

    private void store(TrackableEvent event) {
        LogConfig logConfig = AppConfigManager.getInstance().getLogConfig();
        if (event.getPriority() <= 0 && logConfig != null && logConfig.getNonInstantNormal().getSwitchOn() == 1) {
            NonInstantCache.getInstance().saveEvent(event);
            NonInstantNormalUploader.getInstance().startSchedule();
            return;
        }
        InstantCache.getInstance().saveEvent(event);
        if (event.getPriority() > 0) {
            app.state.NetworkState.getInstance().addPriorityEvent(event);
        }
        InstantNormalUploader.getInstance().startSchedule();
    }

    /** Sends one batch as a JSON array of events on the upload pool; the callback gets the result. */
    public void sendLogs(List<TrackableEvent> events, UploadTask.UploadCallback callback) {
        JSONArray array = new JSONArray();
        for (TrackableEvent event : events) {
            String json = EventJsonCodec.toJson(event);
            if (json == null) {
                continue;
            }
            try {
                array.put(new JSONObject(json));
            } catch (Exception e) {
                Logger.errorThrowable(CodeLogTag.CODE, e, "SIMA bad event " + json);
            }
        }
        UploadTask task = new UploadTask();
        task.setCallback(callback);
        task.executeOnExecutor(UploadTask.executor, "", array.toString(), "false",
                AppConfigManager.getInstance().appVersion);
    }

    /** Called when a page opens: an idle instant uploader starts again. */
    public void onForeground() {
        if (started) {
            InstantNormalUploader.getInstance().startSchedule();
        }
    }
}
