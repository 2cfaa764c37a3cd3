// Stand-in for the log-file (Logan) SDK (not served by any registry): start-up and the hand-over of day log files.
// It calls the SDK's own report classes that stand in the app tree (options, sima.report), so the app module compiles it.
package sdk;

import android.content.Context;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import device.DeviceInfo;
import logfile.LogFileFactory;
import options.RequestOptions;
import sima.report.LogFileUploader;
import sima.report.LoganReporter;
import user.UserIdProvider;

/**
 * Day log files live in files/logan_v1, each named by the epoch millis of the start of its day.
 * {@link #uploadLogan} reports, for each asked day, either the day file or why it could not be
 * handed over; the reports reach the listener of the options given to {@link #init}.
 */
public class SdkManager {

    private static final SdkManager INSTANCE = new SdkManager();

    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "logan-upload");
        thread.setDaemon(true);
        return thread;
    });
    private volatile File logDir;
    private volatile RequestOptions options;

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, RequestOptions options) {
        this.options = options;
        logDir = new File(context.getFilesDir(), "logan_v1");
        logDir.mkdirs();
        DeviceInfo.init(context);
        UserIdProvider.setUserId(options.getTag());
        LoganReporter.setReportListener(options.getListener());
    }

    public File getLogDir() {
        return logDir;
    }

    /**
     * @param dates days as yyyy-MM-dd
     * @param taskId id sent with every report of this hand-over
     * @param isInternal started from inside the app (not by a server task)
     */
    public void uploadLogan(String[] dates, String taskId, boolean isInternal) {
        File dir = logDir;
        RequestOptions current = options;
        if (dir == null || dates == null || dates.length == 0) {
            return;
        }
        Runnable task = () -> {
            // Days whose file is missing or cannot be copied are reported as failures here.
            LogFileUploader.reportCopiedFiles(dates, taskId, isInternal, dir.getPath());
            for (String date : dates) {
                File file = dayFile(dir, date);
                if (file != null && file.isFile()) {
                    LogFileUploader.reportFile(file, taskId, isInternal);
                }
            }
        };
        if (current != null && current.isAsync()) {
            executor.execute(task);
        } else {
            task.run();
        }
    }

    private static File dayFile(File dir, String date) {
        try {
            long millis = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date).getTime();
            return new File(dir, String.valueOf(millis));
        } catch (ParseException | RuntimeException e) {
            return null;
        }
    }
}
