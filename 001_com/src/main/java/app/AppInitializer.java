/*
 * Keeps the Application in a static field at construction and, when start() runs, sets up the
 * shared AudioPlayerManager: it initialises it, then gives it a playlist key set with a key test,
 * then a play mode tied to nextCode. getApplication() returns null until the constructor has run,
 * and getInstance() returns null until start() has run. The other lifecycle callbacks do nothing.
 */
package app;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import app.drawables.IdResources;

import com.pelvotor.module.audio.bean.IPlayInfo;
import com.pelvotor.module.audio.manager.PlaybackManager;

import app.playlist.AudioPlayerManager;

import java.util.LinkedHashSet;
import java.util.List;

import module.ActivityLifecycleListener;

/**
 * 应用初始器
 *
 */
public class AppInitializer implements ActivityLifecycleListener {
    /**
     * Static, so every instance and every static caller shares the last Application passed to a
     * constructor.
     */
    private static Application context;
    private static AppInitializer instance;
    private static final int nextCode = IdResources.an_next;

    private long timestamp;
    private final LinkedHashSet<String> pendingKeys = new LinkedHashSet<>();

    public AppInitializer(Application application) {
        context = application;
    }

    /**
     * Returns true if the current play info has getPlayMp3() equal to 1, or if str equals nextCode
     * written in decimal. str is only read when the first test fails, so a null str throws only in
     * that case.
     */
    private static Boolean isPlayingOrNext(String str) {
        IPlayInfo playInfo = PlaybackManager.instance.getCurrentPlayInfo();
        if ((playInfo != null && playInfo.getPlayMp3() == 1) || str.equals(String.valueOf(nextCode))) {
            return true;
        }
        return false;
    }

    /**
     * 开始初始化所有内容
     */
    @Override
    public void start() {
        // Assigned before the player calls, so getInstance() already returns this while they run.
        instance = this;
        AudioPlayerManager.getInstance().init(getApplication(), true);
        // pendingKeys starts empty and nothing in this class adds to it. isPlayingOrNext is handed
        // over as the test for each key.
        AudioPlayerManager.getInstance().setPlayList(true, pendingKeys, key -> isPlayingOrNext(key));
        AudioPlayerManager.getInstance().setPlayMode(true, nextCode);
    }

    public static Application getApplication() {
        return context;
    }

    public static AppInitializer getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void attachBaseContext(Context base) {

    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public List<Object> getExtras() {
        // Returns null, not an empty list, so callers must check for null.
        return null;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {

    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int i) {

    }
}
