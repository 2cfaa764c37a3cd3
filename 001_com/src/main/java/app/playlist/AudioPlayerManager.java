/*
 * Lazily created singleton that binds to the audio service, forwards playback commands to it, and
 * fans the service's events back out to registered listeners. After init stores the context and
 * builds the service intent, onServiceConnected casts the binder to the controller and registers
 * this object for play and state events. Until that happens the command methods skip the service
 * call and the getters return -1 or false. Each event first updates the media session state, then
 * reaches the playback callbacks and, for track change, pause and resume, the session listeners.
 * Most command methods report a stat code whether or not a service is bound.
 */
package app.playlist;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.log.PageType;

import app.logcore.Logger;

import com.pelvotor.module.audio.bean.IPlayInfo;
import com.pelvotor.module.audio.service.AudioService;

import app.audio2.AudioServiceController;

import app.util2.CollectionUtils;

import app.media3.MediaSessionHelper;

import app.ui.OutlineClipView;

import app.function.ControllerCallback;
import app.function.ValueMatcher;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import app.stat.StatUtils;

import org.greenrobot.eventbus.Subscribe;

import app.player.LocalResourceCache;
import app.player.PlayerControl;

import app.event.EventBusUtils;

public class AudioPlayerManager implements PlaybackCallback<IPlayInfo>, ProgressListener<IPlayInfo>, ServiceConnection, PlayerControl {
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    private static volatile AudioPlayerManager instance;
    /**
     * Set true in onServiceConnected and false in onServiceDisconnected.
     */
    public boolean connected = false;
    /**
     * Null until onServiceConnected; every other method checks it for null before use.
     */
    private AudioServiceController<IPlayInfo> service;
    private Intent serviceIntent;
    /**
     * Holds what Context.bindService returned: true when the system accepted the bind request.
     */
    private boolean bound;
    /**
     * The add methods skip null and duplicates, so each listener is notified once per event, in
     * registration order.
     */
    private final List<PlaybackCallback<IPlayInfo>> playerCallbacks = new ArrayList<>();
    private final List<ProgressListener<IPlayInfo>> progressListeners = new ArrayList<>();
    /**
     * Notified after the playback callbacks, on track change, pause and resume only.
     */
    private final List<LocalResourceCache> sessionListeners = new ArrayList<>();
    private Context context;

    /**
     * Private so the only instance comes from getInstance; registering here subscribes that
     * instance to the event bus.
     */
    private AudioPlayerManager() {
        EventBusUtils.register(this);
    }

    /**
     * The outer check avoids locking once the instance exists; the inner check stops two threads
     * that both saw null from each creating an instance.
     */
    public static AudioPlayerManager getInstance() {
        if (instance == null) {
            synchronized (AudioPlayerManager.class) {
                if (instance == null) {
                    instance = new AudioPlayerManager();
                }
            }
        }
        return instance;
    }

    /**
     * Ignores null and listeners already present, so adding one twice still gives one notification
     * per progress update.
     */
    public void addProgressListener(ProgressListener<IPlayInfo> listener) {
        if (listener != null && progressListeners != null) {
            if (!progressListeners.contains(listener)) {
                progressListeners.add(listener);
            }
        }
    }

    @Override
    public void onPrepared() {
        // Marks the media session paused before any callback runs.
        MediaSessionHelper.notifyPaused();
        if (playerCallbacks == null) {
            return;
        }
        // Callbacks run one after another on whatever thread the service invoked this method on.
        for (PlaybackCallback<IPlayInfo> callback : playerCallbacks) {
            if (callback != null) {
                callback.onPrepared();
            }
        }
    }

    @Override
    public void onStopped() {
        MediaSessionHelper.notifyPaused();
        if (!CollectionUtils.isEmpty(playerCallbacks)) {
            // No per-element null check is needed here because addPlayerCallback never stores
            // null.
            playerCallbacks.forEach(PlaybackCallback::onStopped);
        }
    }

    public void addPlayerCallback(PlaybackCallback<IPlayInfo> callback) {
        if (null != callback && playerCallbacks != null && !playerCallbacks.contains(callback)) {
            playerCallbacks.add(callback);
        }
    }

    @Override
    public void onTrackChanged(IPlayInfo iPlayInfo) {
        // A track change marks the session playing, whereas prepared, buffering and data-loaded
        // events mark it paused.
        MediaSessionHelper.notifyPlaying();
        if (playerCallbacks == null) {
            return;
        }
        for (PlaybackCallback<IPlayInfo> callback : playerCallbacks) {
            if (callback != null) {
                callback.onTrackChanged(iPlayInfo);
            }
        }
        // Session listeners hear onPlay only after every playback callback has handled the new
        // track.
        for (LocalResourceCache sessionListener : sessionListeners) {
            if (sessionListener != null) {
                sessionListener.onPlay();
            }
        }
    }

    @Override
    public void onPaused() {
        MediaSessionHelper.notifyPaused();
        if (playerCallbacks == null) {
            return;
        }
        for (PlaybackCallback<IPlayInfo> callback : playerCallbacks) {
            if (callback != null) {
                callback.onPaused();
            }
        }
        for (LocalResourceCache sessionListener : sessionListeners) {
            if (sessionListener != null) {
                sessionListener.onPause();
            }
        }
    }

    /**
     * -1 means no service is bound yet; any other value comes straight from the service.
     */
    public int getStatus() {
        if (service != null) {
            return service.getStatus();
        }
        return -1;
    }

