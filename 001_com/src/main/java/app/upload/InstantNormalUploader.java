/*
 * Singleton uploader for the instant store and the only one with a priority path. It can always be
 * scheduled and is gated by canSend. It is also the only owner for which SendScheduler posts a
 * follow-up send after each result.
 */
package app.upload;

import android.util.Pair;

import com.sina.simasdk.bean.LogConfigItem;

import app.core.AppConfigManager;
import app.event.TrackableEvent;
import app.state.NetworkState;

import java.util.List;
import java.util.Map;

import logstore.BaseCache;
import logstore.InstantCache;

public class InstantNormalUploader extends DbBackedUploader {

    private InstantNormalUploader() {
    }

    public static InstantNormalUploader getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    protected Pair<Map<String, Boolean>, List<TrackableEvent>> loadPriorityLogs() {
        // Feeds loadBatch's priority path from NetworkState.
        return NetworkState.getInstance().getPriorityLogs();
    }

    @Override
    protected LogConfigItem createConfig() {
        return AppConfigManager.getInstance().getLogConfig().getInstantNormal();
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
    protected void onLoadedLogs(List<TrackableEvent> items) {


    }

    @Override
    protected BaseCache getStore() {
        return InstantCache.getInstance();
    }


    private static class InstanceHolder {
        private static InstantNormalUploader instance = new InstantNormalUploader();
    }
}
