package com.sina.news.pad.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Test support for the homes: the looper, the activities the app starts, opening them. */
final class Homes {
  private Homes() {
  }

  /** Runs the main looper on by the given time (the splash waits, web pages load late). */
  static void advance(long millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  /** Runs the main looper until the condition holds (answers arrive on OkHttp's threads). */
  static void await(String what, BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
    Assert.assertTrue(what + " not in time", done.getAsBoolean());
  }

  /** The activity the app started last, from any context, or null; taken off the list. */
  static Intent nextStarted() {
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  static Intent nextStarted(Activity from) {
    Intent intent = shadowOf(from).getNextStartedActivity();
    return intent != null ? intent : nextStarted();
  }

  private static final List<ActivityController<?>> opened = new ArrayList<>();

  /** Starts an activity the app asked for, through to resumed. */
  @SuppressWarnings("unchecked")
  static <T extends Activity> ActivityController<T> open(Intent intent) throws ClassNotFoundException {
    Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
    ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
    opened.add(c);
    return c;
  }

  /** Destroys what open() started, so its pages stop following the app's shared state. */
  static void closeAll() {
    opened.forEach(ActivityController::close);
    opened.clear();
  }
}
