package com.sina.news.pad;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.IBinder;

import com.pelvotor.module.audio.service.AudioService;
import com.sina.news.pad.app.SinaHdApplication;

import java.lang.reflect.Method;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The app's own Application, as Robolectric hosts it (robolectric.properties). Robolectric hands a
 * bound service's connection a null binder unless one is registered before the bind; the app binds
 * its audio service while it starts, so the service's real binder is registered first.
 */
public class HostedApplication extends SinaHdApplication {
  @Override
  public void onCreate() {
    // Robolectric's MediaPlayer plays no bytes: it needs the length of each source it is given.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30_000, 0));
    try {
      AudioService service = new AudioService();
      Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
      attach.setAccessible(true);
      attach.invoke(service, new ContextWrapper(this) {
        @Override
        public Context getApplicationContext() {
          return HostedApplication.this;
        }
      });
      IBinder binder = service.onBind(new Intent(this, AudioService.class));
      Shadows.shadowOf(this).setComponentNameAndServiceForBindService(new ComponentName(this, AudioService.class), binder);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    super.onCreate();
  }
}
