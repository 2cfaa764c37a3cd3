package listener

/**
 * The host of channel feed pages (the video home): pages that hold one are handed it when their
 * pager creates them.
 */
interface FeedListener
