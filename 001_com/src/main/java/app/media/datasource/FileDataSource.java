/*
 * Serves bytes from a local file through a RandomAccessFile, bounded by a DataSpec's position and
 * length. open resolves the Uri path, seeks and works out how many bytes may be read, read hands
 * out at most that many and counts them down, and close releases the file. Failures become a
 * FileDataSourceException with an int code. The base class transfer callbacks fire in the order
 * initializing, started, transferred, ended.
 */
package app.media.datasource;

import android.net.Uri;
import android.system.ErrnoException;
import android.system.OsConstants;
import android.text.TextUtils;

import app.media.util.Assertions;
import app.media.util.Checks;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class FileDataSource extends BaseDataSource {
    private RandomAccessFile file;
    private Uri uri;
    private long bytesRemaining;
    /**
     * Set only after open fully succeeds, so close fires transferEnded solely for an open that
     * already fired transferStarted.
     */
    private boolean opened;
    
    
    public FileDataSource() {
        super(false);
    }

    
    private static RandomAccessFile openFile(Uri uri) throws FileDataSourceException {
        try {
            return new RandomAccessFile(Assertions.checkNotNull(uri.getPath()), "r");
        } catch (FileNotFoundException e) {
            // Uri.getPath leaves out any query or fragment, so such a Uri gets its own code 1004
            // and an explanatory message.
            if (!TextUtils.isEmpty(uri.getQuery()) || !TextUtils.isEmpty(uri.getFragment())) {
                throw new FileDataSourceException(
                        String.format("uri has query and/or fragment, which are not supported. Did you call Uri.parse()"
                                + " on a string containing '?' or '#'? Use Uri.fromFile(new File(path)) to avoid this. path=%s,query=%s,fragment=%s",
                                uri.getPath(),
                                uri.getQuery(),
                                uri.getFragment()),
                        e,
                        1004);
            }
            // EACCES from the OS means the file exists but may not be read
            int res = 2005;
            // ErrnoException and OsConstants exist from API 21, so older devices always get 2005
            // here.
            if (Checks.SDK_INT >= 21 && ErrnoHelper.isPermissionDenied(e.getCause())) {
                res = 2006;
            }
            throw new FileDataSourceException(e, res);
        } catch (SecurityException e) {
            throw new FileDataSourceException(e, 2006);
        } catch (RuntimeException e) {
            
            throw new FileDataSourceException(e, 2000);
        }
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() throws FileDataSourceException {
        uri = null;
        try {
            if (file != null) {
                file.close();
            }
        } catch (IOException e) {
            
            throw new FileDataSourceException(e, 2000);
        } finally {
            // The finally block clears file and opened even when file.close throws, so the source
            // still ends up closed.
            file = null;
            if (opened) {
                opened = false;
                transferEnded();
            }
        }
    }

    @Override
    public long open(DataSpec dataSpec) throws FileDataSourceException {
        uri = dataSpec.uri;
        transferInitializing(dataSpec);
        file = openFile(uri);
        try {
            file.seek(dataSpec.position);
            // A length of -1 means read to the end: a 1000-byte file opened at position 200 gives
            // 1000 - 200 = 800.
            bytesRemaining = dataSpec.length == -1 ? file.length() - dataSpec.position : dataSpec.length;
            
        } catch (IOException e) {
            
            throw new FileDataSourceException(e, 2000);
        }
        
        // RandomAccessFile.seek accepts a position past the end, so position 1200 in a 1000-byte
        // file only shows up here as -200, which is rejected with 2008.
        if (bytesRemaining < 0) {
            
            throw new FileDataSourceException(null, null, 2008);
        }

        
        opened = true;
        transferStarted(dataSpec);
        return bytesRemaining;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws FileDataSourceException {
        // A zero-length request returns 0 before the end check, even when nothing remains.
        if (readLength == 0) {
            return 0;
        } else if (bytesRemaining == 0) {
            return -1;
        } else {
            int bytesRead;
            try {
                // The int cast cannot overflow because the minimum is at most readLength. A -1
                // from RandomAccessFile at end of file is returned as is, and the count is left
                // unchanged.
                bytesRead = Checks.castNonNull(file).read(buffer, offset, (int) Math.min(bytesRemaining, readLength));
            } catch (IOException e) {
                throw new FileDataSourceException(e, 2000);
            }

            if (bytesRead > 0) {
                bytesRemaining -= bytesRead;
                bytesTransferred(bytesRead);
            }

            return bytesRead;
        }
    }

    public static class FileDataSourceException extends SourceException {
        public FileDataSourceException(Throwable cause, int errorCode) {
            super(cause, errorCode);
        }

        public FileDataSourceException(String message, Throwable cause, int errorCode) {
            super(message, cause, errorCode);
        }
    }

    private static final class ErrnoHelper {
        private static boolean isPermissionDenied(Throwable causeCause) {
            return causeCause instanceof ErrnoException && ((ErrnoException) causeCause).errno == OsConstants.EACCES;
        }
    }
}
