package event

/** A repost made on a feed card (the feed lists subscribe to it). */
data class WeiboFeedRepostEvent(val mid: String)
