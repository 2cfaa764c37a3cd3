package com.sina.news.pad.devtools;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * main(): starts the stand-in server, then the app's launcher activity under Robolectric (its
 * Android host here) pointed at that server, outside Surefire; prints the screen's view tree and, where native graphics load (Linux x86_64), writes a
 * screenshot.
 */
public final class RunApp {
  public static void main(String[] args) {
    String arch = System.getProperty("os.arch");
    if (System.getProperty("robolectric.graphicsMode") == null
        && ("amd64".equals(arch) || "x86_64".equals(arch))) {
      System.setProperty("robolectric.graphicsMode", "NATIVE");
    }
    if (System.getProperty("standin.url") == null) {
      try {
        String base = stubs.server.StandInServer.start(0).baseUrl();
        System.setProperty("standin.url", base.endsWith("/") ? base.substring(0, base.length() - 1) : base);
      } catch (java.io.IOException e) {
        throw new IllegalStateException(e);
      }
    }
    System.out.println("stand-in server: " + System.getProperty("standin.url"));
    Result r = new JUnitCore().run(Request.method(LaunchApp.class, "run"));
    for (Failure f : r.getFailures()) System.err.println(f.getTrace());
    System.out.println(r.wasSuccessful() ? "RunApp: OK" : "RunApp: FAILED");
    System.exit(r.wasSuccessful() ? 0 : 1);
  }
}
