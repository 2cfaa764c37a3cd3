package logstore;

import app.upload.InstantErrorUploader;

import app.event.TrackableEvent;

import com.sina.simasdk.bean.LogConfigItem;

import app.config.AppConfigManager;

import java.util.List;

/**
 * 即时日志表
 *   - onBatchDelete: 删除时将即时日志保存到即时错误表并触发即时错误上传
 *   - onRetryExhausted: 重试耗尽时将事件保存到即时错误表并删除
 */
public class InstantCache extends BaseCache {

    private InstantCache() {}

    private static class InstanceHolder {
        private static final InstantCache INSTANCE = new InstantCache();
    }

    public static InstantCache getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    protected String getTableName() {
        return "sima_instant";
    }

    @Override
    protected LogConfigItem getLogConfig() {
        return AppConfigManager.getInstance().getLogConfig().getInstantNormal();
    }

    @Override
    protected void onBatchDelete(List<TrackableEvent> events) {
        // Trimmed rows are copied to the error table only when its switch is exactly 1. Otherwise
        // they are simply dropped.
        if (1 == AppConfigManager.getInstance().getLogConfig().getInstantError().getSwitchOn()) {
            InstantErrorCache.getInstance().saveAll(events);
            InstantErrorUploader.getInstance().startSchedule();
        }
    }

    @Override
    protected void onRetryExhausted(TrackableEvent event) {
        // Deleted first: saving into the error table gives the event that table's row id.
        // With the switch off an exhausted event is removed for good.
        deleteEvent(event);
        if (1 == AppConfigManager.getInstance().getLogConfig().getInstantError().getSwitchOn()) {
            InstantErrorCache.getInstance().saveEvent(event);
            InstantErrorUploader.getInstance().startSchedule();
        }
    }
}
