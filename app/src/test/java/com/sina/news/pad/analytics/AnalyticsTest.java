package com.sina.news.pad.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonElement;
import com.sina.news.pad.StandIn;

import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.actionlog.ActionLogManager;
import app.device.PrefUtils;
import app.fragment.StatisticsLogger;
import app.gk.GkConfig;
import app.gk.GkManager;
import app.log.PageType;
import app.logcore.Logger;
import app.report.SimaStats;
import app.upload.InstantNormalUploader;
import sdk.SdkManager;

/** Analytics events, action logs, stat pings and log-file feedback as the started app sends them. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final String key = "T" + System.nanoTime();

  private static void sendNext() {
    InstantNormalUploader.getInstance().sendNext();
  }

  @Test
  public void loggedEventIsStoredThenArrivesInTheNextUpload() throws Exception {
    StandIn.pointAppAt(app);
    SimaStats.getInstance().logCustomEvent(key, "custom", "CLICK", "", new HashMap<>(Map.of("info", "x")));
    assertEquals(List.of(""), Uploads.rows("sima_instant", key));

    assertTrue(Uploads.until(() -> !Uploads.receivedWith("analytics", key).isEmpty(), AnalyticsTest::sendNext));
    JsonElement upload = Uploads.receivedWith("analytics", key).get(0).getAsJsonObject().get("data");
    assertEquals("150100", upload.getAsJsonObject().get("_pk").getAsString());
    assertTrue(Uploads.until(() -> Uploads.rows("sima_instant", key).isEmpty(), () -> { }));
  }

  @Test
  public void failedUploadIsRetriedThenMovedToTheErrorTable() throws Exception {
    int closed;
    try (ServerSocket socket = new ServerSocket(0)) {
      closed = socket.getLocalPort();
    }
    app.getSharedPreferences("application", 0).edit()
        .putString("use_config_host", "on").putString("config_host", "http://127.0.0.1:" + closed).commit();
    SimaStats.getInstance().logCustomEvent(key, "custom", "CLICK", "", new HashMap<>());

    assertTrue(Uploads.until(() -> Uploads.rows("sima_instant", key).equals(List.of("1")), AnalyticsTest::sendNext));
    assertTrue(Uploads.until(() -> Uploads.rows("sima_instant", key).isEmpty(), AnalyticsTest::sendNext));
    assertEquals(1, Uploads.rows("instant_error", key).size());
    assertTrue(Uploads.receivedWith("analytics", key).isEmpty());
  }

  @Test
  public void tapOnTrackedViewYieldsAnActionLog() {
    View view = new View(app);
    ActionLogManager.getInstance().trackWithoutListener(view, key, () -> new HashMap<>(Map.of("itemid", "n1")));
    long t = SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));

    List<String> rows = Uploads.rows("sima_instant", key);
    assertEquals(1, rows.size());
    assertEquals(1, Uploads.rows("sima_instant", "\"ek\":\"A3\",\"method\":\"" + key).size());
  }

  @Test
  public void statPingReachesTheLogEndpoint() throws Exception {
    StandIn.pointAppAt(app);
    StatisticsLogger.logNewsEvent("news_toutiao", key);
    assertTrue(Uploads.until(() -> !Uploads.receivedWith("action", key).isEmpty(), () -> { }));
    assertTrue(Uploads.receivedWith("action", key).get(0).toString().contains("CL_HDC_2"));
  }

  @Test
  public void storedGkIdsAreMatchedAtAppStartAndTheAnswersKept() throws Exception {
    assertTrue(PrefUtils.getString("gk_store", "gk_hits", "").isEmpty());
    StandIn.pointAppAt(app);
    new GkConfig().saveGkIds(new HashSet<>(List.of("hd_weibo_post", "gk_" + key)));

    GkManager.getInstance().onLifecycle(2);

    assertTrue(Uploads.until(() -> PrefUtils.getString("gk_store", "gk_hits", "").contains(key), () -> { }));
    String hits = PrefUtils.getString("gk_store", "gk_hits", "");
    assertTrue(hits, hits.contains("{\"id\":\"hd_weibo_post\",\"hit\":true}")
        && hits.contains("{\"id\":\"gk_" + key + "\",\"hit\":false}"));
  }

  @Test
  public void feedbackUploadSendsTheChosenDaysLogFile() throws Exception {
    StandIn.pointAppAt(app);
    Logger.info(PageType.STATISTICS, "marker " + key);
    String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());

    SdkManager.getInstance().uploadLogan(new String[] {today}, key, true);

    assertTrue(Uploads.until(() -> !Uploads.receivedWith("feedback", key).isEmpty(), () -> { }));
    List<JsonElement> files = Uploads.receivedWith("logfile", key);
    assertEquals(1, files.size());
    assertTrue(files.get(0).toString().contains("marker " + key));
    String feedback = Uploads.receivedWith("feedback", key).get(0).toString();
    assertTrue(feedback, feedback.contains("\"code\":\"1000\"") && feedback.contains(today));
  }
}
