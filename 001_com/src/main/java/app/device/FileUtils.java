/*
 * File helpers that find a cache directory through the context held by AppContext, read a file's
 * size and close streams without throwing. The cache directory is resolved once and kept in a
 * static field. External cache is preferred while storage is mounted, and internal cache is used
 * otherwise. saveDir and logDir are built from the external storage root when the class loads.
 */
package app.device;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileUtils
{
    private static File cacheDir;
    private static String deployName = "deploy";
    private static final String saveDir = String.format("%s%s", Environment.getExternalStorageDirectory(), "/acme/news/save/");

    public static final String logDir = String.format("%s/%s", Environment.getExternalStorageDirectory().getPath(), "acme/logs");

    /**
     * Returns null until AppContext.init has stored a context. After the first success, every call
     * returns the same directory.
     */
    public static File getCacheDir() {
        Context context = AppContext.getInstance().getContext();
        if (context == null ) {
            return null;
        }
        if (cacheDir == null) {
            // Double-checked locking: the outer test skips the lock once the directory is set, and
            // the inner test stops a thread that waited for the lock from resolving the directory
            // again.
            synchronized (FileUtils.class) {
                if (cacheDir == null) {
                    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                        try {
                            // getExternalCacheDir can return null, and any exception is swallowed.
                            // Both cases fall through to the internal cache below.
                            cacheDir = context.getExternalCacheDir();
                        } catch (Exception ignore) {
                        }
                    }

                    if (cacheDir == null) {
                        cacheDir =  context.getCacheDir();
                    }
                }
            }
        }

        return cacheDir;
    }

    /**
     * Returns the size of the file, or 0 when it does not exist yet, in which case it is created.
     */
    public static long getFileSize(File f){
        long size = 0;
        int rc;
        if (f != null && f.isFile() && f.exists()) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(f);
                // The size is the available() count of a freshly opened stream, which is an int.
                // If opening or reading fails, the trace is printed and size stays 0.
                rc = fis.available();
                size = rc;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                closeQuietly(fis);
            }
        } else {
            // This branch runs for null, missing or non-regular files such as a directory. A file
            // is created only when f is non-null, and the method returns 0 either way.
            try {
                if (f != null) {
                    f.createNewFile();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            Log.e("获取文件大小", "文件不存在!");
        }
        return size;
    }

    /**
     * Returns false instead of throwing if the storage state query fails.
     */
    public static boolean isExternalStorageMounted() {
        try {
            String status = Environment.getExternalStorageState();
            return Environment.MEDIA_MOUNTED.equals(status);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A null argument does nothing. Close failures are printed, not rethrown, so this can sit in a
     * finally block.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignoreException) {
                ignoreException.printStackTrace();
            }
        }
    }
}
