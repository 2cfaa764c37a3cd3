package com.sina.news.pad;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubs.server.StandInServer;

/**
 * Test and start support: one stand-in server per JVM on a free loopback port, and the app's own
 * host setting (prefs "application": use_config_host/config_host) pointed at it.
 */
public final class StandIn {
  private static StandInServer server;

  /** The server's base URL, without the trailing slash; started on first use. */
  public static synchronized String url() {
    String given = System.getProperty("standin.url");
    if (given != null) {
      return given;
    }
    if (server == null) {
      try {
        server = StandInServer.start(0);
      } catch (Exception e) {
        throw new IllegalStateException(e);
      }
    }
    String base = server.baseUrl();
    return base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
  }

  /** Points every request of the app at the stand-in server. */
  public static void pointAppAt(Context context) {
    context.getSharedPreferences("application", Context.MODE_PRIVATE).edit()
        .putString("use_config_host", "on")
        .putString("config_host", url())
        .commit();
  }

  /** A GET on the stand-in server, its answer as JSON. */
  public static JsonElement get(String path) {
    try {
      return JsonParser.parseString(new String(new URL(url() + path).openStream().readAllBytes(), StandardCharsets.UTF_8));
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  /** A user's session (SUB) as the sign-in host hands it out after a QR login played on the stand-in. */
  public static String qrSession(String uid) {
    String qrid = get("/sso/qrcode/image").getAsJsonObject().getAsJsonObject("data").get("qrid").getAsString();
    get("/stand-in/qr/scan?uid=" + uid + "&qrid=" + qrid);
    get("/stand-in/qr/confirm?qrid=" + qrid);
    return get("/sso/qrcode/check?qrid=" + qrid).getAsJsonObject().getAsJsonObject("data").get("sub").getAsString();
  }
}
