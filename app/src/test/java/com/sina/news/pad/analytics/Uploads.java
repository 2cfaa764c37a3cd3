package com.sina.news.pad.analytics;

import android.database.Cursor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sina.news.pad.StandIn;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import sima.db.SimaDbHelper;

/** What the analytics tests read: rows of the db_sima tables and what the stand-in server kept. */
final class Uploads {
  private Uploads() {
  }

  /** ext1 (retry count, "" when none yet) of each row of the table whose content holds the text. */
  static List<String> rows(String table, String text) {
    List<String> out = new ArrayList<>();
    try (Cursor c = SimaDbHelper.getExistingInstance().cachedReadDb()
        .rawQuery("select ext1 from " + table + " where content like ?", new String[] {"%" + text + "%"})) {
      while (c.moveToNext()) {
        out.add(c.isNull(0) ? "" : c.getString(0));
      }
    }
    return out;
  }

  /** The uploads of one kind the server received (analytics, logfile, feedback, action ...). */
  static JsonArray received(String kind) {
    try (InputStreamReader in = new InputStreamReader(
        new URL(StandIn.url() + "/stand-in/logs?kind=" + kind).openStream(), StandardCharsets.UTF_8)) {
      return JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("logs");
    } catch (java.io.IOException e) {
      throw new IllegalStateException(e);
    }
  }

  /** The received uploads of the kind whose text holds the given one. */
  static List<JsonElement> receivedWith(String kind, String text) {
    List<JsonElement> out = new ArrayList<>();
    for (JsonElement log : received(kind)) {
      if (log.toString().contains(text)) {
        out.add(log);
      }
    }
    return out;
  }

  /** Runs step until done holds, for at most 15 s; false when it never did. */
  static boolean until(BooleanSupplier done, Runnable step) throws InterruptedException {
    for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(50)) {
      if (done.getAsBoolean()) {
        return true;
      }
      step.run();
    }
    return done.getAsBoolean();
  }
}
