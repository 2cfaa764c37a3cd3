package com.sina.news.pad;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.IBinder;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import androidx.work.impl.WorkManagerImpl;

import com.pelvotor.module.audio.service.AudioService;
import com.sina.news.pad.app.SinaHdApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowContentResolver;

import appstore.AppStoreProvider;

/**
 * The app's own Application, as Robolectric hosts it (robolectric.properties). Robolectric hands a
 * bound service's connection a null binder unless one is registered before the bind; the app binds
 * its audio service while it starts, so the service's real binder is registered first. It also does
 * what a device does as the process starts and Robolectric does not: the manifest's startup provider
 * initialises WorkManager, and the online network is validated.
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
    // The car's vendor app store, whose provider the update check queries, stood in by AppStoreProvider.
    ProviderInfo store = new ProviderInfo();
    store.authority = AppStoreProvider.AUTHORITY;
    AppStoreProvider provider = new AppStoreProvider();
    provider.attachInfo(this, store);
    ShadowContentResolver.registerProviderInternal(AppStoreProvider.AUTHORITY, provider);
    // WorkManager's CONNECTED constraint holds only on a validated network.
    ConnectivityManager network = getSystemService(ConnectivityManager.class);
    NetworkCapabilities capabilities = network.getNetworkCapabilities(network.getActiveNetwork());
    Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    Shadows.shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), capabilities);
    try {
      // A process starts without the startup and WorkManager instances Robolectric keeps from the last test.
      for (Field instance : new Field[] {AppInitializer.class.getDeclaredField("sInstance"), WorkManagerImpl.class.getDeclaredField("sDefaultInstance")}) {
        instance.setAccessible(true);
        instance.set(null, null);
      }
      WorkManagerImpl.setDelegate(null);
      new InitializationProvider().attachInfo(this, getPackageManager().getProviderInfo(new ComponentName(this, InitializationProvider.class), 0));
    } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
      throw new IllegalStateException(e);
    }
    super.onCreate();
  }
}
