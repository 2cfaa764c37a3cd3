package com.sina.news.pad.net;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sina.news.pad.StandIn;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.Assert;
import org.robolectric.RuntimeEnvironment;

/** Network test support: the app pointed at the stand-in server, waiting for answers, its upload log. */
final class Net {
  static void pointApp() {
    StandIn.pointAppAt(RuntimeEnvironment.getApplication());
  }

  /** Runs the main looper until the condition holds (answers arrive on OkHttp's threads). */
  static void await(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
    Assert.assertTrue("no answer in time", done.getAsBoolean());
  }

  /** The newest request of a kind the server logged (its params and cookies). */
  static JsonObject lastLog(String kind) throws Exception {
    String text = new String(new URL(StandIn.url() + "/stand-in/logs?kind=" + kind).openStream().readAllBytes(),
        StandardCharsets.UTF_8);
    JsonArray logs = JsonParser.parseString(text).getAsJsonObject().getAsJsonArray("logs");
    return logs.get(logs.size() - 1).getAsJsonObject();
  }
}
