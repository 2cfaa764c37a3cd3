package logsinks;

import android.util.Log;

import app.logging.CallerInfo;
import app.logging.LogFormatter;
import app.logging.LogLevel;
import sima.log.LogContext;
import sima.log.LogSink;

/**
 * Writes every log line to android.util.Log under the "SinaLog::<context>" tag.
 */
public class DefaultLogSink implements LogSink {

    @Override
    public void writeLog(LogContext logContext, LogLevel level, String message, Throwable throwable, CallerInfo callerInfo) {
        String tag = LogFormatter.formatTag(logContext);
        String msg = LogFormatter.formatMessage(message, callerInfo);
        switch (level) {
            case v:
                Log.v(tag, msg, throwable);
                break;
            case d:
                Log.d(tag, msg, throwable);
                break;
            case i:
                Log.i(tag, msg, throwable);
                break;
            case w:
                Log.w(tag, msg, throwable);
                break;
            case wtf:
                Log.wtf(tag, msg, throwable);
                break;
            default:
                Log.e(tag, msg, throwable);
                break;
        }
    }

    @Override
    public boolean isLoggable() {
        return true;
    }
}
