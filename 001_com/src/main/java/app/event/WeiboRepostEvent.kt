package app.event

/** A post was reposted from the detail page; its repost count goes up by one wherever it shows. */
data class WeiboRepostEvent(val mid: String)
