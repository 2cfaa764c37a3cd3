package app.callback;

/** A feed page that asks its host which channel is current. */
public interface FeedCallbackHost {
    void setCallback(ChannelFilter callback);
}
