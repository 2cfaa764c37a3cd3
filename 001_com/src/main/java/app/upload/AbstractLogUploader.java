/*
 * Base uploader that pulls a batch of stored log events, sends it through EventReporter and then
 * lets the subclass delete or keep the events based on the result. A single-thread scheduled
 * executor runs sendNext at a fixed rate. sendNext checks the subclass's shouldRun gate, then
 * sendBatch builds the batch from priority, retry and regular events, runs onLoadedLogs and
 * uploads it. The shared state field blocks a new send while one is RUNNING.
 */
package app.upload;

import android.util.Pair;

import app.config.LogSwitch;
import app.core.AppConfigManager;
import app.core.EventReporter;
import app.event.TrackableEvent;
import app.logfacade.EndpointResolver;
import app.network.LogErrorReporter;
import app.network.NetAndFileUtils;
import app.state.NetworkState;
import app.util.SdkLog;

import com.sina.simasdk.bean.LogConfigItem;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import upload.UploadTask;

public abstract class AbstractLogUploader {

    /**
     * 状态管理
     */
    protected volatile SendState state = SendState.PENDING;

    protected LogConfigItem config;

    /**
     * 发送间隔
     */
    protected long stepTimeMs;

    /**
     * 一次发送的条数
     */
    protected int stepNum;

    private SendScheduler scheduler;

    protected volatile boolean busy;

    protected ScheduledExecutorService executor;

    protected volatile Future scheduledFuture;

    protected Runnable periodicTask;


