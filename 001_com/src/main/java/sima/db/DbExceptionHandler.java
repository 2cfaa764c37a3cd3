/*
 * Keeps events that failed to reach the database by moving them into the in-memory store and
 * telling the in-memory uploader about the database error. Both handlers do nothing until
 * setEnabled(true) has been called, and they also return early on null or empty input.
 */
package sima.db;

import android.database.SQLException;

import app.upload.InstantMemoryUploader;

import java.util.List;

import app.event.TrackableEvent;
import logger.Logger;
import memory.InstantMemoryStore;

public class DbExceptionHandler {

    /**
     * Static and set only through setEnabled, so one switch covers every caller in the process.
     */
    private static boolean sEnabled = false;

    public static void handleWriteFailure(TrackableEvent trackableEvent, long insertedRows) {
        if (!isEnabled()) {
            return;
        }
        if (trackableEvent == null) {
            return;
        }
        // Results -1 and -2 hand the event over to the in-memory store
        if (insertedRows == -1 || insertedRows == -2) {
            InstantMemoryStore.getInstance().addEvent(trackableEvent);
            InstantMemoryUploader.getInstance().onDatabaseError();
        }
    }

    public static void handleSqlException(List<TrackableEvent> reportEventList, Exception sqlException) {
        if (!isEnabled()) {
            return;
        }
        if (sqlException == null) {
            return;
        }
        if (reportEventList == null || reportEventList.isEmpty()) {
            return;
        }
        // Only android.database.SQLException triggers the fallback; for any other exception type
        // the events are dropped.
        if (sqlException instanceof SQLException) {
            InstantMemoryUploader.getInstance().onDatabaseError();
            InstantMemoryStore.getInstance().addEvents(reportEventList);
        }
    }

    public static void setEnabled(boolean enabled) {
        Logger.info("SIMA_SDK_LOG", "DBExceptionHandler::isEnable:" + enabled);
        sEnabled = enabled;
    }

    private static boolean isEnabled() {
        return sEnabled;
    }
}
