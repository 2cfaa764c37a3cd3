package event

/** The counts the detail page loaded for a post, so the feed card of the same mid shows the same numbers. */
data class WeiboCountEvent(
    val mid: String,
    val repostNum: Int,
    val commentNum: Int,
    val praiseNum: Int,
    val praised: Boolean
)
