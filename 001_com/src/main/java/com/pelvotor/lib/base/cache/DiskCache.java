/*
 * Keeps a size-limited directory of cached files. put reads a source file fully into memory and
 * writeToDisk stores the bytes under a key, evicting least-recently-accessed entries first.
 * fileMap and currentSize together describe what is on disk: the constructor seeds them by
 * scanning the directory and each write or eviction adjusts both. With a null directory, CACHE_DIR
 * on external storage is used and created on demand.
 */
package com.pelvotor.lib.base.cache;

import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class DiskCache implements CacheStore<File> {
    /**
     * Fallback directory used when the constructor receives null.
     */
    private final static  String       CACHE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.example.reader/cache";

    /**
     * Access-ordered, so iteration starts at the least recently accessed entry, which evict
     * removes first.
     */
    private final         Map<String, File>   fileMap;

    /**
     * Total bytes of the tracked files, kept in step with fileMap.
     */
    private               long               currentSize;

    private final long maxSize;
    private File cacheDir;

    public DiskCache(File file) {
        // Default limit of 100 MB, that is 104,857,600 bytes.
        this(file, 100 * 1024 * 1024);
    }

    public DiskCache(File file, long size) {
        super();
        this.fileMap = new LinkedHashMap<>(16, 0.75f, true);
        this.currentSize = 0l;
        this.maxSize = size;
        this.cacheDir = file;
        // Seeds the map and size from files already present, so existing files count toward the
        // limit.
        scanExistingFiles();
    }

    /**
     * Returns at once while current usage plus the incoming size stays under maxSize; otherwise
     * removes entries oldest-access first until that sum falls below 80% of maxSize. Example:
     * maxSize 100 MB, currentSize 95 MB, size 10 MB gives 105, not under 100, so entries go until
     * currentSize is below 70 MB.
     */
    private void evict(int size) {
        if ((this.currentSize + size) < this.maxSize) {
            return;
        }

        Iterator<Map.Entry<String, File>> iter = fileMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, File> entry = iter.next();
            File file = entry.getValue();
            long len = file.length();

            if (file.delete()) {
                this.currentSize -= len;
            }
            iter.remove();

            if ((currentSize + size) < (maxSize * 0.8f)) {
                break;
            }

        }
    }
    /**
     * Returns the written file's absolute path, or null when the directory cannot be made, data is
     * null or writing throws. A file already stored under the same name is deleted and its length
     * subtracted before the new write.
     */
    private synchronized String writeToDisk(String fileName, byte[] data) {
        FileOutputStream fos = null;
        if (this.cacheDir == null || !this.cacheDir.exists()) {
            ensureDirectory();
            if (this.cacheDir ==null || !this.cacheDir.exists()) {
                return null;
            }
        }

        if (data == null) {
            return null;
        }
        // Runs before the same-named file is removed, so that file's length still counts toward
        // the limit here.
        evict(data.length);
        File diskFile = fileMap.get(fileName);
        if (diskFile != null) {
            fileMap.remove(fileName);
            this.currentSize -= diskFile.length();
            diskFile.delete();
        }
        if (this.cacheDir == null) {
            return null;
        }
        try {
            File file = new File(cacheDir, fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            fos = new FileOutputStream(file);
            fos.write(data);
            fos.flush();
            fileMap.put(fileName, file);

            // Adds the length on disk after the flush, not data.length.
            this.currentSize += file.length();

            return file.getAbsolutePath();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {

                    e.printStackTrace();
                }
            }

        }
        return null;
    }
    /**
     * Reads the whole file in 4 KB chunks; IOExceptions from opening or reading propagate, close
     * failures are ignored.
     */
    private byte[] readFileBytes(File file) throws IOException {
        ByteArrayOutputStream bytes = null;
        InputStream in = null;
        try {
            int tempLen = -1;
            byte[] buf = new byte[1024 * 4];
            bytes = new ByteArrayOutputStream();

            in = new FileInputStream(file);
            while ((tempLen = in.read(buf)) != -1) {
                bytes.write(buf, 0, tempLen);
            }
            return bytes.toByteArray();
        } finally {
            if (bytes != null) {
                try {
                    bytes.close();
                } catch (IOException e) {
                    /**ignore*/
                }
            }
            if(in != null){
                try {
                    in.close();
                } catch (IOException e) {
                    /**ignore*/
                }
            }
        }
    }
    /**
     * The mkdirs result is ignored, which is why writeToDisk checks existence again after calling
     * this.
     */
    protected void ensureDirectory() {
        if(this.cacheDir == null) {
            this.cacheDir = new File(CACHE_DIR);
            if (!this.cacheDir.exists()) {
                this.cacheDir.mkdirs();
            }
        } else if(!this.cacheDir.exists()) {
            this.cacheDir.mkdirs();
        }
    }

    /**
     * Rebuilds the map and size from the directory listing; if the directory is missing or empty
     * both keep their previous contents. Entries enter in listFiles order, which sets the first
     * eviction order until entries are accessed.
     */
    public synchronized void scanExistingFiles() {
        if (this.cacheDir == null) {
            this.cacheDir = new File(CACHE_DIR);
        }
        if (!this.cacheDir.exists()) {
            return;
        }
        File[] files = this.cacheDir.listFiles();
        if (files == null || files.length == 0) {
            return;
        }
        if (this.fileMap != null) {
            this.fileMap.clear();
        }
        this.currentSize = 0l;
        for (File f : files) {
            fileMap.put(f.getName(), f);
            this.currentSize += f.length();
        }
    }

    @Override
    public void put(String key, File value) {
        try {
            // The returned path is discarded, and read errors are printed and dropped.
            writeToDisk(key, readFileBytes(value));
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

}
