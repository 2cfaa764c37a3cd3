/*
 * Base presenter that ties a view's lifecycle to the shared AudioPlayerManager: onCreate registers
 * it for playback and progress callbacks, and onDestroy removes it again. Track changes reported
 * by the player drive start and end statistics. The play-start time is kept on the AppInitializer
 * singleton, so logAudioEnd can compute elapsed milliseconds from it. togglePlay reads the player
 * status and either pauses, resumes or restarts, checking the network first. Subclasses react to a
 * new track through the no-argument onTrackChanged hook.
 */
package com.pelvotor.module.audio.ui.presenter;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import app.actionlog.ActionLogBuilder;
import app.AppInitializer;
import app.function.ControllerCallback;
import app.playlist.AudioPlayerManager;
import app.playlist.PlaybackCallback;
import app.playlist.ProgressListener;
import app.drawables.StringResources;
import app.fragment.StatisticsLogger;
import app.device.StringUtils;
import toast.ToastUtils;
import app.util2.AppContext;
import app.util2.NetworkUtils;

import com.pelvotor.lib.base.base.presenter.BaseHDPresenter;
import com.pelvotor.module.audio.bean.IPlayInfo;

import mvp.BaseView;

/**
 * Presenter Base 基类。实现视图创建与销毁的绑定。
 */

public class AudioBasePresenter<T extends BaseView> extends BaseHDPresenter<T> implements PlaybackCallback<IPlayInfo>,
        ProgressListener<IPlayInfo> {

    /**
     * Static, so every instance of every subclass shares one current id, and a track change seen
     * by one presenter changes what the others compare against.
     */
    private static String currentNewsId;
    private boolean pausePending = false;
    public IPlayInfo playInfo;

    /**
     * Sends the event code with no view attached.
     */
    private void reportEvent(String eventType) {
        ActionLogBuilder.create().sendActionWithView(null, eventType);
    }

    @Override
    public void onProgressChanged(IPlayInfo item, int seconds, int total) {
    }

    @Override
    public void onBufferingUpdate(IPlayInfo item, int buffering, int progress) {
        // The flag is cleared before pausing, so later buffering updates do not pause again until
        // it is set anew.
        if (pausePending) {
            pausePending = false;
            AudioPlayerManager.getInstance().pause();
        }
    }

    @Override
    public void onTrackChanged(IPlayInfo item) {
        // Logs only on a switch between two different ids; the first track (empty currentNewsId)
        // and a repeat of the same id log nothing. Example: current "a", new item "b" ends "a",
        // starts "b", then calls the hook.
        if (!StringUtils.isEmpty(currentNewsId) && !currentNewsId.equals(item.getId())) {
            logAudioEnd(currentNewsId);
            logAudioStart(item.getId());
            onTrackChanged();
        }
        // Updated even when nothing was logged, so the next change compares against this item.
        currentNewsId = item.getId();
        playInfo = item;
    }

    protected void onTrackChanged() {
    }

    /**
     * Elapsed time is now minus the timestamp stored by logAudioStart; a start at 10,000 ms and an
     * end at 25,000 ms gives 15,000.
     */
    private void logAudioEnd(String newsId) {
        StatisticsLogger.logAudioEnd(newsId, System.currentTimeMillis() - AppInitializer.getInstance().getTimestamp());
        System.out.println("audio_lzg audioEndLog newsId=" + newsId + ",time="
                + (System.currentTimeMillis() - AppInitializer.getInstance().getTimestamp()));
    }

    protected void logAudioStart(String newsId) {
        // Resets the shared start time that logAudioEnd subtracts, so it has to run when playback
        // begins.
        AppInitializer.getInstance().setTimestamp(System.currentTimeMillis());
        StatisticsLogger.logAudioPlay(newsId);
        System.out.println("audio_lzg audioStartLog newsId=" + newsId);
    }

    @Override
    public void onResumed() {
    }

    @Override
    public void onPaused() {
    }

    @Override
    public void onStopped() {
    }

    @Override
    public void onPrepared() {
        // Only warns; preparation itself goes on without network.
        if (!NetworkUtils.isNetworkAvailable(AppContext.getApplication())) {
            logEvent("audioNews", "control", "onPrepare", "isNetworkAvailable false");
            ToastUtils.showText(AppContext.getApplication().getString(StringResources.network_error));
        }
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
        // Registered here and removed in onDestroy, so the player stops calling back into a
        // presenter whose view is gone.
        AudioPlayerManager.getInstance().addPlayerCallback(this);
        AudioPlayerManager.getInstance().addProgressListener(this);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        AudioPlayerManager.getInstance().removeProgressListener(this);
        AudioPlayerManager.getInstance().removePlayerCallback(this);
    }

    @Override
    public void onDataLoaded(int type, ControllerCallback callback) {
    }

    public void seekTo(int progress) {
        AudioPlayerManager.getInstance().seekTo(progress);
    }

    public void pausePlayback() {
        int playState = getPlayState();
        // The end is logged only for state 1, while the pause call runs for every state.
        if (playState == 1) {
            logAudioEnd(currentNewsId);
        }
        AudioPlayerManager.getInstance().pause();
    }

    private void resumePlayback() {
        AudioPlayerManager.getInstance().resume();
    }

    /**
     * The play state is whatever getStatus returns. togglePlay gives 0, 1 and 2 their own
     * handling.
     */
    public int getPlayState() {
        return AudioPlayerManager.getInstance().getStatus();
    }

    public void togglePlay(String id) {
        int playState = AudioPlayerManager.getInstance().getStatus();
        if (!NetworkUtils.isNetworkAvailable(AppContext.getApplication())) {
            logEvent("audioNews", "control", "playToggle", "isNetworkAvailable false");
            showToast(StringResources.audio_news_no_network);
            // Without network, only state 1 goes on after the toast, so pausing still works while
            // resume and restart are blocked.
            if (playState != 1) {
                return;
            }
        }
        // Seeds the shared id with the argument only when none is set, so onTrackChanged has a
        // previous id to compare with.
        if (TextUtils.isEmpty(currentNewsId)) {
            currentNewsId = id;
        }
        // state 1 pauses, state 2 resumes, any other non-zero state restarts at the saved position
        if (playState == 1) {
            pausePlayback();
            reportEvent("O58");
        } else if (playState == 2) {
            resumePlayback();
            // The start log uses the id argument, not currentNewsId.
            logAudioStart(id);
            reportEvent("O57");
        } else if (playState != 0) {
            // Restarts from the player's own reported position rather than from zero.
            seekTo(AudioPlayerManager.getInstance().getPosition());
            logAudioStart(id);
            reportEvent("O57");
        }
    }

    /**
     * Protected so subclasses can replace how the message is shown.
     */
    protected void showToast(int resImId) {
        ToastUtils.show(resImId);
    }
}