    /**
     * Calls the subclass's createConfig and getTableName before any subclass constructor body
     * runs, so those overrides must not rely on subclass instance fields. An upload step time of
     * 30 becomes a 30000 ms period.
     */
    public AbstractLogUploader() {
        config = createConfig();
        scheduler = new SendScheduler(this, config.getSendIntervalTimeLong());
        stepNum = config.getUploadStepNum();
        stepTimeMs = config.getUploadStepTimeLong() * 1000L;
        executor = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory(getTableName()));
        periodicTask = new Runnable() {
            @Override
            public void run() {
                sendNext();
            }
        };
    }

    /**
     * Fetches queued log events for periodic sending, with fallback to regular logs
     */
    private List<TrackableEvent> getLogsOrFallback() {
        // Retry events come first; only when there are none are up to stepNum regular events read.
        List<TrackableEvent> events = queryPendingLogs();
        if (events == null || events.isEmpty()) {
            events = loadFallbackLogs();
        }
        return events;
    }

    /**
     * Priority events are sent alone when they reach the priority threshold. A smaller set is
     * topped up from getLogsOrFallback, appending to the priority list itself and skipping ids the
     * map marks true, until the maximum batch size is reached. E.g. with threshold 50, 10 priority
     * events and a maximum of 30, regular events are added until the list holds 30.
     */
    private List<TrackableEvent> loadBatch() {
        List<TrackableEvent> events = null;
        Pair<Map<String, Boolean>, List<TrackableEvent>> eventsPair = loadPriorityLogs();
        if (eventsPair != null) {
            events = eventsPair.second;
        }

        if (events == null || events.isEmpty()) {
            events = getLogsOrFallback();
        } else if (events.size() < NetworkState.getInstance().getPriorityThreshold()) {
            SdkLog.debug("priority data ");
            try {
                List<TrackableEvent> tempEvents = getLogsOrFallback();
                if (tempEvents != null && !tempEvents.isEmpty()) {
                    int size = tempEvents.size();
                    Map<String, Boolean> hashMap = eventsPair.first;

                    for (int index = 0; index < size; index++) {
                        TrackableEvent item = tempEvents.get(index);
                        if (item != null) {
                            if (hashMap.get(item.getLogId()) == null
                                    || !hashMap.get(item.getLogId()))
                                events.add(item);
                            if (events.size() == NetworkState.getInstance().getMaxBatchSize()) {
                                break;
                            }
                        }
                    }
                }
            } catch (Throwable throwable) {
                SdkLog.error("getDataFromDB priority error "
                        + throwable.getMessage());
            }
        }
        // onLoadedLogs may remove events in place, so sendBatch can receive an emptied list.
        if (events != null && events.size() > 0) {
            onLoadedLogs(events);
        }
        return events;
    }

    private void handleSendFailure(int resultCode, List<TrackableEvent> events) {
        if (LogSwitch.isEnabled()) {
            // With the switch on, result codes listed as discard codes are treated like success
            // and removed, and other failures are kept for retry. A 413 also reports the batch as
            // oversized, whichever branch ran.
            if (AppConfigManager.getInstance().getDiscardCodes().contains(String.valueOf(resultCode))) {
                markSent(events);
            } else {
                saveFailed(events);
            }

            if (413 == resultCode) {
                LogErrorReporter.reportBigLog(events);
            }
        } else {
            saveFailed(events);
        }
    }

    private void sendBatch() {
        // Set before loading, so a concurrent canSend, e.g. from SendScheduler's delayed task,
        // sees RUNNING.
        state = SendState.RUNNING;
        final List<TrackableEvent> batch = loadBatch();
        if (batch != null && batch.size() > 0) {
            EventReporter.getInstance().sendLogs(batch, new
                    UploadTask.UploadCallback() {
                        @Override
                        public void onResult(boolean success, int statusCode, int resultCode) {

                            SdkLog.info("SIMA_SDK_LOG", "sendLog-end::success:" + success + " resultModel:" + statusCode + " resultCode:"
                                    + resultCode);
                            // Results whose status code is not an upload mode are ignored
                            // entirely: state is left unchanged and the scheduler is not told.
                            if (!UploadTask.isUploadMode(statusCode)) {
                                return;
                            }
                            if (success) {
                                markSent(batch);
                            } else {
                                handleSendFailure(resultCode, batch);
                            }
                            state = SendState.FINISHED;

                            if (scheduler != null) {
                                scheduler.onSendResult(success);
                            }
                        }
                    });
        } else {
            // Nothing to send, including a batch emptied by onLoadedLogs: the subclass's onIdle
            // may stop the schedule.
            onIdle();
            state = SendState.FINISHED;
        }
    }

    protected boolean canSend() {
        if (busy) {
            return false;
        }
        EndpointResolver urlConfig = AppConfigManager.getInstance().getEndpointResolver();
        // A missing resolver counts as version 0. Version 0 needs only a network, version 1 only a
        // ready resolver, and any other version needs both.
        int version = urlConfig == null ? 0 : urlConfig.getVersion();
        boolean networkOk;
        if (version == 0) {
            networkOk = NetAndFileUtils.isNetworkAvailable();
        } else if (version == 1) {
            networkOk = urlConfig.isReady();
        } else {
            networkOk = NetAndFileUtils.isNetworkAvailable() && urlConfig.isReady();
        }

        return networkOk && state != SendState.RUNNING;
    }

    protected boolean canSendOnNetwork() {
        String networkType = NetAndFileUtils.getNetType();
        // Wi-Fi always qualifies; mobile only when the pending count exceeds maxNum times rate (&&
        // binds tighter than ||); any other network type blocks sending.
        return canSend() &&
                ("wifi".equals(networkType) || "mobile".equals(networkType) && (getPendingCount() > config.getMaxNum() * config.getRate()));
    }

    public void sendNext() {
        if (!shouldRun()) {
            return;
        }
        sendBatch();
    }

    public void startSchedule() {
        if (!shouldSchedule() || !isStopped()) {
            return;
        }

        // Runs sendNext at once, then every stepTimeMs; a non-positive period makes
        // scheduleAtFixedRate throw. Skipped when the subclass disallows scheduling or a job is
        // already live.
        scheduledFuture = executor.scheduleAtFixedRate(periodicTask, 0, stepTimeMs, TimeUnit.MILLISECONDS);
    }

    public void stopSchedule() {
        if (isStopped()) return;
        try {
            // cancel(true) also interrupts a sendNext that is running on the executor thread.
            scheduledFuture.cancel(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        scheduledFuture = null;
    }

    /**
     * 按一次发送的条数获取常规日志
     */
    private List<TrackableEvent> loadFallbackLogs() {
        return queryLogs(stepNum);
    }

    //-------------------------------------------------------------------------
    //{region: 抽象方法
    //-------------------------------------------------------------------------

    protected abstract LogConfigItem createConfig();

    protected abstract List<TrackableEvent> queryPendingLogs();

    /**
     * Priority events plus a map from log id to a flag; null, the default, turns off the priority
     * path.
     */
    protected Pair<Map<String, Boolean>, List<TrackableEvent>> loadPriorityLogs() {
        return null;
    }

    protected abstract List<TrackableEvent> queryLogs(int limit);

    protected abstract void markSent(List<TrackableEvent> events);

    protected abstract void saveFailed(List<TrackableEvent> events);

    protected void onIdle() {
    }

    /**
     * Receives each non-empty loaded batch before it is sent and may remove events from it in
     * place.
     */
    protected abstract void onLoadedLogs(List<TrackableEvent> events);

    protected abstract boolean shouldSchedule();

    protected abstract boolean shouldRun();

    protected abstract int getPendingCount();

    protected abstract String getTableName();

    //-------------------------------------------------------------------------
    //}endregion
    //-------------------------------------------------------------------------

    public boolean isStopped() {
        return scheduledFuture == null ||
                scheduledFuture.isCancelled();
    }

}
