/*
 * Builds the playback-duration log request for the "log" path with a String response. The code is
 * fixed in the constructor. The setters for channel, news id and play time add parameters and keep
 * copies, which the getters return.
 */
package api.car;

import request.BaseRequest;

/**
 * 播放时长统计接口
 */
public class LogRequest extends BaseRequest {

    private String code;
    private String channel;
    private String newsId;
    private long playTime;

    public LogRequest(final String code) {
        super(String.class);
        setPath("log");
        addParam("code", code);
        this.code = code;
    }

    /** 频道id*/
    public LogRequest setChannel(final String value) {
        addParam("channel", value);
        channel = value;
        return this;
    }

    /** 新闻id*/
    public LogRequest setNewsId(final String value) {
        addParam("newsid", value);
        newsId = value;
        return this;
    }

    /** 播放时长*/
    public LogRequest setPlayTime(final long value) {
        // The duration is sent as decimal text, so 1500 becomes "1500".
        addParam("playtime", value + "");
        playTime = value;
        return this;
    }

    public String getChannel() {
        return channel;
    }

    public String getCode() {
        return code;
    }

    public String getNewsId() {
        return newsId;
    }

    public long getPlayTime() {
        return playTime;
    }
}