    @Override
    public void onBufferingUpdate(IPlayInfo info, int buffering, int progress) {
        MediaSessionHelper.notifyPaused();
        if (playerCallbacks == null) {
            return;
        }
        for (PlaybackCallback<IPlayInfo> callback : playerCallbacks) {
            if (callback != null) {
                callback.onBufferingUpdate(info, buffering, progress);
            }
        }
    }

    public void setPlayMode(boolean enable, int playMode) {
        if (service != null) {
            // Both arguments are passed through unchanged; with no bound service the call is
            // dropped and nothing is reported.
            service.enableSoundPool(enable, playMode);
        }
    }

    @Override
    public void onProgressChanged(IPlayInfo info, int progress, int duration) {
        if (progressListeners == null) {
            return;
        }
        // Progress goes only to progress listeners, never to the playback callbacks.
        for (ProgressListener<IPlayInfo> listener : progressListeners) {
            if (listener != null) {
                listener.onProgressChanged(info, progress, duration);
            }
        }
    }

    public void setPlayList(boolean enable, LinkedHashSet<String> list, ValueMatcher<String, Boolean> matcher) {
        if (service != null) {
            // The matcher is handed to the service as is; this class never calls it.
            service.enableSoundPoolForFiles(enable, list, matcher);
        }
    }

    public void stop() {
        if (service != null) {
            // Pauses while preserving the service's state; the stat is reported even when no
            // service is bound.
            service.pausePreservingState();
        }
        StatUtils.report("R21");
    }

    @Override
    public void next() {
        if (service != null) {
            service.playNext();
        }
        StatUtils.report("R20");
    }

    public void play(IPlayInfo info) {
        if (service != null) {
            service.playInfoById(info);
        }
        // Shares its stat code with next, playUrl, seekTo and playPrevious, so those actions are
        // counted together.
        StatUtils.report("R20");
    }

    @Override
    public void pause() {
        if (service != null) {
            service.pausePlayback();
        }
        StatUtils.report("R21");
    }

    @Override
    public void onDataLoaded(int duration, ControllerCallback callback) {
        MediaSessionHelper.notifyPaused();
        if (playerCallbacks == null) {
            return;
        }
        for (PlaybackCallback<IPlayInfo> item : playerCallbacks) {
            if (item != null) {
                // The same ControllerCallback instance is passed to every playback callback.
                item.onDataLoaded(duration, callback);
            }
        }
    }

    @Override
    public void onResumed() {
        // Mirrors onPaused: playing state first, then the callbacks, then onResume on the session
        // listeners.
        MediaSessionHelper.notifyPlaying();
        if (playerCallbacks == null) {
            return;
        }
        for (PlaybackCallback<IPlayInfo> callback : playerCallbacks) {
            if (callback != null) {
                callback.onResumed();
            }
        }
        for (LocalResourceCache sessionListener : sessionListeners) {
            if (sessionListener != null) {
                sessionListener.onResume();
            }
        }
    }

    @Override
    public void resume() {
        if (service != null) {
            service.resume();
        }
        // Uses its own stat code, distinct from the play-style actions and from pause and stop.
        StatUtils.report("R24");
    }

    @Subscribe
    public void onEventMainThread(OutlineClipView clipView) {
        Logger.debug(PageType.AUDIO_PLAYER, "StopAudioEvent event");
        MediaSessionHelper.setActive(false);
        // Going through pause means the pause stat is reported here as well.
        pause();
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // The binder must implement AudioServiceController, otherwise this cast throws
        // ClassCastException.
        this.service = (AudioServiceController<IPlayInfo>) iBinder;
        // Registering this object on both channels is what routes service events into the listener
        // lists above.
        service.addPlayListener(this);
        service.addStateListener(this);
        connected = true;
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        // Re-binds with the stored context and intent, so init must have run first; connected
        // stays false until onServiceConnected fires again.
        bindService(true);
        connected = false;
    }

    public void playUrl(String url) {
        if (service != null) {
            service.playNewsById(url);
        }
        StatUtils.report("R20");
    }

    public void seekTo(int progress) {
        if (service != null) {
            // Forwards the value to the service's playTo method.
            service.playTo(progress);
        }
        StatUtils.report("R20");
    }

    public void playPrevious() {
        if (service != null) {
            service.playPrevious();
        }
        StatUtils.report("R20");
    }

    public void removeProgressListener(ProgressListener<IPlayInfo> listener) {
        if (progressListeners != null) {
            progressListeners.remove(listener);
        }
    }

    public void removePlayerCallback(PlaybackCallback<IPlayInfo> playListener) {
        if (playerCallbacks != null) {
            playerCallbacks.remove(playListener);
        }
    }

    public void setSpeed(int speed) {
        if (service != null) {
            // Forwards the value to the service's seekTo method.
            service.seekTo(speed);
        }
    }

    /**
     * Stores the context and intent that bindService and the reconnect path reuse; with
     * isNewsScene false nothing is bound, so commands skip the service until a later bind.
     */
    public void init(Context context, boolean isNewsScene) {
        this.context = context;
        serviceIntent = new Intent(this.context, AudioService.class);
        bindService(isNewsScene);
    }

    private void bindService(boolean isNewsScene) {
        if (isNewsScene) {
            // BIND_AUTO_CREATE starts the service if needed; the binder arrives asynchronously
            // through onServiceConnected.
            bound = context.bindService(serviceIntent, this, Context.BIND_AUTO_CREATE);
        }
    }

    public int getPosition() {
        if (service != null) {
            // The service's current index, or -1 below when unbound.
            return service.getCurrentIndex();
        }
        return -1;
    }

    @Override
    public boolean isPlaying() {
        // False when unbound, otherwise the service's own answer.
        return service != null && service.isPlaying();
    }
}
