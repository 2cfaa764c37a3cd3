package app.state;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.AppConfigManager;
import app.event.TrackableEvent;

/**
 * Priority events of the instant uploader: they go out first, ahead of the table's order, and the
 * batch is topped up from the table up to the batch size.
 */
public class NetworkState {

    private static final NetworkState INSTANCE = new NetworkState();

    private final List<TrackableEvent> priorityEvents = new ArrayList<>();

    public static NetworkState getInstance() {
        return INSTANCE;
    }

    /** A priority batch smaller than this is topped up from the table. */
    public int getPriorityThreshold() {
        int count = AppConfigManager.getInstance().getConfig().getPriorityLogCount();
        return count > 0 ? count : 20;
    }

    public int getMaxBatchSize() {
        return AppConfigManager.getInstance().getLogConfig().getInstantNormal().getUploadStepNum();
    }

    /** Queues an event (already stored in the instant table) to go out in the next batch. */
    public synchronized void addPriorityEvent(TrackableEvent event) {
        if (AppConfigManager.getInstance().getConfig().getUsePriorityConfig()) {
            priorityEvents.add(event);
        }
    }

    /**
     * Takes the queued priority events, with their log ids mapped to true so the table's copies
     * are skipped; null when none is queued.
     */
    public synchronized Pair<Map<String, Boolean>, List<TrackableEvent>> getPriorityLogs() {
        if (priorityEvents.isEmpty()) {
            return null;
        }
        List<TrackableEvent> events = new ArrayList<>(priorityEvents);
        priorityEvents.clear();
        Map<String, Boolean> ids = new HashMap<>();
        for (TrackableEvent event : events) {
            ids.put(event.getLogId(), true);
        }
        return new Pair<>(ids, events);
    }
}
