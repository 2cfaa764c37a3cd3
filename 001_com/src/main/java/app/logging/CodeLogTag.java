/*
 * Single LogContext value, CODE, for tagging code-level log output.
 */
package app.logging;

import sima.log.LogContext;

public enum CodeLogTag implements LogContext {

    CODE,
}
