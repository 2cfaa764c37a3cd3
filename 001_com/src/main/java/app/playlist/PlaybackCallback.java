/*
 * Playback lifecycle events for one track type, fanned out by the player manager to each
 * registered callback.
 */
package app.playlist;

import com.pelvotor.module.audio.bean.IPlayInfo;

import app.function.ControllerCallback;

public interface PlaybackCallback<T extends IPlayInfo> {

    void onTrackChanged(T info);

    void onResumed();

    void onPaused();

    void onDataLoaded(int duration, ControllerCallback callback);

    void onStopped();

    void onBufferingUpdate(T info, int buffering, int progress);

    void onPrepared();
}
