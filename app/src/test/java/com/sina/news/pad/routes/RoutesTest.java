package com.sina.news.pad.routes;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.pelvotor.lib.base.service.IPrivacyService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
}
