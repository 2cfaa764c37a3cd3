/*
 * Four singleton channels, each pairing a name, which toChannelBean passes as the ChannelBean's
 * first argument, with a display title.
 */
package app.channel2

sealed class ChannelType(val name: String, val title: String) {
    /** The channel object itself, for callers writing `WeiboAudioChannel.instance`. */
    val instance: ChannelType get() = this

    object WeiboAudioChannel : ChannelType("audio_weibo", "听微博")
    object NewsAudioChannel : ChannelType("audio_news", "听新闻")
    object VideoChannel : ChannelType("video", "看视频")
    object FeedWeiboChannel : ChannelType("feed_weibo", "看微博")
}
