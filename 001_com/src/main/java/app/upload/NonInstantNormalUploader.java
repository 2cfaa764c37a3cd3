/*
 * Singleton uploader for the non-instant store. It can always be scheduled and sends only under
 * canSendOnNetwork's Wi-Fi or mobile-backlog rule. It does no expiry filtering and never stops its
 * own schedule.
 */
package app.upload;

import com.sina.simasdk.bean.LogConfigItem;

import app.core.AppConfigManager;
import app.event.TrackableEvent;

import java.util.List;

import logstore.BaseCache;
import logstore.NonInstantCache;

public class NonInstantNormalUploader extends DbBackedUploader {

    private NonInstantNormalUploader() {

    }

    public static NonInstantNormalUploader getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    protected LogConfigItem createConfig() {
        return AppConfigManager.getInstance().getLogConfig().getNonInstantNormal();
    }

    @Override
    public boolean shouldSchedule() {
        return true;
    }

    @Override
    protected boolean shouldRun() {
        // On mobile, sending waits until getPendingCount, the store's count, exceeds maxNum times
        // rate.
        return canSendOnNetwork();
    }

    @Override
    protected void onLoadedLogs(List<TrackableEvent> items) {

    }

    @Override
    protected BaseCache getStore() {
        return NonInstantCache.getInstance();
    }

    private static class InstanceHolder {
        private static final NonInstantNormalUploader instance = new NonInstantNormalUploader();
    }
}
