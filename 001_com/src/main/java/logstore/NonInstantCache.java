/*
 * Stores non-instant events in the sima_wifibest table. Rows trimmed for the cap and events that
 * run out of retries are copied into NonInstantErrorCache and its uploader is scheduled, but only
 * while the non-instant error switchOn is 1; otherwise they are only deleted.
 */
package logstore;

import app.upload.NonInstantErrorUploader;

import app.event.TrackableEvent;

import com.sina.simasdk.bean.LogConfigItem;

import app.config.AppConfigManager;

import java.util.List;

/**
 * 非即时日志表
 *   - onBatchDelete: 删除时将非即时日志保存到非即时错误表并触发错误上传
 *   - onRetryExhausted: 重试耗尽时将事件保存到非即时错误表并删除
 */
public class NonInstantCache extends BaseCache {

    private NonInstantCache() {}

    /**
     * Holder-class idiom: the instance is created on the first getInstance call, and creating it
     * does not load config.
     */
    private static class InstanceHolder {
        private static final NonInstantCache INSTANCE = new NonInstantCache();
    }

    public static NonInstantCache getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    protected String getTableName() {
        return "sima_wifibest";
    }

    @Override
    protected LogConfigItem getLogConfig() {
        return AppConfigManager.getInstance().getLogConfig().getNonInstantNormal();
    }

    @Override
    protected void onBatchDelete(List<TrackableEvent> events) {
        // Runs inside trimExceed after the rows are deleted here; saveAll checks the error table's
        // own cap once and gives each moved event a new row id there.
        if (1 == AppConfigManager.getInstance().getLogConfig().getNonInstantError().getSwitchOn()) {
            NonInstantErrorCache.getInstance().saveAll(events);
            NonInstantErrorUploader.getInstance().startSchedule();
        }
    }

    @Override
    protected void onRetryExhausted(TrackableEvent event) {
        // Deleted first: saving into the error table gives the event that table's row id.
        // With the switch off an exhausted event is removed for good.
        deleteEvent(event);
        if (1 == AppConfigManager.getInstance().getLogConfig().getNonInstantError().getSwitchOn()) {
            NonInstantErrorCache.getInstance().saveEvent(event);
            NonInstantErrorUploader.getInstance().startSchedule();
        }
    }
}
