/*
 * Contract for a log destination: it writes one entry with caller details and reports whether
 * logging is on.
 */
package sima.log;

import app.logging.CallerInfo;
import app.logging.LogLevel;

public interface LogSink {

    void writeLog(LogContext logContext, LogLevel loggerType, String tag, Throwable throwable, CallerInfo callerInfo);

    boolean isLoggable();
}
