package com.sina.news.pad.weibo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.JsonObject;
import com.pelvotor.module.weibo.R;
import com.pelvotor.module.weibo.card.view.WeiboCardCommentBar;
import com.pelvotor.module.weibo.card.view.WeiboContentTextView;
import com.pelvotor.module.weibo.detail.bean.WeiboCommentDataBean;
import com.pelvotor.module.weibo.detail.ui.fragment.WeiboDetailFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.account2.UserManager;
import app.weibo.adapter2.CommentAdapter;

/** The detail page: a post by mid, its comments page by page, praise and repost at the server. */
@RunWith(RobolectricTestRunner.class)
public class WeiboDetailTest {
  private static final String ROUTE = "/weibo/weibo_detail.pg";

  @Before
  public void pointApp() {
    Weibo.pointApp();
    // The session store outlives a test; each one starts signed out.
    UserManager.INSTANCE.logout();
  }

  private static Fragment open(PageHost host, String mid) throws Exception {
    Bundle args = new Bundle();
    args.putString("mid", mid);
    host.startPage(ROUTE, args);
    Fragment page = host.page(ROUTE);
    assertTrue(page instanceof WeiboDetailFragment);
    View root = page.getView();
    Weibo.await(() -> root.findViewById(R.id.abl_weibo_detail).getVisibility() == View.VISIBLE);
    return page;
  }

  private static int comments(View root) {
    RecyclerView list = root.findViewById(R.id.news_recycle_view);
    return ((CommentAdapter) list.getAdapter()).getComments() == null ? 0
        : ((CommentAdapter) list.getAdapter()).getComments().size();
  }

  @Test
  public void detailShowsThePostAndPagesItsComments() throws Exception {
    try (ActivityController<PageHost> c = Robolectric.buildActivity(PageHost.class).setup()) {
      View root = open(c.get(), "4900000000000001").getView();
      WeiboContentTextView text = root.findViewById(R.id.tv_weibo_detail_text_content);
      assertTrue(text.getText().toString().startsWith("周末车友自驾活动报名开始啦"));
      // 12 comments on this post at the server: 10 on the first page, the other 2 on the next.
      WeiboCardCommentBar bar = root.findViewById(R.id.ll_weibo_detail_comment_bar);
      assertEquals("12", ((TextView) bar.findViewById(R.id.tv_comment_num)).getText().toString());
      Weibo.await(() -> comments(root) == 10);
      SwipeToLoadLayout swipe = root.findViewById(R.id.stl_weibo_detail_comment);
      swipe.setLoadingMore(true);
      Weibo.await(() -> comments(root) == 12);
    }
  }

  @Test
  public void praiseBySignedInUserRaisesTheCountAtTheServerAndOnThePage() throws Exception {
    Weibo.signIn("1002");
    String mid = "4900000000000002";
    int before = Weibo.get("/2/statuses/show?id=" + mid).get("attitudes_count").getAsInt();
    try (ActivityController<PageHost> c = Robolectric.buildActivity(PageHost.class).setup()) {
      View root = open(c.get(), mid).getView();
      WeiboCardCommentBar bar = root.findViewById(R.id.ll_weibo_detail_comment_bar);
      assertEquals(before, bar.getPraiseNum());
      bar.findViewById(R.id.ll_praise).performClick();
      Weibo.await(() -> bar.getPraiseState());
      assertEquals(before + 1, bar.getPraiseNum());
      JsonObject status = Weibo.get("/2/statuses/show?id=" + mid + "&gsid=" + UserManager.INSTANCE.getGsid());
      assertEquals(before + 1, status.get("attitudes_count").getAsInt());
      assertTrue(status.get("liked").getAsBoolean());
    }
  }

  @Test
  public void praiseWhenSignedOutOpensTheLoginDialogAndSendsNothing() throws Exception {
    String mid = "4900000000000003";
    int before = Weibo.get("/2/statuses/show?id=" + mid).get("attitudes_count").getAsInt();
    try (ActivityController<PageHost> c = Robolectric.buildActivity(PageHost.class).setup()) {
      Fragment page = open(c.get(), mid);
      WeiboCardCommentBar bar = page.getView().findViewById(R.id.ll_weibo_detail_comment_bar);
      assertNull(page.getChildFragmentManager().findFragmentByTag("LoginDialog"));
      bar.findViewById(R.id.ll_praise).performClick();
      page.getChildFragmentManager().executePendingTransactions();
      assertNotNull(page.getChildFragmentManager().findFragmentByTag("LoginDialog"));
      assertEquals(before, Weibo.get("/2/statuses/show?id=" + mid).get("attitudes_count").getAsInt());
    }
  }

  @Test
  public void repostConfirmedBySignedInUserRaisesTheRepostCountAtTheServerAndOnTheBar() throws Exception {
    Weibo.signIn("1005");
    String mid = "4900000000000005";
    int before = Weibo.get("/2/statuses/show?id=" + mid).get("reposts_count").getAsInt();
    try (ActivityController<PageHost> c = Robolectric.buildActivity(PageHost.class).setup()) {
      Fragment page = open(c.get(), mid);
      WeiboCardCommentBar bar = page.getView().findViewById(R.id.ll_weibo_detail_comment_bar);
      assertEquals(before, bar.getRepostNum());
      bar.findViewById(R.id.ll_repost).performClick();
      page.getChildFragmentManager().executePendingTransactions();
      DialogFragment confirm = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("RepostDialog");
      confirm.requireView().findViewById(R.id.tv_dialog_positive).performClick();
      Weibo.await(() -> bar.getRepostNum() == before + 1);
      assertEquals(before + 1, Weibo.get("/2/statuses/show?id=" + mid).get("reposts_count").getAsInt());
    }
  }

  @Test
  public void commentLikeBySignedInUserIsKeptAtTheServerAndShownOnTheComment() throws Exception {
    Weibo.signIn("1005");
    String mid = "4900000000000001";
    try (ActivityController<PageHost> c = Robolectric.buildActivity(PageHost.class).setup()) {
      View root = open(c.get(), mid).getView();
      Weibo.await(() -> comments(root) == 10);
      RecyclerView list = root.findViewById(R.id.news_recycle_view);
      WeiboCommentDataBean first = ((CommentAdapter) list.getAdapter()).getComments().get(0);
      int likes = first.getPraiseNum();
      list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_praise).performClick();
      Weibo.await(first::getPraised);
      assertEquals(likes + 1, first.getPraiseNum());
      JsonObject comment = Weibo.get("/2/comments/show?id=" + mid + "&gsid=" + UserManager.INSTANCE.getGsid())
          .getAsJsonArray("comments").get(0).getAsJsonObject();
      assertTrue(comment.get("liked").getAsBoolean());
    }
  }

  @Test
  public void unknownPostShowsTheEmptyView() throws Exception {
    try (ActivityController<PageHost> c = Robolectric.buildActivity(PageHost.class).setup()) {
      Bundle args = new Bundle();
      args.putString("mid", "4900000000000999");
      c.get().startPage(ROUTE, args);
      View root = c.get().page(ROUTE).getView();
      Weibo.await(() -> root.findViewById(R.id.weibo_detail_empty).getVisibility() == View.VISIBLE);
    }
  }
}
