package com.sina.news.pad.feed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Assert;

/** A screen that shows one page of the app, as a home screen holds it. */
public class FeedHost extends FragmentActivity {
  static final int CONTENT = View.generateViewId();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FrameLayout content = new FrameLayout(this);
    content.setId(CONTENT);
    setContentView(content);
  }

  void show(Fragment page) {
    getSupportFragmentManager().beginTransaction().add(CONTENT, page).commitNow();
  }

  /** Runs the main looper (delayed posts too) until the condition holds; answers come on OkHttp's threads. */
  static void await(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(20);
    }
    Assert.assertTrue("not in time", done.getAsBoolean());
  }
}
