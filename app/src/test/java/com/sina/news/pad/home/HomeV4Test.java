package com.sina.news.pad.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelvotor.module.homepage.ui.fragment.AboutFragment;
import com.pelvotor.module.homepage.ui.fragment.PrivacyFragment;
import com.pelvotor.module.homepage.ui.v4.activity.HomeActivity;
import com.pelvotor.module.homepage.ui.v4.fragment.HomeContentFragment;
import com.pelvotor.module.homepage.ui.v4.fragment.HomePageFragment;
import com.news.hd.user_lib.dialog.LoginDialog;
import com.pelvotor.lib.base.base.bean.ChannelBean;
import com.pelvotor.module.mine.ui.fragment.MineFragment;
import com.pelvotor.module.weibo.home.v4.fragment.WeiboHomeFragment;
import com.sina.news.pad.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.account2.UserManager;
import app.config2.ConfigManager;
import app.res.IdRes;
import app.resources6.ViewIds;
import router.Router;

/** The v4 home, opened by its route: its page, the session it starts, pages inside it. */
@RunWith(RobolectricTestRunner.class)
public class HomeV4Test {
  private final Application app = RuntimeEnvironment.getApplication();

  /** Opens the home by its route, with its own tab pages. */
  static ActivityController<HomeActivity> openHome() throws Exception {
    Router.getInstance().build("/main/home_page.pg").navigation();
    Intent intent = Homes.nextStarted();
    assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
    ActivityController<HomeActivity> c = Homes.open(intent);
    Homes.advance(0);
    return c;
  }

  @After
  public void close() {
    Homes.closeAll();
  }

  static FragmentManager pages(HomeActivity home) {
    return home.getSupportFragmentManager().findFragmentByTag("/main/home_page.fg").getChildFragmentManager();
  }

  @Test
  public void homeShowsItsPageAndFetchesTheConfigAndAGuestSessionAtStart() throws Exception {
    StandIn.pointAppAt(app);
    UserManager.INSTANCE.setGuestInfo(null);
    ConfigManager.getConfigData().setValue(null);
    HomeActivity home = openHome().get();
    assertTrue(home.getSupportFragmentManager().findFragmentByTag("/main/home_page.fg") instanceof HomePageFragment);
    Homes.await("guest session", () -> UserManager.hasGuest());
    Homes.await("config", () -> ConfigManager.getConfigData().getValue() != null);
    String gsid = UserManager.INSTANCE.getGsid();
    assertTrue(gsid.startsWith("G"));
    assertTrue(app.getSharedPreferences("HD_USER", 0).getString("com.sina.news.pad.key_guest_info", "").contains(gsid));
    assertEquals("头条", ConfigManager.getConfigData().getValue().getNews().get(0).getTitle());
  }

  @Test
  public void withTheServerOutOfReachTheHomeStartsOnTheBundledConfig() throws Exception {
    StandIn.pointAppAt(app);
    app.getSharedPreferences("application", 0).edit().putString("config_host", "http://127.0.0.1:9").commit();
    ConfigManager.getConfigData().setValue(null);
    openHome();
    Homes.await("config", () -> ConfigManager.getConfigData().getValue() != null);
    assertEquals("news_toutiao", ConfigManager.getConfigData().getValue().getNews().get(0).getColumn());
  }

  @Test
  public void pagesOpenInsideTheHomeAndBackClosesThemOneByOne() throws Exception {
    HomeActivity home = openHome().get();
    home.openPage("/app/about.pg", null, null);
    Homes.advance(0);
    Fragment about = pages(home).findFragmentByTag("/app/about.pg");
    assertTrue(about instanceof AboutFragment);
    Bundle args = new Bundle();
    args.putString("url", "https://news.example/activities/hd_agreement2.d.html");
    home.openPage("/app/privacy.fg", null, args);
    Homes.advance(0);
    Fragment web = pages(home).findFragmentByTag("/app/privacy.fg");
    assertTrue(web instanceof PrivacyFragment);
    assertTrue(about.isHidden());

    home.onBackPressed();
    Homes.advance(0);
    assertFalse(web.isAdded());
    assertFalse(about.isHidden());
    assertFalse(home.isFinishing());
    assertTrue(home.goBack());
    Homes.advance(0);
    assertFalse(about.isAdded());
    assertFalse(home.goBack());
  }

  @Test
  public void theFourTabsOpenTheirPagesAndTheBarOpensSettingsAndLogin() throws Exception {
    HomeActivity home = openHome().get();
    Fragment content = pages(home).findFragmentByTag("/main/home_content.fg");
    assertTrue(content instanceof HomeContentFragment);
    View view = content.requireView();
    ViewGroup tabs = (ViewGroup) ((ViewGroup) view.findViewById(ViewIds.tab_home)).getChildAt(0);
    assertEquals(4, tabs.getChildCount());
    ViewPager2 pager = view.findViewById(ViewIds.vp_tab_content);
    assertEquals(4, pager.getAdapter().getItemCount());
    Homes.advance(0);
    Fragment first = content.getChildFragmentManager().findFragmentByTag("f" + pager.getAdapter().getItemId(0));
    assertEquals("audio_weibo", ((ChannelBean) first.getArguments().getSerializable("channel")).getId());

    tabs.getChildAt(3).performClick();
    Homes.advance(0);
    assertEquals(3, pager.getCurrentItem());
    assertTrue(content.getChildFragmentManager().findFragmentByTag("f" + pager.getAdapter().getItemId(3)) instanceof WeiboHomeFragment);

    Thread.sleep(600);
    view.findViewById(ViewIds.iv_settings).performClick();
    Homes.advance(0);
    assertTrue(pages(home).findFragmentByTag("/mine/mine.pg") instanceof MineFragment);
    home.onBackPressed();
    Homes.advance(0);

    Thread.sleep(600);
    view.findViewById(ViewIds.iv_add_entry).performClick();
    Homes.advance(0);
    assertTrue(content.getChildFragmentManager().findFragmentByTag("login_dialog") instanceof LoginDialog);
    assertEquals(null, pages(home).findFragmentByTag("/weibo/weibo_post.pg"));
  }

  @Test
  @Config(qualifiers = "w1280dp-h800dp-land")
  public void aTabletScreenShowsThePlayerPanelAtTheBottomBelowTheContent() throws Exception {
    HomeActivity home = openHome().get();
    View panel = home.findViewById(IdRes.fl_player_panel_bottom);
    assertEquals(View.VISIBLE, panel.getVisibility());
    assertEquals(View.GONE, home.findViewById(IdRes.fl_player_panel).getVisibility());
    assertEquals(Math.round(64 * home.getResources().getDisplayMetrics().density), panel.getHeight());
    View content = home.findViewById(IdRes.fl_home_content);
    assertTrue(content.getHeight() > panel.getHeight());
    assertTrue(home.findViewById(ViewIds.tab_home).isShown());
  }

  @Test
  @Config(qualifiers = "w1920dp-h1080dp")
  public void aWideScreenShowsThePlayerPanelAtTheSide() throws Exception {
    HomeActivity home = openHome().get();
    assertEquals(View.VISIBLE, home.findViewById(IdRes.fl_player_panel).getVisibility());
    assertEquals(View.GONE, home.findViewById(IdRes.fl_player_panel_bottom).getVisibility());
  }
}
