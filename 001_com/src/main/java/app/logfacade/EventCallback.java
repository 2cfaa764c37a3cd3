/*
 * Receives tracked events, singly or in batches, each with an upload callback, and offers an
 * on/off switch and a flush.
 */
package app.logfacade;

import app.event.TrackableEvent;
import upload.UploadTask;

import java.util.List;

public interface EventCallback {

    void setEnabled(boolean enabled);

    void onEvent(TrackableEvent event, UploadTask.UploadCallback callback);

    void onEvents(List<TrackableEvent> events, UploadTask.UploadCallback callback);

    void flush();
}
