package app.memory;

import memory.InstantMemoryStore;

/**
 * The in-memory event store ({@link InstantMemoryStore}) under the name its uploader uses.
 */
public class MemoryCache extends InstantMemoryStore {

    private MemoryCache() {
    }
}
