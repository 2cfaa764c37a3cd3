package com.sina.news.pad.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import api.car.CarConfigRequest;
import api.car.LogRequest;
import api.request.ApiBase;
import api.request.ApiManager;
import app.account.GsidManager;
import app.account2.UserManager;
import app.config2.ConfigManager;
import app.cookie.CookieStore;

import com.google.gson.JsonObject;
import com.pelvotor.lib.base.bean.Config;

import java.util.concurrent.atomic.AtomicReference;

import listeners.NoOpListener;
import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Requests through ApiManager against the stand-in server, as the started app sends them. */
@RunWith(RobolectricTestRunner.class)
public class RequestPipelineTest {
  private final AtomicReference<LogRequest> posted = new AtomicReference<>();

  @Before
  public void pointAtServer() {
    Net.pointApp();
  }

  @Subscribe
  public void onApi(LogRequest api) {
    posted.set(api);
  }

  @Test
  public void requestGoesOutWithCommonParamsAndComesBackParsedToItsListener() throws Exception {
    AtomicReference<CarConfigRequest> answered = new AtomicReference<>();
    ApiManager.getInstance().executeWithListener(new CarConfigRequest(), answered::set);
    Net.await(() -> answered.get() != null);
    CarConfigRequest api = answered.get();
    assertTrue(api.hasValidResult());
    assertEquals("头条", ((Config) api.getResult()).getData().getNews().get(0).getTitle());
    assertEquals("7.5.1-pad", api.getParams().get("appVersion"));
    assertTrue(api.getParams().containsKey("deviceId"));
  }

  @Test
  public void requestWithoutListenerArrivesOnEventBus() throws Exception {
    EventBus.getDefault().register(this);
    try {
      ApiManager.getInstance().execute(new LogRequest("CL_HDC_3").setNewsId("n-7"));
      Net.await(() -> posted.get() != null);
    } finally {
      EventBus.getDefault().unregister(this);
    }
    assertTrue(((String) posted.get().getResult()).contains("CL_HDC_3"));
    JsonObject params = Net.lastLog("action").getAsJsonObject("params");
    assertEquals("n-7", params.get("newsid").getAsString());
    assertEquals("7.5.1-pad", params.get("appVersion").getAsString());
  }

  @Test
  public void serverErrorReachesOnFailure() throws Exception {
    AtomicReference<ApiBase> failed = new AtomicReference<>();
    ApiManager.getInstance().setListener(new NoOpListener() {
      @Override
      public void onFailure(ApiBase api) {
        failed.set(api);
      }
    });
    LogRequest noCode = new LogRequest("");
    try {
      ApiManager.getInstance().executeWithListener(noCode, api -> { });
      Net.await(() -> failed.get() != null);
    } finally {
      ApiManager.getInstance().setListener(new NoOpListener());
    }
    assertSame(noCode, failed.get());
    assertEquals(400, noCode.getStatusCode());
  }

  @Test
  public void noAnswerFallsBackToTheBundledConfig() throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    app.getSharedPreferences("application", 0).edit().putString("config_host", "http://127.0.0.1:9").commit();
    ConfigManager.getConfigData().setValue(null);
    ConfigManager.requestConfig();
    Net.await(() -> ConfigManager.getConfigData().getValue() != null);
    assertEquals("news_toutiao", ConfigManager.getConfigData().getValue().getNews().get(0).getColumn());
    assertEquals(null, ConfigManager.getConfigData().getValue().getAudioNews().get(0).getImg());
  }

  @Test
  public void guestGsidIsFetchedAndStored() throws Exception {
    UserManager.INSTANCE.setGuestInfo(null);
    GsidManager.requestGuestGsid();
    Net.await(() -> UserManager.hasGuest());
    String gsid = UserManager.INSTANCE.getGsid();
    assertTrue(gsid.startsWith("G"));
    Context app = RuntimeEnvironment.getApplication();
    assertTrue(app.getSharedPreferences("HD_USER", 0).getString("com.sina.news.pad.key_guest_info", "").contains(gsid));
    Net.await(() -> gsid.equals(UserManager.getGsidLiveData().getValue()));
    assertTrue(CookieStore.getInstance().loadCookies(HttpUrl.get("https://weibo.cn/")).toString().contains("SUB=" + gsid));
  }

  @Test
  public void cookiesSetByAResponseGoBackOnTheNextRequest() throws Exception {
    AtomicReference<ApiBase> guest = new AtomicReference<>();
    gsid.GsidRequest request = new gsid.GsidRequest();
    request.prepare();
    ApiManager.getInstance().executeWithListener(request, guest::set);
    Net.await(() -> guest.get() != null);
    ApiManager.getInstance().executeWithListener(new LogRequest("CL_HDC_2"), api -> { });
    String sub = ((com.news.hd.user_lib.gsid.bean.GsidBean) guest.get().getResult()).getData().getGsid();
    Net.await(() -> {
      try {
        JsonObject log = Net.lastLog("action");
        return "CL_HDC_2".equals(log.getAsJsonObject("params").get("code").getAsString())
            && sub.equals(log.getAsJsonObject("cookies").get("SUB").getAsString());
      } catch (Exception e) {
        return false;
      }
    });
    assertFalse(sub.isEmpty());
  }
}
