package com.sina.news.pad.weibo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.pelvotor.module.weibo.R;
import com.pelvotor.module.weibo.card.bean.WeiboCardImageBean;
import com.pelvotor.module.weibo.home.ui.fragment.WeiboImageListFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.weibo.data.WeiboImageDataSource;
import router.UrlRouter;

/** A post's pictures in the preview: opened at the tapped one, paged with its counter, closed by back. */
@RunWith(RobolectricTestRunner.class)
public class WeiboImagePreviewTest {
  private static final String ROUTE = "/weibo/weibo_images.pg";

  private static List<WeiboCardImageBean> pictures(int n) {
    List<WeiboCardImageBean> out = new ArrayList<>();
    for (int i = 1; i <= n; i++) {
      WeiboCardImageBean bean = new WeiboCardImageBean();
      bean.setImageId("p" + i);
      bean.setImageUrl("http://127.0.0.1:9/thumbnail/p" + i + ".jpg", "http://127.0.0.1:9/bmiddle/p" + i + ".jpg",
          "http://127.0.0.1:9/large/p" + i + ".jpg");
      out.add(bean);
    }
    return out;
  }

  @Test
  public void previewOpensAtTheTappedPictureAndCountsAsItPages() {
    try (ActivityController<PageHost> c = Robolectric.buildActivity(PageHost.class).setup()) {
      UrlRouter.openImagePreview(c.get(), 1, WeiboImageDataSource.create(pictures(3)));
      Fragment preview = c.get().page(ROUTE);
      assertTrue(preview instanceof WeiboImageListFragment);
      View page = preview.getView();
      ViewPager pager = page.findViewById(R.id.vp_images_content);
      TextView current = page.findViewById(R.id.tv_num_current);
      assertEquals(3, pager.getAdapter().getCount());
      assertEquals(1, pager.getCurrentItem());
      assertEquals("2", current.getText().toString());
      assertEquals("3", ((TextView) page.findViewById(R.id.tv_num_total)).getText().toString());

      pager.setCurrentItem(2, false);
      assertEquals("3", current.getText().toString());

      page.findViewById(R.id.back_button).performClick();
      assertEquals(null, c.get().page(ROUTE));
    }
  }
}
