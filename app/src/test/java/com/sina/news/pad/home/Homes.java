package com.sina.news.pad.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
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

  /** A page for routes whose own page is not the subject of a test. */
  public static class Page extends Fragment {
  }

  private static final Map<String, String> replaced = new HashMap<>();

  /** Answers the given routes with a plain Page (its arguments are the route's values). */
  @SuppressWarnings("unchecked")
  static void plainPages(String... paths) throws ReflectiveOperationException {
    Field field = Class.forName("router.RouteTable").getDeclaredField("ROUTES");
    field.setAccessible(true);
    Map<String, String> routes = (Map<String, String>) field.get(null);
    for (String path : paths) {
      replaced.putIfAbsent(path, routes.get(path));
      routes.put(path, Page.class.getName());
    }
  }

  /** Gives the routes plainPages() replaced back their own pages. */
  @SuppressWarnings("unchecked")
  static void ownPages() throws ReflectiveOperationException {
    Field field = Class.forName("router.RouteTable").getDeclaredField("ROUTES");
    field.setAccessible(true);
    ((Map<String, String>) field.get(null)).putAll(replaced);
    replaced.clear();
  }

  /** The activity the app started last, from any context, or null; taken off the list. */
  static Intent nextStarted() {
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  static Intent nextStarted(Activity from) {
    Intent intent = shadowOf(from).getNextStartedActivity();
    return intent != null ? intent : nextStarted();
  }

  /** Starts an activity the app asked for, through to resumed. */
  @SuppressWarnings("unchecked")
  static <T extends Activity> ActivityController<T> open(Intent intent) throws ClassNotFoundException {
    Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
    return Robolectric.buildActivity(type, intent).setup();
  }
}
