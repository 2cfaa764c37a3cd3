/*
 * Builds a feed list request for the "feed" path, whose response type is ApiFeedListBean. Each
 * setter stores its value in a field and returns this, so calls can be chained. Every setter
 * except setLoadType and setTrigger also passes the value to addParam under the field's name.
 * Numbers are sent as decimal strings and the boolean as "1" or "0". loadType and trigger are only
 * kept in fields here and are never added as parameters.
 */
package app.feed.request;

import com.pelvotor.module.feed.bean.ApiFeedListBean;

import request.BaseRequest;

public class FeedListRequest extends BaseRequest
{
    /**
     * Records what caused a load, and defaults to Other through the trigger field below.
     */
    public enum FeedTrigger
        {
        UserPullDown, // 用户下拉刷新
        UserClickTab, // 用户点击tab刷新
        UserPullUp, // 上拉加载更多
        ReloadBar, // 点击重新加载
        ContentOverTime, // feed 超时自动刷出
        ClickLoadMore, // 点击加载更多
        NoContent, // 无内容自动加载
        Other,
        }

    public enum LoadType
        {
        Refresh,
        LoadMore,
        }

    /**
     * Defaults to Refresh when setLoadType is never called; it is only stored, not sent.
     */
    private LoadType loadType = LoadType.Refresh;

    public FeedListRequest setLoadType(LoadType loadType)
        {
        this.loadType = loadType;
        return this;
        }

    /**
     * Defaults to Other; like loadType, it is never passed to addParam.
     */
    private FeedTrigger trigger = FeedTrigger.Other;

    public FeedListRequest setTrigger(FeedTrigger trigger)
        {
        this.trigger = trigger;
        return this;
        }

    public FeedListRequest()
        {
        // The response class is given to the base request, and the path is set before any
        // parameter is added.
        super(ApiFeedListBean.class);
        setPath("feed");
        }

    private int upTimes;
    private int downTimes;
    private int pullTimes;
    private String channel;

    public FeedListRequest setUpTimes(int upTimes)
        {
        this.upTimes = upTimes;
        // Each counter setter sends its value at call time, so calling it again passes a newer
        // value to addParam under the same key.
        addParam("upTimes", Integer.toString(upTimes));
        return this;
        }

    public FeedListRequest setChannel(String channel)
        {
        this.channel = channel;
        // The string is handed to addParam unchanged, whatever it holds.
        addParam("channel", channel);
        return this;
        }

    public FeedListRequest setDownTimes(int downTimes)
        {
        this.downTimes = downTimes;
        addParam("downTimes", Integer.toString(downTimes));
        return this;
        }

    public FeedListRequest setPullTimes(int pullTimes)
        {
        this.pullTimes = pullTimes;
        addParam("pullTimes", Integer.toString(pullTimes));
        return this;
        }

    private String pullDirection;

    public FeedListRequest setPullDirection(String pullDirection)
        {
        this.pullDirection = pullDirection;
        addParam("pullDirection", pullDirection);
        return this;
        }

    private String lastTimestamp;

    public FeedListRequest setLastTimestamp(String lastTimestamp)
        {
        this.lastTimestamp = lastTimestamp;
        addParam("lastTimestamp", lastTimestamp);
        return this;
        }

    private boolean replacedFlag;

    public FeedListRequest setReplacedFlag(boolean replacedFlag)
        {
        this.replacedFlag = replacedFlag;
        // Encoded as an integer flag, e.g. true gives "1" and false gives "0".
        addParam("replacedFlag", Integer.toString(replacedFlag ? 1 : 0));
        return this;
        }

    private long loadingAdTimestamp;

    public FeedListRequest setLoadingAdTimestamp(long loadingAdTimestamp)
        {
        this.loadingAdTimestamp = loadingAdTimestamp;
        // The long is sent in full through Long.toString, e.g. 1700000000123 gives
        // "1700000000123".
        addParam("loadingAdTimestamp", Long.toString(loadingAdTimestamp));
        return this;
        }

    private int listCount;

    public FeedListRequest setListCount(int listCount)
        {
        this.listCount = listCount;
        addParam("listCount", Integer.toString(listCount));
        return this;
        }

    private String behavior;

    public FeedListRequest setBehavior(String behavior)
        {
        this.behavior = behavior;
        addParam("behavior", behavior);
        return this;
        }

    }
