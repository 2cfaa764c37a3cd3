// Stand-in for the log-file (Logan) SDK (not served by any registry): makes upload results for the day files of the log directory.
package logfile;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import result.LogUploadResult;

/**
 * A day's log file is named by the epoch millis of the start of that day (local time); a result's
 * date is that day as yyyy-MM-dd.
 */
public class LogFileFactory {

    private static final LogFileFactory INSTANCE = new LogFileFactory();

    public static LogFileFactory getInstance() {
        return INSTANCE;
    }

    /** Failure for {@code path} (a day file or a yyyy-MM-dd day) with the reason. */
    public LogUploadResult createErrorResult(String path, String message) {
        LogUploadResult result = newResult(path);
        result.code = LogUploadResult.CODE_FAILED;
        result.errorMessage = message;
        return result;
    }

    /** OK when the file exists and can be read, else "no file". */
    public LogUploadResult createFileResult(File file) {
        LogUploadResult result = newResult(file.getPath());
        if (file.isFile() && file.canRead()) {
            result.code = LogUploadResult.CODE_OK;
        } else {
            result.code = LogUploadResult.CODE_NO_FILE;
            result.errorMessage = "file not found";
        }
        return result;
    }

    public LogUploadResult createResult(String path) {
        return createFileResult(new File(path));
    }

    private static LogUploadResult newResult(String path) {
        LogUploadResult result = new LogUploadResult();
        String name = new File(path).getName();
        result.fileName = name;
        result.date = toDate(name);
        return result;
    }

    /** Millis file name to yyyy-MM-dd; any other name is kept as it is. */
    private static String toDate(String name) {
        try {
            long millis = Long.parseLong(name);
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(millis));
        } catch (NumberFormatException e) {
            return name;
        }
    }
}
