/*
 * A lazily created singleton that turns app calls into statistics events and sends them through
 * the SDK. Creating the instance builds a SimaConfigurator and hands it to SimaLogger.init.
 * init(Context) then adds an APM listener, joins the default EventBus and records whether the
 * logger is ready. Each log method returns at once when isEnabled is false, otherwise it builds an
 * Event, fills its attributes and calls send inside a try that only prints exceptions. The
 * fixed-layout methods build an _code/apm event with method sys and a map of type, subtype, stime
 * and info fields, plus the session id from attachSeId.
 */
package app.report;

import android.content.Context;
import android.text.TextUtils;

import app.actionlog.helper.ActionLogHelper;
import app.apm.ApmListener;
import app.apm.ApmMonitor;
import app.apm.ApmRecord;
import app.base.AppBaseLibModule;
import app.device.StringUtils;
import app.event.BaseEvent;
import app.event.Event;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.log.PageType;
import app.logcore.Logger;
import app.logfacade.SimaLogger;
import app.stats.SimaStatistics;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import sima.db.DbExceptionHandler;

public class SimaStats {
    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully built instance.
     * Because the field is public, other code can also read or overwrite it directly.
     */
    public static volatile SimaStats instance = null;

    private boolean initialized;
    /**
     * defaultEnabled always returns true and nothing else assigns enabled, so every log method
     * passes its isEnabled check.
     */
    private boolean enabled = defaultEnabled();
    private SimaConfigurator configurator;


    /**
     * Runs once under the lock in getInstance, so the SDK receives its configurator before any
     * init(Context) call on this instance.
     */
    private SimaStats() {
        configurator = new SimaConfigurator();
        SimaLogger.init(AppBaseLibModule.getApplication(), configurator);
    }

