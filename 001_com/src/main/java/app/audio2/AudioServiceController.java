/*
 * Drives one MediaPlayer through a playlist for a bound service, and passes each state change to
 * PlaybackCallback listeners and to PlaybackManager's shared state. A play request goes from
 * executeIndex to executeInfo and then to prepareMediaPlayer, with an ssig URL fetch first for
 * some channels. The player's onPrepared callback then starts playback, pauses it if a pause was
 * requested meanwhile, or switches to an item queued in playlist.getLastPlayed() during
 * preparation. Every status change goes through changeAndNotify, which receives one of the cached
 * PlayerState objects by number; statuses 3 and 4 are stored as 1 and 2. On completion, optional
 * notice sounds from a SoundPool play one after another, and the next item starts after they have
 * had time to finish. While an item plays, a 50 ms main-thread ticker publishes its position.
 */
package app.audio2;

import android.app.Service;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Binder;
import android.util.SparseArray;

import app.account2.AudioFocusManager;
import app.audio.SsigRequest;
import app.audio3.MediaDuration;
import app.function.ThrowingConsumer;
import app.function.ValueMatcher;
import app.log.PageType;
import app.logcore.Logger;
import app.media3.MediaSessionHelper;
import app.playlist.PlayQueue;
import app.playlist.PlaybackCallback;
import app.playlist.ProgressListener;
import app.util2.CollectionUtils;
import app.util2.NetworkUtils;

import com.pelvotor.module.audio.bean.IPlayInfo;
import com.pelvotor.module.audio.manager.PlayState;
import com.pelvotor.module.audio.manager.PlaybackManager;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

/**
 * 音频服务控制器
 */
