/*
 * Process-wide image cache holder owning a bitmap memory cache sized to one-eighth of the maximum
 * heap and a disk cache in the default directory. saveFile hashes the key with SHA-1 and copies
 * the file into the disk cache.
 */
package com.pelvotor.lib.base.cache;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ImageCacheManager {
    /**
     * Example: a 256 MB heap limit gives 33,554,432 bytes.
     */
    public static final int memoryCacheSize = (int) (Runtime.getRuntime().maxMemory() / 8);
    private static volatile ImageCacheManager instance = null;
    private CacheStore<Bitmap> memoryCache;
    private CacheStore<File> diskCache;

    private ImageCacheManager() {
        this.memoryCache = new LruBitmapCache(memoryCacheSize);
        this.diskCache = new DiskCache(null);
    }

    /**
     * Double-checked locking; the volatile field makes the finished instance visible to other
     * threads.
     */
    public static ImageCacheManager getInstance() {
        if (instance == null) {
            synchronized (ImageCacheManager.class) {
                if (instance == null) {
                    instance = new ImageCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns 40 lowercase hex characters of the SHA-1 of the key's UTF-8 bytes; null or empty
     * input comes back unchanged.
     */
    private static String sha1(String str) throws NoSuchAlgorithmException, IOException {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        final MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
        final byte[] resultByte = messageDigest.digest(str.getBytes("UTF-8"));
        final StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < resultByte.length; i++) {
            // Adding 0x100 then dropping the first digit pads each byte to two digits: 0x0a
            // becomes 10a, then 0a.
            resultSb.append(Integer.toString((resultByte[i] & 0xff) + 0x100, 16).substring(1));
        }
        return resultSb.toString();
    }

    /**
     * Falls back to the raw key if hashing throws, so the file is still stored, under an unhashed
     * name.
     */
    private String hashKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return key;
        }
        try {
            return ImageCacheManager.sha1(key);
        } catch (Exception e) {
            e.printStackTrace();
            return key;
        }
    }

    public void saveFile(String key, File file) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        if (this.diskCache != null) {
            String hashKey = hashKey(key);
            this.diskCache.put(hashKey, file);
        }
    }
}
