package com.sina.news.pad.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.fragment.app.DialogFragment;

import com.pelvotor.module.homepage.ui.activity.PrivacyActivity;
import com.pelvotor.module.homepage.ui.v4.activity.HomeActivity;
import com.sina.news.pad.ui.activity.PowerOnScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.device.DeviceInfo;
import app.resources6.ViewIds;
import app.store.PrefKey;

/** The splash from the launcher: the privacy prompt on the first run, the stored choice later. */
@RunWith(RobolectricTestRunner.class)
public class SplashPrivacyTest {
  private final Application app = RuntimeEnvironment.getApplication();

  private SharedPreferences tips() {
    return app.getSharedPreferences(PrefKey.USER_PRIVACY_TIPS.getPrefName(), 0);
  }

  private ActivityController<PowerOnScreenActivity> launch() {
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    return Robolectric.buildActivity(PowerOnScreenActivity.class, launch).setup();
  }

  private DialogFragment prompt(PowerOnScreenActivity splash) {
    return (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("privacy_first");
  }

  @Test
  public void firstRunShowsThePromptAfterTheDelayAndAgreeOpensTheHome() {
    ActivityController<PowerOnScreenActivity> c = launch();
    Homes.advance(1000);
    assertNull(prompt(c.get()));
    Homes.advance(600);
    DialogFragment dialog = prompt(c.get());
    assertNotNull(dialog);
    dialog.requireView().findViewById(ViewIds.bt_agree).performClick();
    Homes.advance(0);
    assertEquals("user_agree", tips().getString("selection", ""));
    assertFalse(DeviceInfo.isRestricted());
    assertEquals(HomeActivity.class.getName(), Homes.nextStarted(c.get()).getComponent().getClassName());
    assertTrue(c.get().isFinishing());
  }

  @Test
  public void onlyBrowseOpensTheHomeWithTheRestrictionKept() {
    ActivityController<PowerOnScreenActivity> c = launch();
    Homes.advance(1600);
    prompt(c.get()).requireView().findViewById(ViewIds.bt_disagree).performClick();
    Homes.advance(0);
    assertEquals("user_disagree", tips().getString("selection", ""));
    assertTrue(DeviceInfo.isRestricted());
    assertEquals(HomeActivity.class.getName(), Homes.nextStarted(c.get()).getComponent().getClassName());
  }

  @Test
  public void theLinksOpenTheAgreementAndPrivacyPagesAndTheSplashStays() {
    ActivityController<PowerOnScreenActivity> c = launch();
    Homes.advance(1600);
    DialogFragment dialog = prompt(c.get());
    dialog.requireView().findViewById(ViewIds.tv_user_protocol).performClick();
    Intent page = Homes.nextStarted(c.get());
    assertEquals(PrivacyActivity.class.getName(), page.getComponent().getClassName());
    assertTrue(page.getStringExtra("url").endsWith("/hd_agreement2.d.html"));
    dialog.requireView().findViewById(ViewIds.tv_user_privacy).performClick();
    Intent other = Homes.nextStarted(c.get());
    assertEquals(PrivacyActivity.class.getName(), other.getComponent().getClassName());
    assertTrue(other.getStringExtra("url").endsWith("/hd_privacy2.d.html"));
    assertFalse(c.get().isFinishing());
    assertTrue(dialog.isAdded());
  }

  @Test
  public void secondRunReplaysTheStoredChoiceOnceThenRunsGoStraightHome() {
    ActivityController<PowerOnScreenActivity> first = launch();
    Homes.advance(1600);
    prompt(first.get()).requireView().findViewById(ViewIds.bt_agree).performClick();
    Homes.advance(0);
    Homes.nextStarted(first.get());
    assertFalse(tips().getBoolean("sp_value_protocol_click_executed", false));

    ActivityController<PowerOnScreenActivity> second = launch();
    Homes.advance(1600);
    assertNull(prompt(second.get()));
    assertTrue(tips().getBoolean("sp_value_protocol_click_executed", false));
    assertEquals(HomeActivity.class.getName(), Homes.nextStarted(second.get()).getComponent().getClassName());

    ActivityController<PowerOnScreenActivity> third = launch();
    Homes.advance(1600);
    assertNull(prompt(third.get()));
    assertEquals(HomeActivity.class.getName(), Homes.nextStarted(third.get()).getComponent().getClassName());
    assertTrue(third.get().isFinishing());
  }
}
