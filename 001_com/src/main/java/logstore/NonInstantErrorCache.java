/*
 * Stores non-instant events handed over by NonInstantCache, under the non-instant error config; an
 * event that runs out of retries is re-inserted instead of dropped.
 */
package logstore;

import app.event.TrackableEvent;

import com.sina.simasdk.bean.LogConfigItem;

import app.config.AppConfigManager;

/**
 * 非即时日志错误日志表
 */
public class NonInstantErrorCache extends BaseCache {

    private NonInstantErrorCache() {}

    private static class InstanceHolder {
        private static final NonInstantErrorCache INSTANCE = new NonInstantErrorCache();
    }

    public static NonInstantErrorCache getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    protected String getTableName() {
        return "noinstant_error";
    }

    @Override
    protected LogConfigItem getLogConfig() {
        return AppConfigManager.getInstance().getLogConfig().getNonInstantError();
    }

    @Override
    protected void onRetryExhausted(TrackableEvent event) {
        deleteEvent(event);
        // The delete uses the old logid before saveEvent overwrites it with the new row id and
        // leaves the retry count empty.
        saveEvent(event);
    }
}
