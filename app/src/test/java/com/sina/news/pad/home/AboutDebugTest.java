package com.sina.news.pad.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelvotor.module.homepage.ui.activity.DebugActivity;
import com.pelvotor.module.homepage.ui.fragment.PrivacyFragment;
import com.pelvotor.module.homepage.ui.v4.activity.HomeActivity;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.resources6.ViewIds;
import debug.DebugSwitch;
import dialogs.H5EditDialog;

/** The about page inside the home, and the debug page its version opens. */
@RunWith(RobolectricTestRunner.class)
public class AboutDebugTest {
  private final Application app = RuntimeEnvironment.getApplication();

  private static View openAbout(HomeActivity home) {
    home.openPage("/app/about.pg", null, null);
    Homes.advance(0);
    return HomeV4Test.pages(home).findFragmentByTag("/app/about.pg").requireView();
  }

  @Test
  public void aboutShowsVersionAndCopyrightAndItsLinksOpenTheWebPagesInTheHome() throws Exception {
    HomeActivity home = HomeV4Test.openHome().get();
    View about = openAbout(home);
    assertEquals("7.5.1", ((TextView) about.findViewById(ViewIds.tv_about_version)).getText().toString());
    int year = Math.max(Calendar.getInstance().get(Calendar.YEAR), 2023);
    assertTrue(((TextView) about.findViewById(ViewIds.sina_copyright)).getText().toString().contains(String.valueOf(year)));

    Thread.sleep(600);
    about.findViewById(ViewIds.user_privacy).performClick();
    Homes.advance(0);
    Fragment web = HomeV4Test.pages(home).findFragmentByTag("/app/privacy.fg");
    assertTrue(web instanceof PrivacyFragment);
    assertEquals("https://news.example/activities/hd_privacy2.d.html", web.getArguments().getString("url"));
    home.onBackPressed();
    Homes.advance(0);

    Thread.sleep(600);
    about.findViewById(ViewIds.tv_record_num).performClick();
    Homes.advance(0);
    assertEquals("https://beian.miit.gov.cn/",
        HomeV4Test.pages(home).findFragmentByTag("/app/icp.fg").getArguments().getString("url"));
  }

  @Test
  public void fiveQuickTapsOnTheVersionOpenTheDebugPageThroughTheDialog() throws Exception {
    HomeActivity home = HomeV4Test.openHome().get();
    View version = openAbout(home).findViewById(ViewIds.tv_about_version);
    for (int i = 0; i < 5; i++) {
      version.performClick();
    }
    assertFalse(ShadowDialog.getLatestDialog() instanceof H5EditDialog);
    version.performClick();
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog instanceof H5EditDialog && dialog.isShowing());
    dialog.findViewById(ViewIds.custom_h5_test_dialog_button_right).performClick();
    assertFalse(dialog.isShowing());
    assertEquals(DebugActivity.class.getName(), Homes.nextStarted(home).getComponent().getClassName());
  }

  @Test
  public void debugPageShowsTheBuildAndSwitchesToTheTestApi() throws Exception {
    DebugActivity debug = (DebugActivity) Homes.open(new Intent(app, DebugActivity.class)).get();
    String info = ((TextView) debug.findViewById(ViewIds.tv_debug_content_info)).getText().toString();
    assertTrue(info.contains("<version_name>: 7.5.1-pad"));
    assertTrue(info.contains("<version_code>: 851"));
    assertTrue(DebugSwitch.isOnlineApi());
    assertTrue(((RadioButton) debug.findViewById(ViewIds.rb_debug_online_api)).isChecked());

    ((RadioButton) debug.findViewById(ViewIds.rb_debug_test_api)).setChecked(true);
    debug.findViewById(ViewIds.tv_debug_confirm).performClick();
    assertFalse(DebugSwitch.isOnlineApi());
    assertEquals("on", app.getSharedPreferences("application", 0).getString("debug_mode", ""));
    assertTrue(debug.isFinishing());
  }
}
