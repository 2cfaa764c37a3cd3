/*
 * Singleton uploader for the non-instant-error store. It is scheduled only when its config switch
 * is 1 and sends only on Wi-Fi, or on mobile with a large enough backlog. Expired events are
 * removed and reported before sending, and the schedule stops once the store is empty.
 */
package app.upload;

import com.sina.simasdk.bean.LogConfigItem;

import app.core.AppConfigManager;
import app.event.TrackableEvent;
import app.network.NetAndFileUtils;

import java.util.List;

import logstore.BaseCache;
import logstore.NonInstantErrorCache;

public class NonInstantErrorUploader extends DbBackedUploader {

    private NonInstantErrorUploader() {
    }

    public static NonInstantErrorUploader getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    protected LogConfigItem createConfig() {
        return AppConfigManager.getInstance().getLogConfig().getNonInstantError();
    }

    @Override
    protected boolean shouldSchedule() {
        return 1 == createConfig().getSwitchOn();
    }

    @Override
    protected boolean shouldRun() {
        // Network-gated, unlike the instant uploaders, which only need canSend.
        return canSendOnNetwork();
    }

    @Override
    protected void onIdle() {
        if (getStore().getCount() == 0) {
            stopSchedule();
        }
    }

    @Override
    protected BaseCache getStore() {
        return NonInstantErrorCache.getInstance();
    }

    @Override
    protected void onLoadedLogs(List<TrackableEvent> items) {
        // Same expiry handling as the instant-error uploader, but reported with 4 where that
        // uploader passes 3.
        List<TrackableEvent> deleteItems = NetAndFileUtils.filterExpired(items,
                config.getExpireTime());
        items.removeAll(deleteItems);
        getStore().deleteEvents(deleteItems);
        NetAndFileUtils.reportDeletedLogs(4, 1,
                deleteItems);
    }

    private static class InstanceHolder {
        private static final NonInstantErrorUploader instance = new NonInstantErrorUploader();
    }
}
