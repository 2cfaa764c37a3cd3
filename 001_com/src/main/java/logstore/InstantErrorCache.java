/*
 * Stores instant events that InstantCache trims or gives up on, under the instant error config;
 * when one of them runs out of retries it is deleted and saved again rather than dropped.
 */
package logstore;

import app.event.TrackableEvent;

import com.sina.simasdk.bean.LogConfigItem;

import app.config.AppConfigManager;

/**
 * 即时日志错误日志表
 */
public class InstantErrorCache extends BaseCache {

    private InstantErrorCache() {}

    private static class InstanceHolder {
        private static final InstantErrorCache INSTANCE = new InstantErrorCache();
    }

    public static InstantErrorCache getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    protected String getTableName() {
        return "instant_error";
    }

    @Override
    protected LogConfigItem getLogConfig() {
        return AppConfigManager.getInstance().getLogConfig().getInstantError();
    }

    @Override
    protected void onRetryExhausted(TrackableEvent event) {
        // error日志删除后重新保存一次（移到尾部）
        deleteEvent(event);
        // saveEvent applies this table's cap and gives the row a new logid with ext1 empty, so its
        // retry count starts over.
        saveEvent(event);
    }
}
