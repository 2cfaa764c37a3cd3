package sima.log;

/**
 * Tag of a log line (a page type or a code tag); its toString() names it.
 */
public interface LogContext {
}
