/*
 * Singleton uploader for the instant-error store. It is scheduled only when its config switch is 1
 * and sends whenever canSend allows. Expired events are dropped before each send, and the schedule
 * stops once the store is empty.
 */
package app.upload;

import com.sina.simasdk.bean.LogConfigItem;

import app.core.AppConfigManager;
import app.event.TrackableEvent;
import app.network.NetAndFileUtils;

import java.util.List;

import logstore.BaseCache;
import logstore.InstantErrorCache;

public class InstantErrorUploader extends DbBackedUploader {

    private InstantErrorUploader() {
    }

    public static InstantErrorUploader getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    protected LogConfigItem createConfig() {
        return AppConfigManager.getInstance().getLogConfig().getInstantError();
    }

    @Override
    protected boolean shouldSchedule() {
        // Reads a fresh config on each call, unlike the config field, which is fixed at
        // construction.
        return 1 == createConfig().getSwitchOn();
    }

    @Override
    protected boolean shouldRun() {
        return canSend();
    }

    @Override
    protected void onIdle() {
        // An empty batch alone does not stop the schedule; the store must also be empty.
        if (getStore().getCount() == 0) {
            stopSchedule();
        }
    }

    @Override
    protected BaseCache getStore() {
        return InstantErrorCache.getInstance();
    }

    @Override
    protected void onLoadedLogs(List<TrackableEvent> items) {
        // Events past the configured expire time are removed from the batch in place, deleted from
        // the store and reported.
        List<TrackableEvent> deleteItems = NetAndFileUtils.filterExpired(items,
                config.getExpireTime());
        items.removeAll(deleteItems);
        getStore().deleteEvents(deleteItems);
        NetAndFileUtils.reportDeletedLogs(3, 1,
                deleteItems);
    }

    private static class InstanceHolder {
        private static final InstantErrorUploader instance = new InstantErrorUploader();
    }
}
