/*
 * Receives repeated playback progress, with duration, for the current track.
 */
package app.playlist;

import com.pelvotor.module.audio.bean.IPlayInfo;

public interface ProgressListener<T extends IPlayInfo> {

    void onProgressChanged(T info, int progress, int duration);

}
