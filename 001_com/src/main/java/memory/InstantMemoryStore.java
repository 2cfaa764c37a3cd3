package memory;

import java.util.ArrayList;
import java.util.List;

import app.event.TrackableEvent;

/**
 * Events that could not be written to the database, kept in memory until the memory uploader takes
 * them. Holds at most MAX_EVENTS; the oldest are dropped first.
 */
public class InstantMemoryStore {

    private static final int MAX_EVENTS = 1000;
    private static final InstantMemoryStore INSTANCE = new InstantMemoryStore();

    private final List<TrackableEvent> events = new ArrayList<>();

    protected InstantMemoryStore() {
    }

    public static InstantMemoryStore getInstance() {
        return INSTANCE;
    }

    public synchronized void addEvent(TrackableEvent event) {
        if (event == null) {
            return;
        }
        events.add(event);
        while (events.size() > MAX_EVENTS) {
            events.remove(0);
        }
    }

    public synchronized void addEvents(List<TrackableEvent> list) {
        for (TrackableEvent event : list) {
            addEvent(event);
        }
    }

    /** Takes up to limit events out of the store, oldest first. */
    public synchronized List<TrackableEvent> getEventList(int limit) {
        int count = limit < 0 ? events.size() : Math.min(limit, events.size());
        List<TrackableEvent> taken = new ArrayList<>(events.subList(0, count));
        events.subList(0, count).clear();
        return taken;
    }

    public synchronized int getCount() {
        return events.size();
    }
}
