package event

/** A praise made on a feed card (the feed lists subscribe to it). */
data class WeiboFeedPraiseEvent(val mid: String, val praised: Boolean)
