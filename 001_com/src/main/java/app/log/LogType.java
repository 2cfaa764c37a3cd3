package app.log;

import sima.log.LogContext;

/**
 * Log tags of the app's info and statistics helpers.
 */
public enum LogType implements LogContext {
    BASE,
    STATISTICS
}
