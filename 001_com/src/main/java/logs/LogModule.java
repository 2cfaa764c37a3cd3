package logs;

import sima.log.LogContext;

/** Log context of the skin and plugin code. */
public enum LogModule implements LogContext {
    SNCC
}