public class AudioServiceController<T extends IPlayInfo> extends Binder
        implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnBufferingUpdateListener {

    private static final PageType logTag = PageType.AUDIO_SERVICE_CONTROLLER;

    /**
     * 播放列表。
     */
    private final PlayQueue<T> playlist = new PlayQueue<>();
    /**
     * {@link android.media.MediaPlayer} 实例
     */
    private MediaPlayer player;
    /**
     * 播放状态回调
     */
    private final List<PlaybackCallback<T>> stateListeners = new ArrayList<>();
    /**
     * 切换播放项回调
     */
    private final List<ProgressListener<T>> playListeners = new ArrayList<>();

    /**
     * 控制器状态缓存
     */
    private final SparseArray<PlayerState<T>> states = new SparseArray<PlayerState<T>>();

    /**
     * 音效播放器
     */
    private SoundPool soundPool;
    /**
     * 音效入口列表
     */
    private final LinkedHashMap<String, SoundEntry> soundEntries = new LinkedHashMap<>();
    /**
     * Decides which soundEntries keys playNotice plays. Only enableSoundPoolForFiles sets it.
     */
    private ValueMatcher<String, Boolean> idFilter;
    /**
     * Raw resource id that enableSoundPool last loaded into the current pool; 0 means none, so a
     * new pool always reloads.
     */
    private int loadedSoundId;
    /**
     * Master switch for notice sounds. playNotice does nothing while it is false, even if a pool
     * exists.
     */
    private boolean soundEnabled;
    /**
     * 当前状态
     */
    private int status = -1;
    /**
     * Delay before auto-advance after completion. playNotice sets it to 20 ms plus the durations
     * of the notices it schedules, and scheduleProgressUpdates raises it to at least 500.
     */
    private long nextDelayMillis;
    /**
     * Position ticker for the current item. It is not part of subscriptions; cancelProgressTimer
     * disposes it on pause, on completion and on each new load.
     */
    private Disposable progressTimer;
    /**
     * Holds notice timers, auto-advance timers and file-loading work; destroy disposes them all at
     * once.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * Application context of the service, used for data sources, raw sound loads, ringtone lookup
     * and the network check.
     */
    private final Context context;
    /**
     * Tick period, and also the margin onProgressTick allows past the end; toMillis on a
     * millisecond value leaves 50 unchanged.
     */
    private final long progressIntervalMillis =
            TimeUnit.MILLISECONDS.toMillis(50);
    /**
     * True from entering status 0 until onPrepared, or until a prepare finds no network. While it
     * is set, pause requests are only recorded.
     */
    private boolean preparing = false;
    /**
     * Non-null means a pause was requested, so onPrepared pauses instead of starting. doStart,
     * doPause and resume clear it.
     */
    private Object pendingPause = null;
    /**
     * clearPlaylist removes it from subscriptions and clears it; CompositeDisposable.remove also
     * disposes it.
     */
    private Disposable loadSubscription;

    /**
     * Builds the first MediaPlayer at once and wires its attributes and all four listeners to this
     * controller.
     */
    public AudioServiceController(Service service) {
        context = service.getApplicationContext();
        player = new MediaPlayer();
        initPlayer(player);
        // states must be filled before any changeAndNotify call, because entries are looked up by
        // status.
        initStates();
    }

    //== 仅内部使用的方法 == //

    /**
     * 获取播放状态，并更新状态缓存中的播放信息
     */
    private PlayerState<T> obtainPlayingState() {
        // Reuses the cached status-1 entry and refreshes its item, so listeners get whichever item
        // is current at notify time.
        PlayerState<T> playerState = states.get(1);
        playerState.playInfo = playlist.getCurrent();
        return playerState;
    }

    /**
     * 系统播放音量 / 最大值 = 音量比例, 值域 0.0 1
     * <p>
     * 无法获取时，返回默认值 0.5
     */
    private float getVolumeRatio() {
        // Example: stream volume 6 of max 15 gives 0.4. A max of 0 is divided as 1, so there is no
        // division by zero, and without an AudioManager the fallback 0.5 is used.
        float ratio = 0.5F;
        AudioManager audioManager = AudioFocusManager.getInstance().getAudioManager();
        if (audioManager != null) {
            int s_raw = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            float max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            float s = s_raw / (max == 0 ? 1f : max);
            return s;
        }
        return ratio;
    }

    /**
     * Shared by the constructor, prepareMediaPlayer and reviveMediaPlayer, so each new player
     * reports to this controller and uses the focus manager's audio attributes.
     */
    private void initPlayer(MediaPlayer player) {
        applyAudioAttributes(player);
        player.setOnBufferingUpdateListener(this);
        player.setOnCompletionListener(this);
        player.setOnPreparedListener(this);
        player.setOnErrorListener(this);
    }

    /**
     * 检测网络是否可用
     */
    private boolean isAudioAllowed() {
        // Checked just before prepareAsync. When it is false, the load is abandoned with an error
        // or a switch to a queued item.
        return NetworkUtils.isNetworkAvailable(context);
    }

    /**
     * 通知错误状态
     */
    private void notifyError(
            PlayerState<T> playerState, PlaybackCallback<T> listener) {
        Logger.debug(logTag, "changeAndNotify() called, mStatus = STATUS_ERROR, next() will called");
        // Listeners get the error code along with a ControllerRef to this controller; every error
        // state built in this class carries code 0.
        listener.onDataLoaded(playerState.errorCode, new ControllerRef(this));
    }

    /**
     * 通知播放状态
     */
    private static <T extends IPlayInfo> void notifyPlayingState(
            PlayerState<T> playerState, PlaybackCallback<T> listener) {
        listener.onTrackChanged(playerState.playInfo);
    }

    /**
     * 通知可缓冲状态
     */
    private static <T extends IPlayInfo> void notifySeekState(
            PlayerState<T> playerState, PlaybackCallback<T> listener) {
        // For status 7, obtainCompletedState has already filled in size and index;
        // onBufferingUpdate receives the item, then size, then index.
        listener.onBufferingUpdate(playerState.playInfo, playerState.size, playerState.index);
    }

    private static <T extends IPlayInfo> void notifyPlayStart(T playInfo,
                                                              int index, int size, ProgressListener<T> listener) {
        // Publishes the item on PlaybackManager.currentPlayInfo before telling the listener.
        PlaybackManager.currentPlayInfo.postValue(playInfo);
        listener.onProgressChanged(playInfo, index, size);
    }

    /**
     * 替换播放地址后重新准备播放
     */
    private Unit replaceUrlAndPlay(T t, String _url) {
        // Callback for SsigRequest.fetchSsigUrl. executeInfo set status to -1 before the fetch, so
        // this method re-enters status 0, swaps in the fetched URL and prepares. On IOException it
        // rebuilds the player and clears the current item, as executeInfo does, and it returns
        // null to satisfy the Unit result.
        T item = t;
        try {
            changeAndNotify(states.get(0), "replaceUrl()");
            item.setUrl(_url);
            prepareMediaPlayer(item);
        } catch (IOException e) {
            Logger.errorThrowable(logTag, e, e.getMessage());
            status = -1;
            reviveMediaPlayer();
            playlist.setCurrent(null);
        }
        return null;
    }

    // == interface and callback == //

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }

    /**
     * One reusable snapshot per status number. Status is fixed, while the obtain helpers overwrite
     * the other fields before each notify: index and size are read only for status 7, errorCode
     * only for 6, and playInfo for 1 and 7.
     */
    private static class PlayerState<T> {
        private final int status;
        private int index;
        private int size;
        private T playInfo;
        private int errorCode;

        PlayerState(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }
    }

    //== External APIs for client == //

    /**
     * 播放指定位置，超出范围时取边界值；列表为空时不做处理
     */
    public void playTo(int index) {
        // Clamps into range: with 5 items, 9 becomes 4 and -2 becomes 0.
        if (!playlist.isEmpty()) {
            int size = playlist.size();
            executeIndex(
                    Math.max(0, Math.min(index, size - 1)),
                    size, "playTo(int index)");
        }
    }

    /**
     * 播放下一首
     */
    public void playNext() {
        Logger.debug(logTag, "next()");
        int size = playlist.size();
        // When the index from resolveIndex(1) reaches size, the controller moves to status 8 and
        // listeners get onStopped instead of a load.
        int index = playlist.resolveIndex(1);
        if (index < size) {
            executeIndex(index, size, "next()");
        } else {
            changeAndNotify(
                    states.get(8),
                    "next(): has no next"
            );
        }
    }

    /**
     * 播放前一首
     */
    public void playPrevious() {
        Logger.debug(logTag, "previous()");
        int size = playlist.size();
        int index = playlist.resolveIndex(-1);
        // A negative result means there is no earlier item; nothing changes and no listener is
        // told.
        if (index >= 0) {
            executeIndex(index, size, "previous()");
        }
    }

    /**
     * 是否正在播放
     */
    public boolean isPlaying() {
        try {
            // MediaPlayer.isPlaying throws IllegalStateException in some states; any exception is
            // logged and treated as not playing.
            return player != null && player.isPlaying();
        } catch (Exception e) {
            Logger.errorThrowable(logTag, e, e.getMessage());
        }
        return false;
    }

    /**
     * 当前状态
     */
    public int getStatus() {
        // Values seen here: -1 reset or fetching a URL, 0 preparing, 1 playing, 2 paused, 6 error,
        // 7 completed, 8 no next item, 9 switching to a queued item. Statuses 3 and 4 are never
        // stored.
        return status;
    }

    /**
     * 播放指定新闻
     */
    public void playNewsById(String id) {
        Logger.error(logTag, "<play(newsId)> newsId = " + id);
        // indexOfFirst returns -1 when no item matches, and the bounds check below turns that into
        // a no-op; Objects.equals makes a null id match an item whose id is null.
        int index = CollectionsKt.indexOfFirst(playlist.getItems(), (Function1<IPlayInfo, Boolean>) info -> matchesId(id, info));

        if (index >= 0 && index < playlist.size()) {
            executeIndex(index, playlist.size(), "play(newsId)");
        }
    }

    /**
     * 播放指定新闻
     */
    public void playInfoById(T t) {
        if (t == null) return;
        // A null item is ignored. Otherwise playback goes by id, so the first item with the same
        // id plays, which may not be t itself.
        playNewsById(t.getId());
    }

    /**
     * 获取当前播放的位置
     */
    public int getCurrentIndex() {
        return playlist.indexOf(playlist.getCurrent());
    }

    /**
     * 暂停播放并释放音频焦点
     */
    public void pausePlayback() {
        Logger.debug(logTag, "pause()");
        // Focus is given up only when doPause reports success, so a failed pause keeps focus.
        if (doPause()) {
            abandonAudioFocus();
        }
    }

    /**
     * 暂停播放，正在准备时只记录暂停请求
     */
    public void pausePreservingState() {
        Logger.debug(logTag, "pauseNoDrop()");
        // Set first even when not preparing; doPause then clears it again.
        pendingPause = new Object(); // 准备暂停
        if (preparing) {
            Logger.debug(logTag, "<pauseNoDrop> isPreparing return");
            return;
        }
        doPause();
    }

    /**
     * 恢复播放
     */
    public void resume() {
        Logger.debug(logTag, "resume()");
        // While preparing, resume only cancels a pending pause and announces status 0 again, so
        // onPrepared will start playback.
        if (preparing) {
            pendingPause = null;
            changeAndNotify(states.get(0), "resume()");
        } else if (null != player) {
            // Only a paused player with a current item can simply start. Any other state restarts
            // the playlist from the first item through playTo(0).
            if (status == 2 &&
                    playlist.getCurrent() != null) {
                Logger.debug(logTag, "do resume");
                // doStart fails without audio focus; in that case status stays 2 and no ticker
                // runs.
                if (doStart(player)) {
                    changeAndNotify(states.get(3), "doResume()");
                    startProgressTimer();
                }
            } else {
                playTo(0);
            }
        }
    }

    /**
     * 清空播放列表
     */
    public void clearPlaylist() {
        // Stops the player only while it is playing, and leaves status unchanged.
        if (isPlaying()) player.stop();
        if (loadSubscription != null) {
            subscriptions.remove(loadSubscription);
            loadSubscription = null;
        }
        Logger.debug(logTag, "clear()");
        if (!playlist.isEmpty()) {
            Logger.debug(logTag, "do clear()");
            playlist.clear();

        }
    }

    /**
     * 将seek到指定时间
     */
    public void seekTo(int msec) {
        // Negative positions are ignored; a seek that MediaPlayer rejects in its current state is
        // logged and dropped.
        if (msec < 0) return;
        try {
            player.seekTo(msec);
        } catch (IllegalStateException ex) {
            Logger.errorThrowable(logTag, ex, ex.getMessage());
        }
    }

    public void destroy() {
        Logger.debug(logTag, "destroy() called and release");
        if (player != null) {
            // The ticker is cancelled here only when the player is playing. Otherwise its
            // null-player filter keeps later ticks from touching the released player.
            if (isPlaying()) {
                cancelProgressTimer();
                player.stop();
            }
            player.release();
            // Once the field is null, isPlaying and the ticker filter both see no player.
            player = null;
        }
        abandonAudioFocus();
        // A disposed composite disposes anything added later, such as timers that a late callback
        // schedules.
        if (!subscriptions.isDisposed()) subscriptions.dispose();
        if (soundPool != null) soundPool.release();
        soundPool = null;
        playListeners.clear();
        stateListeners.clear();
        playlist.setCurrent(null);
        // Runs after player is null, so its isPlaying check is false and no stop is attempted.
        clearPlaylist();
    }

    /**
     * 添加切换播放项监听
     *
     * @param listener 切换播放项监听
     */
    public void addPlayListener(ProgressListener<T> listener) {
        if (listener != null) playListeners.add(listener);
    }

    /**
     * 添加播放状态变化监听
     *
     * @param listener 状态监听
     */
    public void addStateListener(PlaybackCallback<T> listener) {
        if (listener != null) stateListeners.add(listener);
    }

    /**
     * Called every 50 ms on the main thread. Example: if getPlaylistSize() returns 180000, a
     * position of 180051 counts as finished, so the player is paused and onCompletion is run by
     * hand.
     */
    private void onProgressTick(Long tick) throws Exception {
        // 播放位置超出总时长（加上一个刷新间隔）时视为播放完成
        int currentPosition = player.getCurrentPosition();
        if (currentPosition > PlaybackManager.getPlaylistSize() + progressIntervalMillis) {
            pausePreservingState();
            onCompletion(player);
            return;
        }
        onProgressChanged(currentPosition);
    }

    /**
     * 重建 {@link MediaPlayer}
     */
    private void reviveMediaPlayer() {
        // Releases the old player and installs a fresh one, with status -1 marking it as
        // unprepared. Callers that need another status set it afterwards, as onError does with 6.
        Logger.debug(logTag, "revive");
        player.release();
        player = new MediaPlayer();
        initPlayer(player);
        status = -1;
    }

    // == status related == //

    /**
     * 暂停播放并通知暂停状态
     */
    private boolean doPause() {
        // Cleared first, so onPrepared never replays a pause request that reaches this point.
        pendingPause = null;
        Logger.debug(logTag, "do pause, current status:" + status);

        try {
            if (player == null) {
                Logger.error(logTag, "do pause failed, mPlayer null, current status:" + status);
                return false;
            }
            // The player is paused only if it is playing or status is 1. Either way, listeners get
            // onPaused and status becomes 2, which lets resume start a prepared player that never
            // started.
            if (status == 1 || isPlaying()) {
                player.pause();
                cancelProgressTimer();
            }
            changeAndNotify(states.get(4), "doPause()");
            Logger.debug(logTag, "do pause success, current status:" + status);
            return true;
        } catch (Exception e) {
            Logger.errorThrowable(logTag, e, "do pause failed, exception : " + e.getMessage());
            return false;
        }
    }

    private SoundPool createSoundPool() {
        // Uses the alarm stream and allows only one stream at a time.
        AudioAttributes aa = new AudioAttributes.Builder()
                .setLegacyStreamType(AudioManager.STREAM_ALARM)
                .build();
        return new SoundPool.Builder()
                .setMaxStreams(1)
                .setAudioAttributes(aa)
                .build();
    }

    /**
     * 开启播放
     */
    private boolean doStart(MediaPlayer mp) {
        MediaPlayer mediaPlayer = mp;
        if (mp == null) {
            Logger.warn(logTag, "<start> player is null");
            return false;
        } else if (!requestAudioFocus()) {
            Logger.warn(logTag, "<start> requestAudioFocusCompat() not granted");
            return false;
        } else {
            try {
                Logger.debug(logTag, "<start> player start()");
                mediaPlayer.start();
                // A successful start consumes any pending pause request.
                pendingPause = null;
            } catch (Exception e) {
                Logger.error(logTag, "<start>  set play speed error");
                return false;
            }
            return true;
        }
    }

    /**
     * 延时后，如果仍处于播放完成状态则播放下一首
     */
    private void scheduleProgressUpdates() {
        // Example: notices of 800 and 1200 ms leave 20 + 800 + 1200 = 2020 ms. If playNotice
        // returned without setting the delay, the previous value is reused, but never less than
        // 500 ms.
        if (nextDelayMillis < 500) nextDelayMillis = 500;
        // The filter skips auto-advance if anything moved status off 7, or emptied the playlist,
        // during the wait.
        subscriptions.add(Single.timer(nextDelayMillis, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .filter(tick -> status == 7 && !playlist.isEmpty())
                .subscribe(tick -> playNext()));
    }

    // == 内部实现 == //

    /**
     * 开始更新播放进度
     */
    private void startProgressTimer() {
        // The previous ticker is cancelled first, so only one is ever referenced.
        cancelProgressTimer();
        // Publishes the position at once, before the first tick reaches the main thread.
        onProgressChanged(player.getCurrentPosition());
        // The interval starts at 0 with a 50 ms period on the computation scheduler, and its ticks
        // move to the main thread; the filter drops ticks after destroy nulls player.
        progressTimer = Observable.interval(0, progressIntervalMillis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(tick -> player != null)
                .subscribe(this::onProgressTick, e -> Logger.errorThrowable(logTag, e, e.getMessage()));
    }

    private void cancelProgressTimer() {
        if (progressTimer != null && !progressTimer.isDisposed()) {
            progressTimer.dispose();
            progressTimer = null;
        }
    }

    // == helper methods == //

    private void changeAndNotify(final PlayerState<T> playerState, String desc) {
        // Status comes from the state object, so a PlayerState built on the fly, such as 9, sets
        // status too. Numbers with no case change status but notify no listener.
        status = playerState.getStatus();
        Logger.debug(logTag, "changeAndNotify() called by " +
                desc + ", status:" + status);
        ThrowingConsumer<PlaybackCallback<T>> action = null;
        switch (status) {
            case 0: { // 准备中
                // Only status 0 sets preparing; onPrepared, or a prepare without network, clears it.
                preparing = true;
                PlaybackManager.playState.postValue(PlayState.LOADING);
                action = listener -> {
                    listener.onPrepared();
                };
                break;
            }
            case 1: { // 播放中
                PlaybackManager.playState.postValue(PlayState.PLAYING);
                action = listener -> notifyPlayingState(playerState, listener);
                break;
            }
            case 4: { // 暂停，之后状态为 2
                // 4 is transient. The stored status becomes 2, which resume checks.
                status = 2;
                PlaybackManager.playState.postValue(PlayState.PAUSE);
                action = listener -> listener.onPaused();
                break;
            }
            case 3: { // 恢复，之后状态为播放中
                status = 1;
                PlaybackManager.playState.postValue(PlayState.PLAYING);
                action = listener -> listener.onResumed();
                break;
            }
            case 7: { // 播放完成
                // Completion posts no PlayState; listeners get the item, size and index through
                // onBufferingUpdate.
                action = listener -> notifySeekState(playerState, listener);
                break;
            }
            case 8: { // 没有下一首
                PlaybackManager.playState.postValue(PlayState.PAUSE);
                action = listener -> listener.onStopped();
                break;
            }
            case 6: { // 错误
                PlaybackManager.playState.postValue(PlayState.PAUSE);
                action = listener -> notifyError(playerState, listener);
                break;
            }
        }
        if (action != null) {
            forEachStateListener(action);
        }
    }

    private void forEachStateListener(ThrowingConsumer<PlaybackCallback<T>> consumer) {
        // Listeners run in registration order on the calling thread, which may be a player
        // callback, a timer or a public call.
        for (PlaybackCallback<T> listener : stateListeners) {
            consumer.accept(listener);
        }
    }

    /**
     * 状态表
     */
    private void initStates() {
        // Fills entries 0 through 8. The same nine objects are reused for every notify, so a later
        // notify overwrites fields that a listener may still hold.
        int i = 8;
        while (i >= 0) {
            states.put(i, new PlayerState<T>(i));
            i--;
        }
    }

    private PlayerState<T> obtainCompletedState(int size, int index) {
        PlayerState<T> playerState = states.get(7);
        playerState.playInfo = playlist.getCurrent();
        playerState.index = index;
        playerState.size = size;
        return playerState;
    }

    private PlayerState<T> obtainErrorState(int errorCode) {
        final PlayerState<T> playerState = states.get(6);
        playerState.errorCode = errorCode;
        return playerState;
    }

    /**
     * Pairs a SoundPool id with its clip length. getSoundId returns the duration in ms, which
     * playNotice uses to space notices; getSoundIdOld returns the pool id passed to
     * SoundPool.play.
     */
    private static class SoundEntry {
        long durationMillis;
        int soundId;

        public long getSoundId() {
            return durationMillis;
        }

        public int getSoundIdOld() {
            return soundId;
        }

        public void setDuration(long millis) {
            this.durationMillis = millis;
        }

        public void setSoundId(int sound) {
            this.soundId = sound;
        }
    }

    /**
     * 启用或关闭提示音，使用 raw 资源
     */
    public void enableSoundPool(boolean soundEnabled, int soundResId) {
        try {
            this.soundEnabled = soundEnabled;
            // Turning sounds off, or passing resource 0, releases the pool; entries already in
            // soundEntries stay.
            if (!soundEnabled || soundResId == 0) {
                if (soundPool != null) soundPool.release();
                soundPool = null;
                return;
            }
            if (soundPool == null) {
                soundPool = createSoundPool();
                // A new pool holds none of the earlier sounds, so forgetting the loaded id forces
                // a reload.
                loadedSoundId = 0;
            }
            // Only a change of resource or a new pool triggers a load. Entries for earlier
            // resources stay in soundEntries.
            if (loadedSoundId != soundResId) {
                int soundId =
                        soundPool.load(context, soundResId, 1);
                final SoundEntry entry = new SoundEntry();
                entry.setSoundId(soundId);
                // Duration is read from the raw resource so that playNotice can wait for it before
                // the next notice.
                entry.setDuration(MediaDuration.getRawDuration(context, soundResId));
                // Keyed by the resource id as text, which is the string idFilter sees for this
                // entry.
                soundEntries.put(String.valueOf(soundResId), entry);
                loadedSoundId = soundResId;
            }
        } catch (Exception e) {
            Logger.errorThrowable(logTag, e, e.getMessage());
        }
    }

    /**
     * 加载提示音文件
     */
    public void enableSoundPoolForFiles(
            boolean enabled, LinkedHashSet<String> files,
            ValueMatcher<String, Boolean> idFilter) {
        this.soundEnabled = enabled;
        this.idFilter = idFilter;
        // Disabling, or passing an empty set, releases the pool but keeps idFilter and
        // soundEntries.
        if (!enabled || CollectionUtils.isEmpty(files)) {
            if (soundPool != null) soundPool.release();
            soundPool = null;
            return;
        }
        if (soundPool == null) {
            soundPool = createSoundPool();
        }
        // No scheduler is given, so each existing file loads on the calling thread before this
        // method returns; a file that fails is logged and skipped.
        subscriptions.add(Observable.fromIterable(files)
                .filter((path) -> new File(path).exists())
                .subscribe(path -> {
                    try {
                        loadSound(path);
                    } catch (Exception ex) {
                        Logger.debug(logTag, ",get duration error");
                    }
                }, e -> {
                    Logger.debug(logTag, ",get duration error");
                }));
    }

    private void loadSound(String path) throws Exception {
        // SoundPool.load returns the id at once and loads asynchronously. The entry is keyed by
        // path and replaces any earlier entry for the same path.
        int soundId = soundPool.load(path, 1);
        final SoundEntry entry = new SoundEntry();
        entry.setSoundId(soundId);
        entry.setDuration(MediaDuration.getFileDuration(path));
        soundEntries.put(path, entry);
    }

    // == 通知 == //

    /**
     * 播放系统默认提示音
     */
    private void playDefaultRingtone() {
        // Fallback when no pool exists: the device's default alarm sound.
        Uri su = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        final Ringtone ringtone = RingtoneManager.getRingtone(context, su);
        ringtone.play();
    }

    /**
     * 依次播放符合条件的提示音
     * <p>
     * 没有音效播放器时，用系统默认提示音
     */
    private void playNotice() {
        if (!soundEnabled) return;
        Logger.debug(logTag, "notice() , mSoundPool = " + soundPool);
        if (soundPool != null) {
            // Notices start 20 ms out, and each one is scheduled at the running total. Example:
            // durations of 300 and 500 ms play at 20 and 320 ms and leave 820 for
            // scheduleProgressUpdates.
            nextDelayMillis = 20;
            // LinkedHashMap keeps insertion order, so notices play in the order they were loaded.
            for (Map.Entry<String, SoundEntry> entry : soundEntries.entrySet()) {
                String id = entry.getKey();
                SoundEntry soundEntry = entry.getValue();
                if (idFilter.apply(id) && soundEntry != null) {
                    subscriptions.add(Single.timer(nextDelayMillis, TimeUnit.MILLISECONDS, Schedulers.computation())
                            .map(tick -> getVolumeRatio())
                            .subscribe(volume ->
                                    playNoticeSound(soundEntry, volume)));
                    nextDelayMillis += soundEntry.getSoundId();
                }
            }
        } else {
            playDefaultRingtone();
        }
    }

    private void playNoticeSound(SoundEntry entry, Float volume) throws Exception {
        // Both channels use the music-volume ratio; priority 0 and loop 0 play the sound once, and
        // rate 1 is normal speed. The result is the stream id, or 0 if the sound could not play.
        int result = soundPool.play(
                entry.getSoundIdOld(), volume, volume, 0, 0, 1);
        Logger.debug(logTag, "do notice(), volume:"
                + volume + ", result:" + result);
    }

    private void prepareMediaPlayer(T t)
            throws IOException, IllegalStateException {
        // The item becomes current before any check, so even a failed prepare leaves it current.
        playlist.setCurrent(t);
        Uri uri = Uri.parse(t.getUrl());
        // On this branch the player is stopped and status goes to error without any load.
        if (uri == null) {
            if (this.player != null)
                this.player.stop();
            changeAndNotify(
                    obtainErrorState(0), "prepare() uri 为 null");
            Logger.debug(PageType.AUDIO, logTag + " prepare() uri 为 null");
            return;
        }
        // A missing player is created from the URI directly. An existing one must be stopped and
        // reset to idle before setDataSource accepts a new source.
        if (this.player == null) {
            player = MediaPlayer.create(context, uri);
            initPlayer(this.player);
        } else {
            player.stop();
            player.reset();
            player.setDataSource(context, uri);
        }
        if (pendingPause != null) {
            requestAudioFocus();
        }
        if (isAudioAllowed()) {
            // prepareAsync returns at once; onPrepared or onError follows later.
            player.prepareAsync();
        } else {
            // 网络不可用：通知错误状态
            preparing = false;
            // Without network, the oldest item queued during preparation is tried instead if it
            // differs from the current one. Status 9 marks the switch, so executeInfo loads that
            // item directly instead of queueing it again.
            if (!playlist.getLastPlayed().isEmpty()) {
                // 继续加载
                T poll = playlist.getCurrent();
                T next = (T) playlist.getLastPlayed().poll();
                if (!Objects.equals(poll, next)) {
                    changeAndNotify(new PlayerState(9),
                            "onPrepared()"
                    );
                    executeInfo(next);
                    return;
                }
            }
            // Otherwise listeners get error code 0.
            changeAndNotify(obtainErrorState(0), "onPrepared()");
        }
    }

    private static Boolean matchesId(String id, IPlayInfo i) {
        return Objects.equals(i.getId(), id);
    }

    /**
     * 加载跳转播放
     */
    private void executeIndex(int index, int size, String desc) {
        // Rejects an index at or past size, where size is the caller's snapshot of
        // playlist.size().
        if (size <= index) {
            Logger.error(logTag, "AudioServiceNewController execute mPlaylist size less index true");
            return;
        }
        final T t = playlist.getItem(index);
        // On success, including when the item was only queued, duration, progress 0 and play start
        // are published at once, before the item is prepared.
        if (executeInfo(t)) {
            onDurationChanged(t == null ? 0 : t.getDuration());
            onProgressChanged(0);
            forEachPlayListener(listener -> notifyPlayStart(t, index, size, listener));
            Logger.debug(logTag, "do execute by " + desc);
        } else {
            // A rejected item (null, already current, or a load exception) ends in status 6 with
            // code 0.
            changeAndNotify(obtainErrorState(0),
                    "execute(int, int, String) " + "called by " + desc);
            Logger.error(logTag, "do execute failed by " + desc +
                    ", index:" + index + ", playlist size:" + size +
                    ", current PlayInfo is " + ((t == null) ? "null " : "not null ") +
                    ((t != null) ? t.getUrl() : "")
            );
        }
    }

    private boolean executeInfo(T t) {
        if (t == null) {
            Logger.error(logTag, "execute() error, t null");
            return false;
        }
        // Asking for the current item again is refused unless status is 8, 6 or 0. So after an
        // error, or while that item is still preparing, it may be requested again.
        if (status != 8
                && status != 6
                && status != 0
                && t.equals(playlist.getCurrent())) {
            Logger.error(logTag, "execute() error, mStatus = " + status);
            return false;
        }

        // The ticker stops for every accepted request, even one that is only queued.
        cancelProgressTimer();

        if (status == 0) {
            // 正在准备时先排队，准备完成后再加载
            playlist.getLastPlayed().offer(t);
        } else {
            playlist.setCurrent(t);
            // Enters status 0, which sets preparing, before loading, so any request that arrives
            // during preparation is queued.
            changeAndNotify(states.get(0), "execute(T)");
            try {
                // For channels that PlaybackManager flags, the URL is fetched first. Status stays
                // -1 until replaceUrlAndPlay re-enters 0, so a request that arrives meanwhile is
                // loaded rather than queued.
                if (PlaybackManager.needsUrlReplace(t.getChannel())) {
                    status = -1;
                    SsigRequest.fetchSsigUrl(t.getUrl(), _url -> replaceUrlAndPlay(t, _url));
                } else {
                    prepareMediaPlayer(t);
                }
            } catch (IOException | IllegalStateException e) {
                Logger.errorThrowable(logTag, e, e.getMessage());
                // The player is rebuilt and the current item cleared, so the next request for this
                // item is not refused as already current.
                status = -1;
                reviveMediaPlayer();
                playlist.setCurrent(null);
                return false;
            }
        }
        return true;
    }

    private void forEachPlayListener(ThrowingConsumer<ProgressListener<T>> consumer) {
        for (ProgressListener<T> listener : playListeners) {
            consumer.accept(listener);
        }
    }

    /**
     * 请求音频焦点，获得时返回 <code>true</code>，否则返回 <code>false</code>
     */
    private boolean requestAudioFocus() {
        // The result decides doStart; prepareMediaPlayer also calls this when a pause is pending
        // and ignores the result.
        return AudioFocusManager.getInstance().requestFocus();
    }

    /**
     * API 21+
     * see also {@link #requestAudioFocus()}
     */
    private void applyAudioAttributes(MediaPlayer mp) {
        mp.setAudioAttributes(AudioFocusManager.getInstance().getAudioAttributes());
    }

    private void abandonAudioFocus() {
        AudioFocusManager.getInstance().abandonFocus();
    }

    // == ui handling == //

    @Override
    public void onCompletion(MediaPlayer mp) {
        Logger.debug(logTag, "System onCompletion()");
        // Reports the full duration first, so progress shows the end even if the last tick came
        // earlier.
        onProgressChanged(mp.getDuration()); // 播放走到最后一秒
        cancelProgressTimer();
        // An empty playlist ends here with no status change, notice or auto-advance.
        if (playlist.isEmpty()) {
            Logger.error(logTag, "onCompletion() error, mPlayList null");
            return;
        }
        changeAndNotify(
                obtainCompletedState(playlist.size(), getCurrentIndex()),
                "onCompletion()"
        );
        // Notices are scheduled first because they set nextDelayMillis, which the auto-advance
        // timer then uses.
        playNotice();
        scheduleProgressUpdates();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Cleared on every callback, even the one logged as unexpected.
        preparing = false;
        Logger.debug(logTag, "System onPrepared() + mStatus:" + status);
        if (status != 0) {
            Logger.error(logTag,
                    "onPrepared() called, but mStatus = "
                            + status + ", != STATUS_PREPARE");
        } else {
            T pi = playlist.getCurrent();
            // Each prepare consumes at most one queued item. With A preparing and B and C queued,
            // A's prepare switches to B, and B's prepare switches to C.
            if (!playlist.getLastPlayed().isEmpty()) {
                // 继续加载
                T next = (T) playlist.getLastPlayed().poll();
                if (!Objects.equals(pi, next)) {
                    changeAndNotify(new PlayerState(9), "onPrepared()");
                    executeInfo(next);
                    return;
                }
            }
            // The player stays prepared, and resume can start it from status 2.
            if (pendingPause != null) {
                doPause();
                return;
            }

            // Once the player knows the real duration, it replaces the one stored on the item.
            int duration = mp.getDuration();
            onDurationChanged(duration);
            if (pi != null) pi.setDuration(duration);

            // Without audio focus the start fails, and pausePreservingState pauses the item,
            // leaving status 2 for resume.
            if (doStart(mp)) {
                changeAndNotify(obtainPlayingState(), "onPrepared()");
                startProgressTimer();
            } else {
                pausePreservingState();
            }
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Logger.error(logTag, "onError() called, what:" + what + ", extra:" + extra);
        // Returning true tells MediaPlayer the error is handled; only the false path lets it call
        // onCompletion.
        switch (what) {
            case 100:
                // Rebuilds the player, then sets status 6 so executeInfo accepts the same current
                // item again, and replays that item by id.
                reviveMediaPlayer();
                status = 6;
                playInfoById(playlist.getCurrent());
                return true;
            case 1:
                // Rebuilds the player and returns to status -1 without notifying listeners.
                reviveMediaPlayer();
                status = -1;
                return true;
            case -38:
                // The player is kept, and listeners get error code 0.
                changeAndNotify(
                        obtainErrorState(0), "onError() what = -38");
                return true;
            default:
                // Any other code counts as an error only when extra is negative.
                if (extra < 0) {
                    changeAndNotify(obtainErrorState(0), "onError()");
                    return true;
                }
                return false;
        }
    }

    // == 通知刷新 == //

    private void onProgressChanged(int msec) {
        Logger.debug(logTag, "progress:" + msec);
        // The position goes to PlaybackManager.setPlaylistIndex and to the media session.
        PlaybackManager.setPlaylistIndex(msec);
        MediaSessionHelper.updateProgress(msec);
    }

    /**
     * 音频播放器 duration 改变
     */
    private void onDurationChanged(int msec) {
        Logger.debug(logTag, "duration:" + msec);
        // onProgressTick reads PlaybackManager.getPlaylistSize() as its end limit.
        PlaybackManager.setPlaylistSize(msec);
    }
}
