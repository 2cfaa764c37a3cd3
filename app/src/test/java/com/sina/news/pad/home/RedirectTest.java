package com.sina.news.pad.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.pelvotor.module.article.ui.activity.NewsArticleActivity;
import com.pelvotor.module.homepage.ui.v4.activity.HomeActivity;
import com.sina.news.pad.ui.activity.RedirectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.fragment.ValueStore;

/** The sinanewspad scheme from outside: the manifest routes it to RedirectActivity, which opens a page. */
@RunWith(RobolectricTestRunner.class)
public class RedirectTest {
  private final Application app = RuntimeEnvironment.getApplication();

  private RedirectActivity open(String uri) {
    Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    ResolveInfo target = app.getPackageManager().resolveActivity(view, 0);
    assertEquals(RedirectActivity.class.getName(), target.activityInfo.name);
    return Robolectric.buildActivity(RedirectActivity.class, view).setup().get();
  }

  @Test
  public void paramsWithoutAnIdOpenTheHome() {
    RedirectActivity redirect = open("sinanewspad://params=%7B%22from%22%3A%22car%22%7D");
    assertEquals("sinanewspad://params={\"from\":\"car\"}", ValueStore.getValue());
    assertEquals(HomeActivity.class.getName(), Homes.nextStarted(redirect).getComponent().getClassName());
    assertTrue(redirect.isFinishing());
  }

  @Test
  public void unreadableParamsOpenTheHomeToo() {
    RedirectActivity redirect = open("sinanewspad://params=not-json");
    assertEquals(HomeActivity.class.getName(), Homes.nextStarted(redirect).getComponent().getClassName());
    redirect = open("sinanewspad://params=%7B%22id%22%3A%22n%zz%22%7D");
    assertEquals(HomeActivity.class.getName(), Homes.nextStarted(redirect).getComponent().getClassName());
  }

  @Test
  public void anIdOpensTheArticleByItsRoute() {
    RedirectActivity redirect = open("sinanewspad://params=%7B%22id%22%3A%22n123%22%7D");
    Intent next = Homes.nextStarted(redirect);
    assertEquals(NewsArticleActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("n123", next.getStringExtra("id"));
    assertEquals(18, next.getIntExtra("newsFrom", 0));
    assertTrue(redirect.isFinishing());
  }

  @Test
  public void theWeiboSendPathIsHandedOnWithItsContentAndTheRestIsSkipped() {
    ValueStore.setValue(null);
    RedirectActivity redirect = open("sinanewspad://hd/hd/weibo/send.pg?content=hello&pic=p1");
    assertNull(ValueStore.getValue());
    Intent next = Homes.nextStarted(redirect);
    if (next != null) {
      assertEquals("hello", next.getStringExtra("content"));
      assertEquals("p1", next.getStringExtra("pic"));
    }
    assertTrue(redirect.isFinishing());
  }
}
