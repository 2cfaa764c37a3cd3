/*
 * Sends statistics events as LogRequest calls through ApiManager. Each sender sets an event code,
 * a channel and the news id, and onApi, an EventBus subscriber for LogRequest, logs whether the
 * request succeeded. The audio-end event also carries the play time and gets its own request type,
 * so onApi can tell the two shapes apart when it builds its log line.
 */
package app.fragment;

import android.text.TextUtils;

import api.car.LogRequest;
import api.request.ApiManager;
import app.log.PageType;
import app.logcore.Logger;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class StatisticsLogger {

    private static final String EVENT_CODE_CL_HDC_2 = "CL_HDC_2";
    private static final String EVENT_CODE_CL_HDC_3 = "CL_HDC_3";
    private static final String EVENT_CODE_CL_HDC_4 = "CL_HDC_4";
    private static final String EVENT_CODE_CL_HDC_5 = "CL_HDC_5";
    private static final String EVENT_CODE_CL_HDC_6 = "CL_HDC_6";


    private static final PageType logType = PageType.STATISTICS;

    /**
     * Request type tags stored on each LogRequest and read back in onApi; any other value produces
     * no log.
     */
    private static final int COMMON_LOG = 2;
    private static final int AUDIO_END_LOG = 1;


    public static void logNewsEvent(String channelId, String newsId) {
        sendLog(EVENT_CODE_CL_HDC_2, channelId, newsId);
    }

    public static void logAudioPlay(String newsId) {
        String channelId = "news_audio";
        sendLog(EVENT_CODE_CL_HDC_3, channelId, newsId);
    }

    /**
     * A null or empty channel falls back to a default, as in logPicClick.
     */
    public static void logToutiaoClick(String channelId, String newsId) {
        if (TextUtils.isEmpty(channelId)) {
            channelId = "news_toutiao";
        }
        sendLog(EVENT_CODE_CL_HDC_5, channelId, newsId);
    }

    /**
     * Built here instead of through sendLog, since it adds the play time and uses the audio-end
     * type.
     */
    public static void logAudioEnd(String newsId, long playTime) {
        String channelId = "news_audio";
        LogRequest request = new LogRequest(EVENT_CODE_CL_HDC_4);
        request.setChannel(channelId).setNewsId(newsId).setPlayTime(playTime).setRequestType(AUDIO_END_LOG);
        ApiManager.getInstance().execute(request);
    }

    private static void sendLog(String code, String channelId, String newsId) {
        LogRequest request = new LogRequest(code);
        request.setChannel(channelId).setNewsId(newsId).setRequestType(COMMON_LOG);
        ApiManager.getInstance().execute(request);
    }

    public static void logPicClick(String channelId, String newsId) {
        if (TextUtils.isEmpty(channelId)) {
            channelId = "news_pic";
        }
        sendLog(EVENT_CODE_CL_HDC_6, channelId, newsId);
    }

    /**
     * EventBus calls this on a background thread, and only for instances registered with it.
     * Status 200 counts as success, and anything else takes the error branch. The local logType
     * shadows the static field, hence the qualified name in the log calls.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onApi(LogRequest response) {
        if (response == null) {
            return;
        }

        if (response.getStatusCode() == 200) {
            int logType = response.getRequestType();
            if (logType == AUDIO_END_LOG) {
                Logger.error(StatisticsLogger.logType, "audioEndLog ok, newsId=" + response.getNewsId() + ", playTime=" + response.getPlayTime());
            } else if (logType == COMMON_LOG) {
                Logger.error(StatisticsLogger.logType, "commonLog ok code=" + response.getCode() + ",channel=" + response.getChannel() + ",newsId=" + response.getNewsId());
            }
        } else {
            int logType = response.getRequestType();
            if (logType == AUDIO_END_LOG) {
                Logger.error(StatisticsLogger.logType, "audioEndLog error, newsId=" + response.getNewsId() + ", playTime=" + response.getPlayTime());
            } else if (logType == COMMON_LOG) {
                Logger.error(StatisticsLogger.logType, "commonLog error code=" + response.getCode() + ",channel=" + response.getChannel() + ",newsId=" + response.getNewsId());
            }
        }
    }
}
