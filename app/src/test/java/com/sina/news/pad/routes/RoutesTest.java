package com.sina.news.pad.routes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.pelvotor.lib.base.service.IPrivacyService;
import com.pelvotor.module.article.ui.fragment.NewsArticleFragment;
import com.pelvotor.module.mine.ui.activity.MineActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.misc.PrivacyManager;
import router.Router;

/** Routes open from the app by path: providers, fragments with their arguments, activities. */
@RunWith(RobolectricTestRunner.class)
public class RoutesTest {
  @Test
  public void providerRouteGivesTheOneService() {
    Object service = Router.getInstance().build("/app/privacy_service.sv").navigation();
    assertSame(service, Router.getInstance().build("/app/privacy_service.sv").navigation());
    assertFalse(PrivacyManager.getInstance().isAgreed());
    ((IPrivacyService) service).onAgree();
    assertTrue(PrivacyManager.getInstance().isAgreed());
  }

  @Test
  public void unknownPathOpensNothingAndItsLogLineReachesTheSink() {
    assertNull(Router.getInstance().build("/nowhere/page.pg").navigation());
    assertTrue(ShadowLog.getLogsForTag("SinaLog::ROUTER").stream()
        .anyMatch(l -> l.msg.equals("no route /nowhere/page.pg")));
  }

  @Test
  public void activityRouteStartsItsActivity() {
    Router.getInstance().build("/mine/mine_v2.pg").navigation();
    Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(MineActivity.class.getName(), started.getComponent().getClassName());
  }

  @Test
  public void fragmentRouteCreatesItsFragmentWithTheBundleAsArguments() {
    Object page = Router.getInstance().build("/article/article_content.pg").withString("id", "n-1").navigation();
    assertTrue(page instanceof NewsArticleFragment);
    assertEquals("n-1", ((Fragment) page).getArguments().getString("id"));
  }
}
