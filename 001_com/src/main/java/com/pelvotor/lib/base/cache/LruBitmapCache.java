/*
 * Memory cache for bitmaps on LruCache, with size counted in bytes. Bitmaps that leave the
 * LruCache are kept in a static map of at most 16 weak references, so they stay reachable until
 * collected.
 */
package com.pelvotor.lib.base.cache;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

import android.util.LruCache;

public class LruBitmapCache implements CacheStore<Bitmap> {
    private LruCache<String, Bitmap> lruCache = null;

    /**
     * Static, so all instances share it, and each constructor call replaces it with a new map.
     */
    private static LinkedHashMap<String, WeakReference<Bitmap>> weakRefCache;

    public LruBitmapCache(int maxSize) {
        // 最小缓存大小为4M
        if (maxSize < 1024 * 1024 * 4)
            maxSize = 1024 * 1024 * 4;

        // 使用最近最久未使用算法的LruCache类，实现内存缓存
        this.lruCache = new LruCache<String, Bitmap>(maxSize) {

            // Runs on eviction, explicit removal and replacement alike; the old bitmap is kept
            // only weakly.
            @Override
            protected void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
                if (oldValue != null) {
                    weakRefCache.put(key, new WeakReference<Bitmap>(oldValue));
                }
            }

            // Counts bytes to match the byte-based limit: a 100-row bitmap with 400-byte rows
            // counts 40,000.
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getRowBytes() * value.getHeight();
            }
        };
        /* 本LifeCache中Hash表最大会有16个对象，扩容因子为0.75f，LinkedHashMap的构造函数
		 * 中accessOrder为true，按访问顺序排序，即最近访问的对象会存于链表尾部，最不经常
		 * 使用的对象存于链表头部，使用removeEldestEntry方法删除时判断最不经常使用的对象
		 * 是否需要删除
		 */
        weakRefCache = new LinkedHashMap<String, WeakReference<Bitmap>>(16, 0.75f, true) {
            private static final long serialVersionUID = 6040103833179403725L;

            // 移除最不经常使用的对象，此示当table大于16即返回true进行删除操作
            protected boolean removeEldestEntry(Map.Entry<String, WeakReference<Bitmap>> eldest) {
                return size() > 16;
            }
        };
    }

    private synchronized void putLocked(String key, Bitmap value) {

        lruCache.put(key, value);

    }

    @Override
    public void put(String key, Bitmap value) {
        putLocked(key, value);
    }
}
