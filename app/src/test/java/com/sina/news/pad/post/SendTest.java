package com.sina.news.pad.post;

import static com.sina.news.pad.StandIn.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.account2.UserManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelvotor.lib.base.manager.user.bean.User;
import com.pelvotor.module.weibo.send.ui.activity.WeiboSendActivity;
import com.sina.news.pad.R;
import com.sina.news.pad.StandIn;

import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import router.Router;

/** Sharing to weibo: the send route (/hd/weibo/send.pg, the deep link's target) with its text and picture. */
@RunWith(RobolectricTestRunner.class)
public class SendTest {
  private ActivityController<WeiboSendActivity> screen;

  @Before
  public void setUp() {
    StandIn.pointAppAt(RuntimeEnvironment.getApplication());
  }

  @After
  public void close() {
    if (screen != null) {
      screen.close();
    }
    // signed out again, the gsid change delivered before the next test starts
    UserManager.INSTANCE.logout();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void shareUploadsThePictureThenSendsWithItsText() throws Exception {
    signIn("1005");
    int before = timeline("1005").size();
    WeiboSendActivity activity = open("今天的路况不错", "[\"" + StandIn.url() + "/bmiddle/road1.jpg\"]");
    DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ForwardDialog");
    EditText text = dialog.requireView().findViewById(R.id.et_forward_content);
    assertEquals("今天的路况不错", text.getText().toString());
    // the shared picture shows in the dialog's picture list
    RecyclerView pictures = dialog.requireView().findViewById(R.id.iv_forward);
    assertEquals(1, pictures.getChildCount());

    Thread.sleep(600);
    dialog.requireView().findViewById(R.id.btn_forward).performClick();
    await(activity::isFinishing);

    assertEquals("转发成功", String.valueOf(ShadowToast.getTextOfLatestToast()));
    JsonArray statuses = timeline("1005");
    assertEquals(before + 1, statuses.size());
    JsonObject post = statuses.get(0).getAsJsonObject();
    assertEquals("今天的路况不错", post.get("text").getAsString());
    assertEquals(1, post.getAsJsonArray("pic_ids").size());
  }

  @Test
  public void aSendThatGetsNoAnswerIsReportedAsFailed() throws Exception {
    signIn("1005");
    WeiboSendActivity activity = open("今天的路况不错", null);
    DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ForwardDialog");
    int closedPort;
    try (ServerSocket socket = new ServerSocket(0)) {
      closedPort = socket.getLocalPort();
    }
    RuntimeEnvironment.getApplication().getSharedPreferences("application", Context.MODE_PRIVATE).edit()
        .putString("config_host", "http://localhost:" + closedPort).commit();
    Thread.sleep(600);
    dialog.requireView().findViewById(R.id.btn_forward).performClick();
    await(() -> "转发失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
  }

  @Test
  public void nothingToShareClosesTheScreen() {
    signIn("1005");
    WeiboSendActivity activity = open(null, null);
    assertTrue(activity.isFinishing());
    assertEquals("分享内容不能为空", String.valueOf(ShadowToast.getTextOfLatestToast()));
  }

  // ---- helpers

  private WeiboSendActivity open(String content, String pic) {
    Router.getInstance().build("/hd/weibo/send.pg").withString("content", content).withString("pic", pic).navigation();
    Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    screen = Robolectric.buildActivity(WeiboSendActivity.class, started).setup();
    shadowOf(Looper.getMainLooper()).idle();
    return screen.get();
  }

  /** Signs in through the sign-in host's QR login (scan and confirm played on the stand-in). */
  private static void signIn(String uid) {
    User user = new User();
    user.setIdstr(uid);
    user.setGsid(StandIn.qrSession(uid));
    UserManager.INSTANCE.setUser(user);
  }

  private static JsonArray timeline(String uid) {
    return get("/2/!/statuses/user_timeline?count=50&uids=" + uid).getAsJsonObject().getAsJsonArray("statuses");
  }

  private static void await(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
    assertTrue("not in time", done.getAsBoolean());
  }
}
