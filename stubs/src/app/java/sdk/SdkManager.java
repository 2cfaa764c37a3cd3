// Stand-in for the log-file (Logan) SDK (not served by any registry): start-up, the day log files it writes from the
// app's logger, and the upload of chosen days. It calls the SDK's own report classes that stand in the app tree
// (options, sima.report) and the app's logger and HTTP client, so the app module compiles it.
package sdk;

import android.content.Context;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.logcore.Logger;
import app.logging.CallerInfo;
import app.logging.LogLevel;
import device.DeviceInfo;
import engine.HttpDispatcher;
import logfile.LogFileFactory;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import options.RequestOptions;
import sima.report.LogFileUploader;
import sima.log.LogContext;
import sima.log.LogSink;
import sima.report.LoganReporter;
import user.UserIdProvider;

/**
 * Day log files live in files/logan_v1, each named by the epoch millis of the start of its day;
 * once started, every line the app's logger emits is appended to today's file. {@link
 * #uploadLogan} posts each asked day's file to the log upload host (moved by the app's host
 * setting like every request) and reports, for each day, the file or why it could not be handed
 * over; the reports reach the listener of the options given to {@link #init}.
 */
public class SdkManager {

    private static final SdkManager INSTANCE = new SdkManager();

    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "logan-upload");
        thread.setDaemon(true);
        return thread;
    });
    /** Upload address of the log files; the app's host setting moves it. */
    private static final String UPLOAD_URL = "https://logfile.example/logan/upload";

    private volatile File logDir;
    private volatile RequestOptions options;
    private boolean writing;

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
        synchronized (this) {
            if (!writing) {
                writing = true;
                Logger.addAdapter(new DayFileSink());
            }
        }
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
                    String error = upload(file, date, taskId);
                    LogFileUploader.reportResult(error == null ? LogFileFactory.getInstance().createFileResult(file)
                            : LogFileFactory.getInstance().createErrorResult(file.getPath(), error), taskId, isInternal);
                }
            }
        };
        if (current != null && current.isAsync()) {
            executor.execute(task);
        } else {
            task.run();
        }
    }

    /** Null when the server took the file, else why not. */
    private static String upload(File file, String date, String taskId) {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("date", date)
                .addFormDataPart("task_id", String.valueOf(taskId))
                .addFormDataPart("device_id", String.valueOf(DeviceInfo.deviceId))
                .addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.get("text/plain")))
                .build();
        Request request = new Request.Builder().url(UPLOAD_URL).post(body).build();
        try (Response response = HttpDispatcher.getInstance().getClient().newCall(request).execute()) {
            return response.isSuccessful() ? null : "http " + response.code();
        } catch (IOException e) {
            return String.valueOf(e.getMessage());
        }
    }

    /** Appends each log line of the app to today's file. */
    private final class DayFileSink implements LogSink {
        @Override
        public void writeLog(LogContext context, LogLevel level, String message, Throwable throwable, CallerInfo caller) {
            File dir = logDir;
            if (dir == null) {
                return;
            }
            long now = System.currentTimeMillis();
            String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(now));
            StringBuilder line = new StringBuilder(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(new Date(now)))
                    .append(' ').append(level).append(' ').append(context).append(' ').append(message).append('\n');
            if (throwable != null) {
                line.append(Log.getStackTraceString(throwable)).append('\n');
            }
            synchronized (SdkManager.this) {
                try (FileWriter out = new FileWriter(dayFile(dir, day), true)) {
                    out.write(line.toString());
                } catch (IOException | RuntimeException e) {
                    Log.w("logan", "log file not written", e);
                }
            }
        }

        @Override
        public boolean isLoggable() {
            return true;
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
