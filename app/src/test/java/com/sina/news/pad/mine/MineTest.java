package com.sina.news.pad.mine;

import static com.sina.news.pad.StandIn.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.account2.UserManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelvotor.lib.base.manager.user.bean.User;
import com.pelvotor.lib.base.service.IUserService;
import com.pelvotor.module.mine.ui.activity.MineActivity;
import com.sina.news.pad.R;
import com.sina.news.pad.StandIn;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;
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

/** The mine page opened by its route: sign-in by QR code, sign-out, clearing the cache; the user service. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
  private ActivityController<MineActivity> mine;

  @Before
  public void pointAtServer() {
    StandIn.pointAppAt(RuntimeEnvironment.getApplication());
    UserManager.INSTANCE.logout();
  }

  @After
  public void close() {
    if (mine != null) {
      mine.close();
    }
    // signed out again, the gsid change delivered before the next test starts
    UserManager.INSTANCE.logout();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void qrLoginThroughScanAndConfirmSignsInAndShowsTheUser() throws Exception {
    MineActivity activity = openMine();
    assertEquals("未登录", text(activity, R.id.tv_user_name));
    int issued = qrCodes().size();
    activity.findViewById(R.id.tv_login).performClick();
    await(() -> qrCodes().size() > issued);
    DialogFragment dialog = loginDialog(activity);

    get("/stand-in/qr/scan?uid=1001");
    await(() -> dialog.getDialog().findViewById(R.id.ll_scanned_success).getVisibility() == View.VISIBLE);
    get("/stand-in/qr/confirm");
    await(UserManager::hasUser);
    await(() -> "车友会官方".equals(text(activity, R.id.tv_user_name)));

    assertEquals("1001", UserManager.INSTANCE.getUid());
    assertFalse(UserManager.INSTANCE.getGsid().isEmpty());
    assertEquals("退出登录", text(activity, R.id.tv_login));
    await(() -> !dialog.isAdded());
  }

  @Test
  public void expiredQrCodeIsReplacedByANewOneThatStillSignsIn() throws Exception {
    MineActivity activity = openMine();
    int issued = qrCodes().size();
    activity.findViewById(R.id.tv_login).performClick();
    await(() -> qrCodes().size() == issued + 1);
    get("/stand-in/qr/expire");
    await(() -> qrCodes().size() == issued + 2);
    JsonObject fresh = qrCodes().get(issued + 1).getAsJsonObject();
    assertEquals("waiting", fresh.get("state").getAsString());
    assertEquals("expired", qrCodes().get(issued).getAsJsonObject().get("state").getAsString());

    get("/stand-in/qr/scan?uid=1002&qrid=" + fresh.get("qrid").getAsString());
    get("/stand-in/qr/confirm");
    await(UserManager::hasUser);
    assertEquals("1002", UserManager.INSTANCE.getUid());
  }

  @Test
  public void logoutAfterConfirmClearsTheUser() {
    User user = new User();
    user.setIdstr("1003");
    user.setName("周末自驾");
    user.setGsid("g-1003");
    UserManager.INSTANCE.setUser(user);
    MineActivity activity = openMine();
    assertEquals("周末自驾", text(activity, R.id.tv_user_name));

    activity.findViewById(R.id.tv_login).performClick();
    idle();
    // recreated with the dialog open (rotation), the page comes back without it, and a tap opens it again
    activity = mine.recreate().get();
    idle();
    assertNull(mineFragment(activity).getChildFragmentManager().findFragmentByTag("LogoutDialog"));
    activity.findViewById(R.id.tv_login).performClick();
    idle();
    Fragment confirm = mineFragment(activity).getChildFragmentManager().findFragmentByTag("LogoutDialog");
    confirm.requireView().findViewById(R.id.tv_dialog_positive).performClick();
    idle();

    assertFalse(UserManager.hasUser());
    assertNotEquals("g-1003", UserManager.INSTANCE.getGsid());
    assertEquals("未登录", text(activity, R.id.tv_user_name));
    assertEquals("登录", text(activity, R.id.tv_login));
  }

  @Test
  public void theMinePageShowsOneBackButtonAndItClosesThePage() {
    MineActivity activity = openMine();
    assertEquals(View.GONE, mineFragment(activity).requireView().findViewById(R.id.back_button).getVisibility());
    activity.findViewById(R.id.back_button).performClick();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void clearCacheEmptiesTheCacheFolderAndShowsTheSize() throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    File dir = new File(app.getCacheDir(), "images");
    dir.mkdirs();
    Files.write(new File(dir, "a.bin").toPath(), new byte[2048]);
    MineActivity activity = openMine();
    await(() -> cleanRowDesc(activity).startsWith("点击清除") && !cleanRowDesc(activity).equals("点击清除0B"));

    ((View) findText(activity.getWindow().getDecorView(), "清除缓存").getParent().getParent()).performClick();
    await(() -> "缓存已清除".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

    assertFalse(dir.exists());
    assertEquals("点击清除0B", cleanRowDesc(activity));
  }

  @Test
  public void personaliseToggleIsStored() {
    Fragment page = (Fragment) Router.getInstance().build("/mine/personalise_setting.pg").navigation();
    MineActivity activity = openMine();
    activity.getSupportFragmentManager().beginTransaction().add(R.id.fl_fragment, page).commitNow();
    CheckBox box = page.requireView().findViewById(R.id.checkbox_personalise);
    assertTrue(box.isChecked());
    box.performClick();
    assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("sinanews.settings", Context.MODE_PRIVATE)
        .getBoolean("personalise_setting", true));
  }

  @Test
  public void userServiceAnswersTheUserOrAnError() throws Exception {
    IUserService service = (IUserService) Router.getInstance().build("/account/user_service.sv").navigation();
    AtomicReference<Object> answer = new AtomicReference<>();
    IUserService.UserInfoCallback callback = new IUserService.UserInfoCallback() {
      @Override
      public void onSuccess(User user) {
        answer.set(user);
      }

      @Override
      public void onError(String msg) {
        answer.set(msg);
      }
    };
    service.getUserInfo("1002", callback);
    await(() -> answer.get() != null);
    User user = (User) answer.get();
    assertEquals("城市骑行者", user.getScreen_name());
    assertEquals(3400, user.getFollowers_count());

    answer.set(null);
    service.getUserInfo("", callback);
    await(() -> answer.get() != null);
    assertEquals("", answer.get());
  }

  // ---- helpers

  private MineActivity openMine() {
    Router.getInstance().build("/mine/mine_v2.pg").navigation();
    Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    mine = Robolectric.buildActivity(MineActivity.class, started).setup();
    idle();
    return mine.get();
  }

  private static Fragment mineFragment(MineActivity activity) {
    return activity.getSupportFragmentManager().findFragmentById(R.id.fl_fragment);
  }

  private static DialogFragment loginDialog(MineActivity activity) {
    return (DialogFragment) mineFragment(activity).getChildFragmentManager().findFragmentByTag("LoginDialog");
  }

  private static String text(MineActivity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  private static String cleanRowDesc(MineActivity activity) {
    TextView title = findText(activity.getWindow().getDecorView(), "清除缓存");
    return ((TextView) ((View) title.getParent()).findViewById(R.id.tv_desc)).getText().toString();
  }

  private static TextView findText(View view, String text) {
    if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
      return (TextView) view;
    }
    if (view instanceof android.view.ViewGroup) {
      android.view.ViewGroup group = (android.view.ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        TextView found = findText(group.getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  private static JsonArray qrCodes() {
    return get("/stand-in/qr").getAsJsonArray();
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Runs the main looper until the condition holds (answers arrive on other threads). */
  static void await(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
      idle();
      Thread.sleep(20);
    }
    assertTrue("not in time", done.getAsBoolean());
  }
}
