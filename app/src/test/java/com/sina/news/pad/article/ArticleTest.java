package com.sina.news.pad.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.pelvotor.module.article.ui.activity.NewsArticleActivity;
import com.pelvotor.module.article.ui.activity.NewsArticleBrowserActivity;
import com.pelvotor.module.article.ui.activity.NewsArticlePicActivity;
import com.pelvotor.module.video.ui.activity.VideoFullScreenActivity;
import com.sina.news.article.browser.JavascriptBridge;
import com.sina.news.article.browser.SinaArticleWebView;
import com.sina.news.pad.R;
import com.sina.news.pad.StandIn;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWebView;

import router.Router;

/** The article page, the in-app browser and the picture viewer, opened by their routes against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest {
  private static final String NEWS = "toutiao-01-comos";

  @Before
  public void pointAtServer() {
    StandIn.pointAppAt(RuntimeEnvironment.getApplication());
  }

  /** The intent a route started (activities open from the application's context). */
  private static Intent opened(String path, String key, String value) {
    Router.getInstance().build(path).withString(key, value).withInt("newsFrom", 1).navigation();
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertNotNull("route " + path + " opened nothing", intent);
    return intent;
  }

  private static void await(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
    Assert.assertTrue("no answer in time", done.getAsBoolean());
  }

  private static SinaArticleWebView browserOf(Activity page) {
    return (SinaArticleWebView) ((ViewGroup) page.findViewById(R.id.browser_container)).getChildAt(0);
  }

  private static String pageData(SinaArticleWebView web) {
    ShadowWebView.LoadDataWithBaseURL load = shadowOf(web).getLastLoadDataWithBaseURL();
    return load == null ? null : load.data;
  }

  /** Records every script the page sends to its browser (several can go in one idle), still sending them on. */
  private static List<String> scriptsOf(NewsArticleActivity page, SinaArticleWebView web) {
    JavascriptBridge.ActionHandler fragment = (JavascriptBridge.ActionHandler) page.getSupportFragmentManager().getFragments().stream()
        .filter(f -> f instanceof JavascriptBridge.ActionHandler).findFirst().get();
    List<String> scripts = new CopyOnWriteArrayList<>();
    web.getmJavascriptBridge().setActionHandler(new JavascriptBridge.ActionHandler() {
      @Override public void executeCommand(String method, String data) { fragment.executeCommand(method, data); }
      @Override public void requestJavascriptAction(String js) { scripts.add(js); fragment.requestJavascriptAction(js); }
    });
    return scripts;
  }

  private static String contentLoad(List<String> scripts) {
    return scripts.stream().filter(js -> js.contains("content-load")).findFirst().orElse("");
  }

  @Test
  public void articleOpensByRouteAndRendersTheServersArticleInTheTemplate() throws Exception {
    Intent intent = opened("/article/article_content_activity.pg", "id", NEWS);
    assertEquals(NewsArticleActivity.class.getName(), intent.getComponent().getClassName());
    try (ActivityController<NewsArticleActivity> c = Robolectric.buildActivity(NewsArticleActivity.class, intent).setup()) {
      SinaArticleWebView web = browserOf(c.get());
      await(() -> pageData(web) != null);
      ShadowWebView.LoadDataWithBaseURL load = shadowOf(web).getLastLoadDataWithBaseURL();
      assertEquals("file:///android_asset/html/compindex.html", load.baseUrl);
      String html = load.data;
      assertTrue(html.contains("window.jsBridge.process"));
      assertFalse(html.contains("[JSON_DATA]"));
      assertTrue(html.contains("全国多地迎来降温 气象部门提醒注意出行安全"));
      assertTrue(html.contains("记者从有关部门了解到，相关工作正在有序推进。"));
      assertTrue(html.contains("/stand-in/media/pic/2.png"));
      assertEquals(View.VISIBLE, web.getVisibility());
      assertEquals("新华社", ((android.widget.TextView) c.get().findViewById(R.id.tv_top_user_name)).getText().toString());
    }
  }

  @Test
  public void bridgeReadyFlushesEventsAndAnImageClickOpensThePictureViewer() throws Exception {
    Intent intent = opened("/article/article_content_activity.pg", "id", NEWS);
    try (ActivityController<NewsArticleActivity> c = Robolectric.buildActivity(NewsArticleActivity.class, intent).setup()) {
      SinaArticleWebView web = browserOf(c.get());
      List<String> scripts = scriptsOf(c.get(), web);
      await(() -> pageData(web) != null);
      // recommendations arrive after the content and wait for the page to be ready
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      assertEquals("", contentLoad(scripts));

      web.getmJavascriptBridge().process("{\"method\":\"htmlReady\",\"screenInfo\":{\"height\":3000,\"isFold\":\"0\",\"realContentHeight\":3000}}");
      await(() -> !contentLoad(scripts).isEmpty());
      assertTrue(contentLoad(scripts).startsWith("javascript:try{window.listener.trigger(\"content-load\""));
      assertTrue(contentLoad(scripts).contains("新能源汽车下乡活动启动"));
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      assertEquals(View.GONE, c.get().findViewById(R.id.default_loading).getVisibility());

      String pic = StandIn.url() + "/stand-in/media/pic/2.png?w=640&h=400";
      web.getmJavascriptBridge().process("{\"method\":\"imgClick\",\"type\":\"pic\",\"data\":{\"pic\":\"" + pic + "\"}}");
      Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      assertEquals(NewsArticlePicActivity.class.getName(), viewer.getComponent().getClassName());
      assertEquals(pic, viewer.getStringExtra("picUrl"));

      try (ActivityController<NewsArticlePicActivity> v = Robolectric.buildActivity(NewsArticlePicActivity.class, viewer).setup()) {
        View still = v.get().findViewById(R.id.news_content_pic);
        assertEquals(View.VISIBLE, still.getVisibility());
        assertEquals(View.GONE, v.get().findViewById(R.id.news_content_gif).getVisibility());
        // the loading spinner goes once the picture has arrived
        await(() -> v.get().findViewById(R.id.default_loading).getVisibility() == View.GONE);
        still.performClick();
        assertTrue(v.get().isFinishing());
      }
    }
  }

  @Test
  public void recommendationClickOpensThatArticle() throws Exception {
    Intent intent = opened("/article/article_content_activity.pg", "id", "toutiao-03-comos");
    try (ActivityController<NewsArticleActivity> c = Robolectric.buildActivity(NewsArticleActivity.class, intent).setup()) {
      SinaArticleWebView web = browserOf(c.get());
      List<String> scripts = scriptsOf(c.get(), web);
      await(() -> pageData(web) != null);
      // The page shows the recommendations it is sent: its body is not styled to hide them.
      String html = pageData(web);
      String body = html.substring(html.indexOf("<body"), html.indexOf(">", html.indexOf("<body")));
      assertFalse(body, body.contains("hide_recommends"));
      web.getmJavascriptBridge().process("{\"method\":\"htmlReady\",\"screenInfo\":{\"height\":3000}}");
      await(() -> !contentLoad(scripts).isEmpty());
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

      Thread.sleep(600);
      web.getmJavascriptBridge().process("{\"method\":\"recommendClick\",\"data\":{\"index\":\"0\"}}");
      Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      assertEquals(NewsArticleActivity.class.getName(), next.getComponent().getClassName());
      assertEquals("toutiao-04-comos", next.getStringExtra("id"));
    }
  }

  @Test
  public void videoOnMobileDataPlaysOnlyAfterTheUserAgrees() throws Exception {
    ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
        ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
    Intent intent = opened("/article/article_content_activity.pg", "id", "video-cms-01");
    try (ActivityController<NewsArticleActivity> c = Robolectric.buildActivity(NewsArticleActivity.class, intent).setup()) {
      SinaArticleWebView web = browserOf(c.get());
      await(() -> pageData(web) != null);
      Fragment article = c.get().getSupportFragmentManager().getFragments().get(0);
      String play = "{\"method\":\"playVideo\",\"data\":{\"groupIndex\":0,\"index\":0}}";

      web.getmJavascriptBridge().process(play);
      shadowOf(Looper.getMainLooper()).idle();
      View ask = ((DialogFragment) article.getChildFragmentManager().findFragmentByTag("MobileDialog")).requireView();
      assertEquals(c.get().getString(R.string.network_warning), ((TextView) ask.findViewById(R.id.tv_message)).getText().toString());
      ask.findViewById(R.id.tv_dialog_negative).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      assertNull(article.getChildFragmentManager().findFragmentByTag("MobileDialog"));
      assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

      web.getmJavascriptBridge().process(play);
      shadowOf(Looper.getMainLooper()).idle();
      ((DialogFragment) article.getChildFragmentManager().findFragmentByTag("MobileDialog")).requireView()
          .findViewById(R.id.tv_dialog_positive).performClick();
      Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      assertEquals(VideoFullScreenActivity.class.getName(), player.getComponent().getClassName());
      assertTrue(player.getStringExtra("videoInfoList").contains("/stand-in/media/video/video-cms-01"));
    }
  }

  @Test
  public void missingArticleShowsTheNoContentView() throws Exception {
    Intent intent = opened("/article/article_content_activity.pg", "id", "no-such-news");
    try (ActivityController<NewsArticleActivity> c = Robolectric.buildActivity(NewsArticleActivity.class, intent).setup()) {
      View noContent = c.get().findViewById(R.id.default_no_content);
      await(() -> noContent.getVisibility() == View.VISIBLE);
      assertEquals(View.GONE, c.get().findViewById(R.id.default_loading).getVisibility());
      assertEquals(View.GONE, browserOf(c.get()).getVisibility());
      assertEquals(null, pageData(browserOf(c.get())));
    }
  }

  @Test
  public void articleLinkOpensTheBrowserWhichLoadsItAndBackFinishesWithoutHistory() throws Exception {
    String link = StandIn.url() + "/stand-in/news/" + NEWS + ".html";
    Intent intent;
    try (ActivityController<NewsArticleActivity> a = Robolectric.buildActivity(NewsArticleActivity.class,
        opened("/article/article_content_activity.pg", "id", "toutiao-02-comos")).setup()) {
      SinaArticleWebView article = browserOf(a.get());
      await(() -> pageData(article) != null);
      // A tapped link reaches the page's client, which hands it to the app instead of loading it in place.
      assertTrue(shadowOf(article).getWebViewClient().shouldOverrideUrlLoading(article, link));
      intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
    assertEquals(NewsArticleBrowserActivity.class.getName(), intent.getComponent().getClassName());
    try (ActivityController<NewsArticleBrowserActivity> c = Robolectric.buildActivity(NewsArticleBrowserActivity.class, intent).setup()) {
      ViewGroup container = c.get().findViewById(R.id.news_browser_container);
      SinaArticleWebView web = (SinaArticleWebView) container.getChildAt(container.getChildCount() - 1);
      assertEquals(link, shadowOf(web).getLastLoadedUrl());
      c.get().onLoadingProgress(40);
      android.widget.ProgressBar progress = c.get().findViewById(R.id.web_progress);
      assertEquals(40, progress.getProgress());
      c.get().onLoadingProgress(100);
      assertEquals(View.GONE, progress.getVisibility());
      c.get().onBack();
      assertTrue(c.get().isFinishing());
    }
  }

  @Test
  public void failedContentRequestOffersReloadWhichLoadsTheArticle() throws Exception {
    Intent intent = opened("/article/article_content_activity.pg", "id", NEWS);
    RuntimeEnvironment.getApplication().getSharedPreferences("application", android.content.Context.MODE_PRIVATE).edit()
        .putString("config_host", "http://127.0.0.1:1").commit();
    try (ActivityController<NewsArticleActivity> c = Robolectric.buildActivity(NewsArticleActivity.class, intent).setup()) {
      View reload = c.get().findViewById(R.id.default_reloading);
      await(() -> reload.getVisibility() == View.VISIBLE);
      assertEquals(View.GONE, c.get().findViewById(R.id.default_loading).getVisibility());
      assertEquals(null, pageData(browserOf(c.get())));

      StandIn.pointAppAt(RuntimeEnvironment.getApplication());
      reload.performClick();
      assertEquals(View.VISIBLE, c.get().findViewById(R.id.default_loading).getVisibility());
      SinaArticleWebView web = browserOf(c.get());
      await(() -> pageData(web) != null);
      assertTrue(pageData(web).contains("全国多地迎来降温"));
      assertEquals(View.VISIBLE, web.getVisibility());
    }
  }
}
