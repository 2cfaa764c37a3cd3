package com.sina.news.pad.post;

import static com.sina.news.pad.StandIn.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.account2.UserManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelvotor.lib.base.manager.user.bean.User;
import com.sina.news.pad.R;
import com.sina.news.pad.StandIn;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import router.Router;

/** Posting a new weibo with pictures from the post page (route /weibo/weibo_post.pg) through WorkManager. */
@RunWith(RobolectricTestRunner.class)
public class PostTest {
  private ActivityController<FragmentActivity> host;

  @Before
  public void setUp() {
    StandIn.pointAppAt(RuntimeEnvironment.getApplication());
  }

  @After
  public void close() {
    if (host != null) {
      host.close();
    }
    // signed out again, the gsid change delivered before the next test starts
    UserManager.INSTANCE.logout();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void postWithTwoPicturesUploadsBothThenSends() throws Exception {
    signIn("1006", StandIn.qrSession("1006"));
    int before = timeline("1006").size();
    Fragment page = openPostPage("周末去露营");
    pickPictures(page, picture("a", 0xff3366), picture("b", 0x33cc66));

    send(page);
    await(() -> "微博发布成功".equals(statusText(page)));

    JsonArray statuses = timeline("1006");
    assertEquals(before + 1, statuses.size());
    JsonObject post = statuses.get(0).getAsJsonObject();
    assertEquals("周末去露营", post.get("text").getAsString());
    assertEquals(2, post.getAsJsonArray("pic_ids").size());
  }

  @Test
  public void failedUploadLeavesNoPostAndTellsTheUser() throws Exception {
    signIn("1006", "expired-session");
    int before = timeline("1006").size();
    Fragment page = openPostPage("不会发出去");
    pickPictures(page, picture("c", 0x3366ff));

    send(page);
    await(() -> "微博发布失败… 请稍后重试".equals(statusText(page)));

    assertEquals(before, timeline("1006").size());
    assertTrue(page.requireView().findViewById(R.id.btn_send).isEnabled());
  }

  // ---- helpers

  private Fragment openPostPage(String text) {
    Fragment page = (Fragment) Router.getInstance().build("/weibo/weibo_post.pg").withString("arg_content", text).navigation();
    host = Robolectric.buildActivity(FragmentActivity.class).setup();
    host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
    idle();
    return page;
  }

  /** The add tile opens the gallery; the gallery answers with the pictures' uris. */
  private void pickPictures(Fragment page, File... files) throws Exception {
    Thread.sleep(600);
    findText(page.requireView(), "+ 添加图片").performClick();
    ShadowActivity activity = shadowOf(host.get());
    Intent pick = activity.getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_PICK, pick.getAction());
    Intent result = new Intent();
    ClipData clip = ClipData.newRawUri("pictures", Uri.fromFile(files[0]));
    for (int i = 1; i < files.length; i++) {
      clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
    }
    result.setClipData(clip);
    activity.receiveResult(pick, Activity.RESULT_OK, result);
    idle();
  }

  private void send(Fragment page) throws Exception {
    Thread.sleep(600);
    EditText input = page.requireView().findViewById(R.id.et_content);
    assertTrue(input.getText().length() > 0);
    page.requireView().findViewById(R.id.btn_send).performClick();
  }

  private static String statusText(Fragment page) {
    return ((TextView) page.requireView().findViewById(R.id.status_text)).getText().toString();
  }

  private static File picture(String name, int rgb) throws Exception {
    BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
    for (int x = 0; x < 64; x++) {
      for (int y = 0; y < 48; y++) {
        image.setRGB(x, y, rgb);
      }
    }
    File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name + ".png");
    ImageIO.write(image, "png", file);
    return file;
  }

  private static void signIn(String uid, String gsid) {
    User user = new User();
    user.setIdstr(uid);
    user.setGsid(gsid);
    UserManager.INSTANCE.setUser(user);
  }

  private static JsonArray timeline(String uid) {
    return get("/2/!/statuses/user_timeline?count=50&uids=" + uid).getAsJsonObject().getAsJsonArray("statuses");
  }

  private static View findText(View view, String text) {
    if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
      return view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = findText(((ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static void await(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
      idle();
      Thread.sleep(20);
    }
    assertTrue("not in time", done.getAsBoolean());
  }
}
