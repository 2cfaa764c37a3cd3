package app.fragment;

import android.os.Environment;

import java.io.File;

/**
 * Where the article's pictures are cached (the image cache's directory) and whether they may be
 * loaded.
 */
public final class StorageUtils {

    /** Below this much free space on the cache's storage no more pictures are saved. */
    private static final long MIN_FREE_BYTES = 10L * 1024 * 1024;

    private StorageUtils() {
    }

    /** The image cache's directory; files in it are named by HashUtils.sha1 of their URL. */
    public static String getCacheDir2() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.example.reader/cache";
    }

    /**
     * True when the cache's storage is short of space: the callers then toast storage_space_limit
     * and load no picture.
     */
    public static boolean hasEnoughSpace() {
        File storage = Environment.getExternalStorageDirectory();
        return storage.exists() && storage.getUsableSpace() < MIN_FREE_BYTES;
    }

    /** The app has no no-picture setting: pictures are always loaded. */
    public static boolean isNoImageMode() {
        return false;
    }
}
