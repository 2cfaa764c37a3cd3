package com.sina.news.pad.baseui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.lib.widget.emptyview.CommonLoadingView;
import com.sina.news.pad.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseScreenTest {
  @Test
  public void screenShowsLoadingThenItsContent() {
    try (ActivityController<BaseUiScreen> c = Robolectric.buildActivity(BaseUiScreen.class).setup()) {
      BaseUiScreen screen = c.get();
      View overlay = (View) screen.findViewById(R.id.view_common_loading).getParent();
      assertTrue(screen.isLoading());
      assertEquals(View.VISIBLE, overlay.getVisibility());
      // the content is in place, under the overlay (added after it, so drawn over it)
      ViewGroup content = screen.findViewById(R.id.layout_content);
      assertTrue(content.indexOfChild((View) screen.findViewById(R.id.tv_weibo_footer).getParent()) < content.indexOfChild(overlay));
      assertEquals("baseui", ((TextView) screen.findViewById(R.id.tv_common_center_title)).getText().toString());

      screen.disLoading();
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
      assertFalse(screen.isLoading());
      assertEquals(View.GONE, overlay.getVisibility());
      assertTrue(screen.findViewById(R.id.tv_weibo_footer).isShown());
    }
  }

  @Test
  public void emptyPanelOffersRefresh() {
    try (ActivityController<BaseUiScreen> c = Robolectric.buildActivity(BaseUiScreen.class).setup()) {
      BaseUiScreen screen = c.get();
      List<Integer> refreshes = new ArrayList<>();
      screen.setRefreshCallback(refreshes::add);
      screen.showEmpty(null);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
      CommonLoadingView panel = screen.findViewById(R.id.view_common_loading);
      assertTrue(panel.emptyView.isShown());
      assertEquals(screen.getString(R.string.widgets_empty_no_data), panel.emptyView.messageView.getText().toString());
      assertTrue(screen.findViewById(R.id.rl_common_empty).performClick());
      assertEquals(List.of(0), refreshes);
    }
  }

  @Test
  public void errorWaitsForTheLoadingMinimumThenRefreshes() {
    try (ActivityController<BaseUiScreen> c = Robolectric.buildActivity(BaseUiScreen.class).setup()) {
      BaseUiScreen screen = c.get();
      List<Integer> refreshes = new ArrayList<>();
      screen.setRefreshCallback(refreshes::add);
      screen.showLoading();
      screen.showError("boom");
      CommonLoadingView panel = screen.findViewById(R.id.view_common_loading);
      assertFalse(panel.errorView.isShown());
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
      assertTrue(panel.errorView.isShown());
      assertFalse(panel.emptyView.isShown());
      assertEquals("boom", ((TextView) screen.findViewById(R.id.tv_common_error_msg)).getText().toString());
      assertTrue(screen.findViewById(R.id.rl_common_error).performClick());
      assertEquals(List.of(0), refreshes);
    }
  }
}
