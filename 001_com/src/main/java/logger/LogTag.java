package logger;

import sima.log.LogContext;

/**
 * Tag of the SDK's own log lines.
 */
public enum LogTag implements LogContext {
    SINALOG
}
