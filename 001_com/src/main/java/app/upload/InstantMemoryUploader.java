/*
 * Singleton uploader that reads regular events straight from MemoryCache. It has no retry events
 * and no priority path, and its send-result hooks do nothing, so success or failure leaves the
 * cache as it is. It can always be scheduled, and a startSchedule call while a job is live is
 * ignored.
 */
package app.upload;

import com.sina.simasdk.bean.LogConfigItem;

import app.core.AppConfigManager;
import app.event.TrackableEvent;
import app.memory.MemoryCache;

import java.util.List;

public class InstantMemoryUploader extends AbstractLogUploader {

    public static InstantMemoryUploader getInstance() {
        return InstanceHolder.instance;
    }

    /** The database failed: the memory store keeps the events, so sending simply goes on. */
    public void onDatabaseError() {
        startSchedule();
    }

    @Override
    protected LogConfigItem createConfig() {
        return AppConfigManager.getInstance().getLogConfig().getInstantMemory();
    }

    @Override
    protected List<TrackableEvent> queryPendingLogs() {
        // Null makes each batch come from queryLogs(stepNum).
        return null;
    }

    @Override
    protected List<TrackableEvent> queryLogs(int limit) {
        return MemoryCache.getInstance().getEventList(limit);
    }

    @Override
    protected void markSent(List<TrackableEvent> events) {

    }

    @Override
    protected void saveFailed(List<TrackableEvent> events) {

    }

    @Override
    protected void onLoadedLogs(List<TrackableEvent> events) {

    }

    @Override
    protected boolean shouldSchedule() {
        return true;
    }

    @Override
    protected boolean shouldRun() {
        return canSend();
    }

    @Override
    protected int getPendingCount() {
        return MemoryCache.getInstance().getCount();
    }

    @Override
    protected String getTableName() {
        // Fixed name, used only for the executor thread.
        return "instant_memory_cache";
    }

    private static class InstanceHolder {
        private static final InstantMemoryUploader instance = new InstantMemoryUploader();
    }
}
