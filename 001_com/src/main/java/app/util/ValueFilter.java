package app.util;

/** Picks the map values MapUtils.removeMatching drops. */
public interface ValueFilter<V> {
    boolean accept(V value);
}
