/*
 * String-keyed, write-only cache contract, implemented for bitmaps and for files.
 */
package com.pelvotor.lib.base.cache;

public interface CacheStore<T> {
    void put(String key, T value);
}
