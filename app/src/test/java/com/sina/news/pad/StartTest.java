package com.sina.news.pad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sina.news.pad.app.SinaHdApplication;
import com.sina.news.pad.ui.activity.PowerOnScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.AppInitializer;
import version.AppVersion;

/** The app starts as the manifest says: its Application and modules, then the splash screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
  @Test
  public void applicationFromManifestRunsItsModules() {
    Application app = RuntimeEnvironment.getApplication();
    assertTrue(app instanceof SinaHdApplication);
    // AppVersion is set when the module is created, AppInitializer's instance when its start() ran.
    assertEquals("7.5.1-pad", AppVersion.getVersionName());
    assertNotNull(AppInitializer.getInstance());
  }

  @Test
  public void literalIdsInTheCodeNameTheirResources() {
    android.content.res.Resources res = RuntimeEnvironment.getApplication().getResources();
    assertEquals("network_error", res.getResourceEntryName(app.drawables.StringResources.network_error));
    assertEquals("an_next", res.getResourceEntryName(app.drawables.IdResources.an_next));
  }

  @Test
  public void launcherShowsTheSplashLayout() {
    Application app = RuntimeEnvironment.getApplication();
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    assertEquals(PowerOnScreenActivity.class.getName(), launch.getComponent().getClassName());
    try (ActivityController<PowerOnScreenActivity> c =
        Robolectric.buildActivity(PowerOnScreenActivity.class, launch).setup()) {
      ViewGroup content = c.get().findViewById(android.R.id.content);
      ViewGroup root = (ViewGroup) content.getChildAt(0);
      assertTrue(root.getChildAt(0) instanceof ImageView);
      assertNotNull(((ImageView) root.getChildAt(0)).getDrawable());
    }
  }
}
