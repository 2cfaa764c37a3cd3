package com.sina.news.pad.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.misc.AppUpdateChecker;
import app.resources6.ViewIds;
import appstore.AppStoreProvider;
import dialogs.UpdateDialog;

/** The update check the V2 home runs at start, against the vendor app store's listing. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
  private static final String LISTED_AS = "com.example.news.pad";
  private final Application app = RuntimeEnvironment.getApplication();

  @Before
  public void freshChecker() throws Exception {
    AppStoreProvider.withdraw(LISTED_AS);
    Field instance = AppUpdateChecker.class.getDeclaredField("instance");
    instance.setAccessible(true);
    instance.set(null, null);
  }

  @After
  public void tearDown() throws Exception {
    Homes.closeAll();
    freshChecker();
  }

  @Test
  public void noNewerVersionInTheStoreShowsNoDialog() throws Exception {
    HomeV2Test.openHomeV2();
    assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
    assertTrue(app.getSharedPreferences("sinanews.application", 0).getLong("request_app__store_timestamp", 0) > 0);
  }

  @Test
  public void aNewerVersionInTheStoreShowsTheUpdateDialogWhichOpensTheStore() throws Exception {
    AppStoreProvider.publish(LISTED_AS, 900, "7.6.0", "52MB", "新功能", 0);
    HomeV2Test.openHomeV2();
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog instanceof UpdateDialog && dialog.isShowing());
    String info = ((TextView) dialog.findViewById(ViewIds.tv_update_info)).getText().toString();
    assertTrue(info.contains("7.6.0") && info.contains("52MB") && info.contains("新功能"));
    dialog.findViewById(ViewIds.btn_update_right_now).performClick();
    assertFalse(dialog.isShowing());
    Intent store = Homes.nextStarted();
    assertEquals("com.sgm.appstore.module.main.MainActivity", store.getComponent().getClassName());
  }

  @Test
  public void theStoreIsAskedAtMostOnceADay() throws Exception {
    HomeV2Test.openHomeV2();
    AppStoreProvider.publish(LISTED_AS, 900, "7.6.0", "52MB", "新功能", 0);
    AppUpdateChecker.getInstance(app).checkUpdate();
    assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
  }

  @Test
  public void aForcedReleaseIsLeftToTheStore() throws Exception {
    AppStoreProvider.publish(LISTED_AS, 900, "7.6.0", "52MB", "新功能", 1);
    HomeV2Test.openHomeV2();
    assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
  }
}
