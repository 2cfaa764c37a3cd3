/*
 * Sends every message to app.logcore.Logger at error level.
 */
package app.log2;

/**
 * 工程级别日志打印
 */
public class Logger {

  public static void log(String message) {
    app.logcore.Logger.error(message);
  }

}
