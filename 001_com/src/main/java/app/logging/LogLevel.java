/*
 * Log severity names, from verbose v up to crash and wtf.
 */
package app.logging;

public enum LogLevel {
    v,
    d,
    i,
    w,
    e,
    crash,
    wtf
}
