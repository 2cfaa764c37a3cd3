package com.sina.news.pad.weibo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.pelvotor.lib.base.manager.user.bean.User;
import com.sina.news.pad.StandIn;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Assert;
import org.robolectric.RuntimeEnvironment;

import app.account2.UserManager;

/** Weibo test support: the app on the stand-in server, a signed-in user, waiting, finding views. */
final class Weibo {
  static void pointApp() {
    StandIn.pointAppAt(RuntimeEnvironment.getApplication());
  }

  /** Signs the given data user in the way the QR flow ends: the server's SUB for that user is the gsid. */
  static void signIn(String uid) throws Exception {
    String sub = StandIn.qrSession(uid);
    User user = new User();
    user.setId(Long.parseLong(uid));
    user.setIdstr(uid);
    user.setGsid(sub);
    UserManager.INSTANCE.setUser(user);
  }

  static JsonObject get(String path) {
    return StandIn.get(path).getAsJsonObject();
  }

  /** Runs the main looper until the condition holds (answers arrive on the network threads). */
  static void await(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
    Assert.assertTrue("not in time", done.getAsBoolean());
  }

  static <T extends View> List<T> find(View root, Class<T> type) {
    List<T> out = new ArrayList<>();
    collect(root, type, out);
    return out;
  }

  private static <T extends View> void collect(View v, Class<T> type, List<T> out) {
    if (type.isInstance(v)) {
      out.add(type.cast(v));
    }
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        collect(((ViewGroup) v).getChildAt(i), type, out);
      }
    }
  }
}
