package com.sina.news.pad.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.pelvotor.module.homepage.ui.activity.PrivacyActivity;
import com.pelvotor.module.homepage.ui.fragment.IcpQueryFragment;
import com.pelvotor.module.homepage.ui.v4.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.resources6.StringIds;
import app.resources6.ViewIds;
import navigation.Navigator;
import router.UrlRouter;

/** The privacy/agreement page and the ICP query page: WebViews over the given address. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
  private static final String AGREEMENT = "https://news.example/activities/hd_agreement2.d.html";
  private final Application app = RuntimeEnvironment.getApplication();

  private static WebView webView(View page) {
    return (WebView) ((ViewGroup) page.findViewById(ViewIds.privacy_webview_layout)).getChildAt(0);
  }

  private PrivacyActivity openPrivacyPage() throws Exception {
    Navigator.openUrl(AGREEMENT);
    Intent intent = Homes.nextStarted();
    assertEquals(PrivacyActivity.class.getName(), intent.getComponent().getClassName());
    return (PrivacyActivity) Homes.open(intent).get();
  }

  @Test
  public void privacyPageLoadsItsAddressWithTheThemeAfterADelay() throws Exception {
    PrivacyActivity page = openPrivacyPage();
    WebView web = webView(page.getWindow().getDecorView());
    Homes.advance(100);
    assertEquals(null, shadowOf(web).getLastLoadedUrl());
    Homes.advance(200);
    assertEquals(AGREEMENT + "?theme=light", shadowOf(web).getLastLoadedUrl());
    assertEquals(View.GONE, page.findViewById(ViewIds.default_reloading).getVisibility());
  }

  @Test
  public void offlineThePageSaysSoAndReloadsOnTap() throws Exception {
    ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    android.net.NetworkInfo online = cm.getActiveNetworkInfo();
    shadowOf(cm).setActiveNetworkInfo(null);
    PrivacyActivity page = openPrivacyPage();
    Homes.advance(300);
    assertEquals(app.getString(StringIds.error_network), ShadowToast.getTextOfLatestToast());
    View reload = page.findViewById(ViewIds.default_reloading);
    assertEquals(View.VISIBLE, reload.getVisibility());
    assertEquals(null, shadowOf(webView(page.getWindow().getDecorView())).getLastLoadedUrl());

    shadowOf(cm).setActiveNetworkInfo(online);
    reload.performClick();
    Homes.advance(300);
    assertEquals(View.GONE, reload.getVisibility());
    assertEquals(AGREEMENT + "?theme=light", shadowOf(webView(page.getWindow().getDecorView())).getLastLoadedUrl());
  }

  @Test
  public void icpPageOpensInsideTheHomeAndLoadsItsAddressAsGiven() throws Exception {
    HomeActivity home = HomeV4Test.openHome().get();
    UrlRouter.openBrowser(home, "https://beian.miit.gov.cn/");
    Homes.advance(300);
    Fragment icp = HomeV4Test.pages(home).findFragmentByTag("/app/icp.fg");
    assertTrue(icp instanceof IcpQueryFragment);
    assertEquals("https://beian.miit.gov.cn/", shadowOf(webView(icp.requireView())).getLastLoadedUrl());
  }
}
