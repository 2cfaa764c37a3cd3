/*
 * Backs the uploader hooks with the single BaseCache returned by getStore: retry and regular
 * events are read from it, sent events are deleted, failed ones are updated in place, and its
 * count and table name serve as backlog size and thread name.
 */
package app.upload;

import app.event.TrackableEvent;

import java.util.List;

import logstore.BaseCache;

public abstract class DbBackedUploader extends AbstractLogUploader {

    @Override
    protected void markSent(List<TrackableEvent> events) {
        getStore().deleteEvents(events);
    }

    @Override
    protected List<TrackableEvent> queryLogs(int limit) {
        return getStore().getEventList(limit);
    }

    @Override
    protected int getPendingCount() {
        return getStore().getCount();
    }

    @Override
    protected List<TrackableEvent> queryPendingLogs() {
        return getStore().getRetryEvents();
    }

    @Override
    protected String getTableName() {
        return getStore().tableName;
    }

    @Override
    protected void saveFailed(List<TrackableEvent> events) {
        getStore().updateExtAll(events);
    }


    protected abstract BaseCache getStore();
}
