/*
 * Describes a request to the "audio/list" path whose query parameters are filled through chainable
 * setters. Each setter stores its value in a field and, in the same call, hands a string form of
 * it to the inherited addParam, so a parameter is added only once its setter has run. LoadType and
 * Trigger are kept only on the object and are never passed to addParam. getLoadType reads the load
 * type back.
 */
package app.audio;

import com.pelvotor.module.audio.bean.AudioNewsBean;

import request.BaseRequest;

public class AudioListRequest extends BaseRequest {

    /**
     * Defaults to Refresh, so a request counts as a refresh until setLoadType is called.
     */
    private LoadType loadType = LoadType.Refresh;

    private String behavior;
    private int downTimes;
    private int listCount;
    private int page;
    private String pullDirection;
    private long loadingAdTimestamp;
    private String column;
    private boolean replacedFlag;
    private int pullTimes;
    private String lastTimestamp;
    private int upTimes;

    /**
     * Records why the load started on the object only; unlike the parameter setters, it adds
     * nothing through addParam.
     */
    public AudioListRequest setTrigger(Trigger trigger) {
        this.trigger = trigger;
        return this;
    }

    /**
     * Stays Other when setTrigger is never called.
     */
    private Trigger trigger = Trigger.Other;

    public AudioListRequest() {
        // Passes AudioNewsBean.class to BaseRequest; the path is fixed here, so every instance
        // targets audio/list.
        super(AudioNewsBean.class);
        setPath("audio/list");
    }

    public AudioListRequest setPullTimes(int pullTimes) {
        this.pullTimes = pullTimes;
        addParam("pullTimes", Integer.toString(pullTimes));
        return this;
    }

    public AudioListRequest setReplacedFlag(boolean replacedFlag) {
        this.replacedFlag = replacedFlag;
        // Booleans go out as digits: setReplacedFlag(true) adds replacedFlag=1, and false adds
        // replacedFlag=0.
        addParam("replacedFlag", Integer.toString(replacedFlag ? 1 : 0));
        return this;
    }

    public AudioListRequest setUpTimes(int upTimes) {
        this.upTimes = upTimes;
        addParam("upTimes", Integer.toString(upTimes));
        return this;
    }

    public AudioListRequest setBehavior(String behavior) {
        this.behavior = behavior;
        // The string is forwarded as given, with no null or empty check in this class.
        addParam("behavior", behavior);
        return this;
    }

    public AudioListRequest setColumn(String column) {
        this.column = column;
        addParam("column", column);
        return this;
    }

    public AudioListRequest setDownTimes(int downTimes) {
        this.downTimes = downTimes;
        addParam("downTimes", Integer.toString(downTimes));
        return this;
    }

    public AudioListRequest setLastTimestamp(String lastTimestamp) {
        this.lastTimestamp = lastTimestamp;
        addParam("lastTimestamp", lastTimestamp);
        return this;
    }

    public AudioListRequest setListCount(int listCount) {
        this.listCount = listCount;
        addParam("listCount", Integer.toString(listCount));
        return this;
    }

    public AudioListRequest setLoadingAdTimestamp(long loadingAdTimestamp) {
        this.loadingAdTimestamp = loadingAdTimestamp;
        // Long.toString keeps the full 64-bit value, so a millisecond count above
        // Integer.MAX_VALUE keeps all its digits.
        addParam("loadingAdTimestamp", Long.toString(loadingAdTimestamp));
        return this;
    }

    public AudioListRequest setPage(int page) {
        this.page = page;
        addParam("page", Integer.toString(page));
        return this;
    }

    public AudioListRequest setPullDirection(String pullDirection) {
        this.pullDirection = pullDirection;
        addParam("pullDirection", pullDirection);
        return this;
    }

    public enum LoadType {
        Refresh, // 刷新
        LoadMore // 加载更多
    }

    public enum Trigger {
        UserPullDown, // 用户下拉刷新
        UserClickTab, // 用户点击tab切换
        UserPullUp, // 用户上拉加载
        ReloadBar, // 底栏重新加载
        ContentOverTime, // 内容超时刷新
        ClickLoadMore, // 点击加载更多
        NoContent, // 无内容
        Other // 其他请求
    }

    public LoadType getLoadType() {
        return loadType;
    }

    public AudioListRequest setLoadType(LoadType loadType) {
        this.loadType = loadType;
        return this;
    }
}
