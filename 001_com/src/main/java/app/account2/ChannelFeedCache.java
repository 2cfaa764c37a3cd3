package app.account2;

import java.util.HashMap;
import java.util.Map;

/**
 * Per-channel request counters the feed and audio lists send with each page: pulls down and up,
 * pages down and up, whether the list was replaced, and when the last page came.
 */
public class ChannelFeedCache {
    private static final ChannelFeedCache INSTANCE = new ChannelFeedCache();

    private static final class State {
        int pullDownCount;
        int pullUpCount;
        int downTimes;
        int upTimes;
        boolean replaced;
        String lastTimeStamp = "";
    }

    private final Map<String, State> states = new HashMap<>();

    public static ChannelFeedCache getInstance() {
        return INSTANCE;
    }

    private synchronized State state(String channelId) {
        State s = states.get(channelId);
        if (s == null) {
            s = new State();
            states.put(channelId, s);
        }
        return s;
    }

    public int getPullDownCount2(String channelId) {
        return state(channelId).pullDownCount;
    }

    public int getPullUpCount2(String channelId) {
        return state(channelId).pullUpCount;
    }

    public int getDownTimes2(String channelId) {
        return state(channelId).downTimes;
    }

    public int getUpTimes2(String channelId) {
        return state(channelId).upTimes;
    }

    public boolean hasReplace2(String channelId) {
        return state(channelId).replaced;
    }

    public String getLastTimeStamp(String channelId) {
        return state(channelId).lastTimeStamp;
    }

    /**
     * Records a page the channel received: a refresh (pull down) replaces the list, a load-more
     * (pull up) adds to it. The counters sent with the channel's next request follow from here.
     */
    public synchronized void onPageLoaded(String channelId, boolean refresh, int pullTimes, int upTimes, int downTimes) {
        State s = state(channelId);
        if (refresh) {
            s.pullDownCount = pullTimes;
            s.replaced = true;
        } else {
            s.pullUpCount = pullTimes;
        }
        s.upTimes = upTimes;
        s.downTimes = downTimes;
        s.lastTimeStamp = String.valueOf(System.currentTimeMillis() / 1000);
    }
}
