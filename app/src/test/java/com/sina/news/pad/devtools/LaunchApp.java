package com.sina.news.pad.devtools;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.os.Looper;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import com.sina.news.pad.StandIn;
import app.resources6.ViewIds;
import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test: the body that {@link RunApp} runs inside a Robolectric sandbox. Starts whatever the
 * manifest names as launcher activity, prints its view tree and, in native graphics mode, writes
 * a PNG; then, as a user on the first run, waits for the privacy prompt, agrees, and prints the
 * screen that opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class LaunchApp {
  @Test
  public void run() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    StandIn.pointAppAt(app);
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    Class<? extends Activity> cls =
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    System.out.println("application: " + app.getClass().getName() + ", launcher: " + cls.getName());
    try (ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, launch).setup().visible()) {
      View root = c.get().getWindow().getDecorView();
      dump(root, "  ");
      if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
        File out = new File(System.getProperty("screenshot.dir", "target/screenshots"), "RunApp-" + cls.getSimpleName() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
          bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
      }
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
      DialogFragment prompt = c.get() instanceof FragmentActivity
          ? (DialogFragment) ((FragmentActivity) c.get()).getSupportFragmentManager().findFragmentByTag("privacy_first")
          : null;
      if (prompt == null) return;
      System.out.println("privacy prompt:");
      dump(prompt.requireView(), "  ");
      prompt.requireView().findViewById(ViewIds.bt_agree).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      Intent next = shadowOf(c.get()).getNextStartedActivity();
      if (next == null) return;
      Class<? extends Activity> home = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
      try (ActivityController<? extends Activity> h = Robolectric.buildActivity(home, next).setup().visible()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        System.out.println("agreed, opened " + home.getName() + ":");
        dump(h.get().getWindow().getDecorView(), "  ");
      }
    }
  }

  private static void dump(View v, String indent) {
    String id = v.getId() == View.NO_ID ? "" : " #" + Integer.toHexString(v.getId());
    String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
    System.out.println(indent + v.getClass().getSimpleName() + id + text
        + " " + v.getWidth() + "x" + v.getHeight());
    if (v instanceof ViewGroup && indent.length() < 40) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
    }
  }
}