    public static SimaStats getInstance() {
        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (SimaStats.class) {
                if (instance == null) {
                    instance = new SimaStats();
                }
            }
        }
        return instance;
    }

    private void registerBus() {
        // The default EventBus throws when the same subscriber registers twice, so this check lets
        // init run more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void applyChannel(Event event, Map<String, Object> data) {
        // A null or empty map leaves the channel unset. A non-String channel value throws
        // ClassCastException, which is caught below, and the channel also stays unset.
        if (event == null || data == null || data.size() == 0) {
            return;
        }
        try {
            String channel = (String) data.get("channel");
            if (TextUtils.isEmpty(channel)) return;
            event.setEventChannel(channel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object toastEvent) {
    }


    /**
     * init can be called more than once: enabled is reset and bus registration is guarded, but
     * each call adds a new APM listener object. initialized is set only when SimaLogger reports
     * the context as ready; a failed check or exception is just logged under STATISTICS.
     */
    public void init(Context context) {
        this.enabled = defaultEnabled();
        DbExceptionHandler.setEnabled(true);
        SimaLogger.setDebugEnabled(false);
        // to handle app's apm log;
        registerDataListener();
        registerBus();
        try {
            if (!SimaLogger.isInitialized(context)) {
                Logger.error(PageType.STATISTICS, "initDB: Sima statistic init failed !");
            } else {
                this.initialized = true;
            }
        } catch (Exception exception) {
            Logger.error(PageType.STATISTICS, "init sima failed : " + exception.getMessage());
        }
    }

    /**
     * This method mutates the caller's map: ActionLogHelper runs its before hook and adds common
     * fields to it, and logPriority is removed after the attributes are added. A null map sends
     * nothing.
     */
    public void logEvent(String key, String subtype, String eventSrc, Map<String, Object> data) {
        if (!isEnabled()) {
            return;
        }
        if (data == null) {
            return;
        }
        try {
            ActionLogHelper.onBeforeSend(subtype, data);

            ActionLogHelper.appendCommonFields(data);

            Event event = new Event(key, subtype);
            event.setEventMethod(eventSrc);
            event.addAttributes(data);
            // Only an Integer logPriority sets the priority, so a value of 5 gives priority 5. A
            // Long or String value is ignored, but the key is still removed.
            if (data.get("logPriority") instanceof Integer) {
                event.setPriority((Integer) data.get("logPriority"));
            }
            data.remove("logPriority");

            applyChannel(event, data);

            event.send();

            // onAfterSend runs only when send and every step before it complete without throwing.
            ActionLogHelper.onAfterSend(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // APM 日志统计
    public void logApm(String eventSrc, Map<String, Object> data) {
        if (!isEnabled()) {
            return;
        }

        try {
            Event event = new Event("_code", "apm");
            event.setEventMethod(eventSrc);
            // The caller's map goes through attachSeId before becoming the attributes, and
            // eventSrc becomes the event method.
            event.addAttributes(SimaStatistics.attachSeId(data));
            event.send();
        }  catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 账号事件
    public void logAccountEvent(String subtype, String action, String sourceFrom, int errorCode, String errorMsg, String extra) {
        if (!isEnabled()) {
            return;
        }
        try {
            // type is always account. errorCode goes to info2 and sourceFrom to info4, even when
            // null. errorMsg goes to info3 and extra to info5, each only when non-empty.
            BaseEvent<Event> event = new Event("_code", "apm");
            event.setEventMethod("sys");
            Map<String, Object> data = new HashMap<String, Object>(6);

            data.put("type", "account");
            data.put("subtype", subtype);
            data.put("stime", System.currentTimeMillis());
            data.put("info", action);
            data.put("info2", errorCode);
            if (!StringUtils.isEmpty(errorMsg)) {
                data.put("info3", errorMsg);
            }

            data.put("info4", sourceFrom);

            if (!StringUtils.isEmpty(extra)) {
                data.put("info5",extra);
            }

            event.addAttributes(SimaStatistics.attachSeId(data));
            event.send();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void logSysEvent(String type, String key, String info4, String info5, String info6) {
        if (!isEnabled()) {
            return;
        }
        try {
            // The type parameter is written as subtype and key as info, while the type field
            // itself is always account. info6 is added only when non-empty; info4 and info5 are
            // always added.
            BaseEvent<Event> event = new Event("_code", "apm");
            event.setEventMethod("sys");
            Map<String, Object> data = new HashMap<String, Object>(6);
            data.put("type", "account");
            data.put("subtype", type);
            data.put("stime", System.currentTimeMillis());
            data.put("info", key);
            data.put("info4", info4);
            data.put("info5", info5);
            if (!StringUtils.isEmpty(info6)) {
                data.put("info6", info6);
            }
            event.addAttributes(SimaStatistics.attachSeId(data));
            event.send();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void logTypedEvent(String type, String subtype, String key, String info4, String info5) {
        if (!isEnabled()) {
            return;
        }

        try {
            // Takes type and subtype separately, unlike logSysEvent, and has no info6. info5 is
            // optional.
            BaseEvent<Event> event = new Event("_code", "apm");
            event.setEventMethod("sys");

            Map<String, Object> data = new HashMap<String, Object>(6);

            data.put("type", type);
            data.put("subtype", subtype);
            data.put("stime", System.currentTimeMillis());
            data.put("info", key);
            data.put("info4", info4);
            if (!StringUtils.isEmpty(info5)) {
                data.put("info5", info5);
            }
            event.addAttributes(SimaStatistics.attachSeId(data));
            event.send();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void logClick() {
        // While the start time is 0 nothing is sent and the app state is not reset. Otherwise the
        // finally block resets it through onAppStateChanged(false, 0) after every attempt,
        // including one that throws.
        if (!isEnabled() || SimaStatistics.getStartTime() == 0) {
            return;
        }

        try {
            Event event = new Event("CL_L_2", "custom");
            event.setEventMethod("CLICK");
            event.setEventSrc("app");
            event.setEventChannel("");

            // The attributes come from buildEndReport on the recorded start time, not from a
            // caller map.
            event.addAttributes(SimaStatistics.buildEndReport(SimaStatistics.getStartTime()));
            event.send();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            SimaStatistics.onAppStateChanged(false, 0);
        }
    }

    public void logSysEventExtended(String type, String subtype, String key, String info4,
                                    String info5, String info6, String info7) {
        if (!isEnabled()) {
            return;
        }
        try {
            // Uses the same layout as logTypedEvent, with optional info6 and info7 added. Empty
            // optional values are left out rather than sent as empty strings.
            BaseEvent<Event> event = new Event("_code", "apm");
            event.setEventMethod("sys");

            Map<String, Object> data = new HashMap<String, Object>(6);

            data.put("type", type);
            data.put("subtype", subtype);
            data.put("stime", System.currentTimeMillis());
            data.put("info", key);
            data.put("info4", info4);
            if (!StringUtils.isEmpty(info5)) {
                data.put("info5", info5);
            }
            if (!StringUtils.isEmpty(info6)) {
                data.put("info6", info6);
            }
            if (!StringUtils.isEmpty(info7)) {
                data.put("info7", info7);
            }
            event.addAttributes(SimaStatistics.attachSeId(data));
            event.send();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void logSysEventWithCode(String type, String subtype, String key, String info4, int info2, String info3) {
        if (!isEnabled()) {
            return;
        }
        try {
            // Puts the int code in info2 and an optional message in info3. info4 is always
            // written.
            BaseEvent<Event> event = new Event("_code", "apm");
            event.setEventMethod("sys");
            Map<String, Object> data = new HashMap<String, Object>(6);
            data.put("type", type);
            data.put("subtype", subtype);
            data.put("stime", System.currentTimeMillis());
            data.put("info", key);
            data.put("info2", info2);
            if (!StringUtils.isEmpty(info3)) {
                data.put("info3", info3);
            }
            data.put("info4", info4);
            event.addAttributes(SimaStatistics.attachSeId(data));
            event.send();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 自定义事件统计
    public void logCustomEvent(String key, String subtype, String eventSrc, String channel, Map<String, Object> data) {
        if (!isEnabled()) {
            return;
        }
        try {
            Event event = new Event(key, subtype);
            // A key ending in PC2, such as XPC2, gets priority 1000; a null or empty key skips
            // this check. The map goes in without attachSeId, and channel is set even when null.
            if (!TextUtils.isEmpty(key) && key.endsWith("PC2")) {
                event.setPriority(1000);
            }
            event.setEventMethod(eventSrc);
            event.setEventChannel(channel);
            event.addAttributes(data);
            event.send();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void logWeiboEvent(String key, String info, String info5, String info6, String info7, String info8) {
        if (!isEnabled()) {
            return;
        }
        try {
            // Parameters shift by one field: info5 goes to info3, info6 to info5, info7 to info6
            // and info8 to info7. info2 is fixed at 0 and no info4 is written. type is a constant
            // string and key becomes subtype.
            BaseEvent<Event> event = new Event("_code", "apm");
            event.setEventMethod("sys");
            Map<String, Object> data = new HashMap<String, Object>(9);
            data.put("type", "weibo");
            data.put("subtype", key);
            data.put("stime", System.currentTimeMillis());
            data.put("info", info);
            data.put("info2", 0);
            data.put("info3", info5);
            if (!StringUtils.isEmpty(info6)) {
                data.put("info5", info6);
            }
            if (!StringUtils.isEmpty(info7)) {
                data.put("info6", info7);
            }
            if (!StringUtils.isEmpty(info8)) {
                data.put("info7", info8);
            }
            event.addAttributes(SimaStatistics.attachSeId(data));
            event.send();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //微博埋点
    public void logWeiboStat(String key, String info, String info4, String info5, String info6, String info7) {
        if (!isEnabled()) {
            return;
        }
        try {
            // Unlike the method above, each parameter maps to the field of the same name. info4 is
            // always written, and info5 to info7 only when non-empty.
            BaseEvent<Event> event = new Event("_code", "apm");
            event.setEventMethod("sys");
            Map<String, Object> data = new HashMap<String, Object>(8);
            data.put("type", "weibo");
            data.put("subtype", key);
            data.put("stime", System.currentTimeMillis());
            data.put("info", info);
            data.put("info4", info4);
            if (!StringUtils.isEmpty(info5)) {
                data.put("info5", info5);
            }
            if (!StringUtils.isEmpty(info6)) {
                data.put("info6", info6);
            }
            if (!StringUtils.isEmpty(info7)) {
                data.put("info7", info7);
            }

            event.addAttributes(SimaStatistics.attachSeId(data));
            event.send();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /** A service's API success, sent like {@link #logWeiboStat}. */
    public void logStat(String key, String info, String info4, String info5, String info6, String info7) {
        logWeiboStat(key, info, info4, info5, info6, info7);
    }

    /** A service's API error, sent like {@link #logWeiboEvent}. */
    public void logEvent(String key, String info, String info5, String info6, String info7, String info8) {
        logWeiboEvent(key, info, info5, info6, info7, info8);
    }

    private boolean defaultEnabled() {
        return true;
    }

    /**
     * 监听APM日志信息并上报
     */
    private void registerDataListener() {
        ApmMonitor.getInstance().addListener(new ApmListener() {
            @Override
            public void onRecord(ApmRecord stat) {
                // The fixed keys are put first, so an extra with the same name, such as type,
                // replaces the fixed value.
                Map<String, Object> data = new HashMap<>();
                data.put("type", stat.getType());
                data.put("subtype", stat.getSubtype());
                data.put("stime", stat.getStartTime());
                data.put("etime", stat.getEndTime());
                data.putAll(stat.getExtras());

                // Records go back through getInstance and logApm, so they also obey isEnabled and
                // get the session id; the event method is empty.
                SimaStats.getInstance().logApm("", data);
            }
        });
    }

    public boolean isEnabled() {
        return enabled;
    }
}
