package com.sina.news.pad.baseui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.sina.news.hd.skin.SkinManager;
import com.sina.news.hd.skin.SkinResourceResolver;
import com.sina.news.pad.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SkinTest {
  @Test
  public void nightModeRepaintsRecordedViewsWithTheDarkPack() {
    Application app = RuntimeEnvironment.getApplication();
    assertEquals("skin/light", SkinManager.getInstance().getSkinPath());
    try (ActivityController<BaseUiScreen> c = Robolectric.buildActivity(BaseUiScreen.class).setup()) {
      // the base layout's root has background @color/activity_background, recorded when inflated
      View root = ((ViewGroup) c.get().findViewById(android.R.id.content)).getChildAt(0);
      int light = ((ColorDrawable) root.getBackground()).getColor();

      RuntimeEnvironment.setQualifiers("+night");
      app.onConfigurationChanged(app.getResources().getConfiguration());

      assertEquals("skin/dark", SkinManager.getInstance().getSkinPath());
      SkinResourceResolver resolver = (SkinResourceResolver) SkinManager.getInstance().getResourceResolver();
      assertEquals("com.sina.news.hd.skin.dark", resolver.getSkinPackage());
      int dark = resolver.getSkinResources().getColor(com.sina.news.hd.skin.dark.R.color.activity_background, null);
      assertNotEquals(light, dark);
      assertEquals(dark, ((ColorDrawable) root.getBackground()).getColor());
      // the status bar follows the skin too (BaseActivity's skin observer)
      assertEquals(dark, c.get().getWindow().getStatusBarColor());
    }
  }

  @Test
  public void colourMissingFromThePackComesFromTheApp() {
    Application app = RuntimeEnvironment.getApplication();
    SkinResourceResolver resolver = (SkinResourceResolver) SkinManager.getInstance().getResourceResolver();
    assertEquals(app.getColor(R.color.feed_item_text_selected), resolver.getInteger(R.color.feed_item_text_selected));
  }
}
