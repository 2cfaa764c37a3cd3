package com.sina.news.pad.weibo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvotor.module.weibo.R;
import com.pelvotor.module.weibo.card.bean.WeiboTextCardBean;
import com.pelvotor.module.weibo.home.ui.activity.WeiboProfileActivity;
import com.pelvotor.module.weibo.home.ui.fragment.WeiboImageListFragment;

import java.util.List;

import app.account2.UserManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.card.adapter.CardAdapter;

/** From a post to its author's profile, and from its pictures to the picture preview. */
@RunWith(RobolectricTestRunner.class)
public class WeiboProfileTest {
  private static final String DETAIL = "/weibo/weibo_detail.pg";

  @Before
  public void pointApp() {
    Weibo.pointApp();
    // The session store outlives a test; each one starts signed out.
    UserManager.INSTANCE.logout();
  }

  private static View openDetail(PageHost host, String mid) throws Exception {
    Bundle args = new Bundle();
    args.putString("mid", mid);
    host.startPage(DETAIL, args);
    View root = host.page(DETAIL).getView();
    Weibo.await(() -> root.findViewById(R.id.abl_weibo_detail).getVisibility() == View.VISIBLE);
    return root;
  }

  @Test
  public void authorsAvatarOpensTheProfileWithTheirCountsAndPosts() throws Exception {
    Weibo.signIn("1001");
    Intent profile;
    try (ActivityController<PageHost> c = Robolectric.buildActivity(PageHost.class).setup()) {
      View header = openDetail(c.get(), "4900000000000004").findViewById(R.id.ll_weibo_detail_header);
      header.findViewById(R.id.wua_user).performClick();
      profile = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
    assertEquals(WeiboProfileActivity.class.getName(), profile.getComponent().getClassName());
    assertEquals("旅行摄影师小林", profile.getStringExtra("nickname"));
    try (ActivityController<WeiboProfileActivity> c = Robolectric.buildActivity(WeiboProfileActivity.class, profile).setup()) {
      View root = c.get().getWindow().getDecorView();
      RecyclerView list = root.findViewById(R.id.news_recycle_view);
      Weibo.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
      assertEquals("旅行摄影师小林", ((TextView) root.findViewById(R.id.tv_media_name)).getText().toString());
      assertEquals("粉丝 8900", ((TextView) root.findViewById(R.id.tv_media_fans_num)).getText().toString());
      // User 1004 has 5 posts at the server, all on the first page.
      List<?> cards = ((CardAdapter<?>) list.getAdapter()).getData();
      assertEquals(5, cards.size());
      for (Object card : cards) {
        assertEquals("旅行摄影师小林", ((WeiboTextCardBean) card).getUser().getName());
      }
    }
  }

  @Test
  public void pictureTapOpensThePreviewAtThatPicture() throws Exception {
    try (ActivityController<PageHost> c = Robolectric.buildActivity(PageHost.class).setup()) {
      View root = openDetail(c.get(), "4900000000000003");
      RecyclerView images = root.findViewById(R.id.rv_weibo_detail_image_list);
      assertEquals(3, images.getAdapter().getItemCount());
      Thread.sleep(600);
      images.getChildAt(1).findViewById(R.id.iv_image).performClick();
      Fragment preview = c.get().page("/weibo/weibo_images.pg");
      assertTrue(preview instanceof WeiboImageListFragment);
      View page = preview.getView();
      assertEquals("2", ((TextView) page.findViewById(R.id.tv_num_current)).getText().toString());
      assertEquals("3", ((TextView) page.findViewById(R.id.tv_num_total)).getText().toString());
    }
  }
}
