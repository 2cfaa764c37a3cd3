package com.sina.news.pad.routes;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvotor.lib.base.service.IPrivacyService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import router.Router;

@RunWith(RobolectricTestRunner.class)
public class RoutesTest {
  @Test
  public void providerRouteGivesOneService() {
    long t0 = System.currentTimeMillis();
    Object service = Router.getInstance().build("/app/privacy_service.sv").navigation();
    assertTrue(service instanceof IPrivacyService);
    assertSame(service, Router.getInstance().build("/app/privacy_service.sv").navigation());
    assertNull(Router.getInstance().navigation(SerializationService.class));
    assertNotNull(ARouter.getInstance().build("/arouter/service/autowired").navigation());
    System.out.println("T1 " + (System.currentTimeMillis() - t0));
    Router.getInstance().inject(this);
    System.out.println("T2 " + (System.currentTimeMillis() - t0));
  }
}
