package app.logcore

import sima.log.LogContext

// Top-level forms of the Logger facade for Kotlin callers.

fun debug(message: String) = Logger.d(message)

fun debug(context: LogContext, message: String) = Logger.debug(context, message)

fun warn(context: LogContext, message: String) = Logger.warn(context, message)

fun errorThrowable(context: LogContext, throwable: Throwable, message: String) =
    Logger.errorThrowable(context, throwable, message)
