package listener

/** A feed page that takes its host's [FeedListener]. */
interface FeedListenerHolder {
    fun setListener(listener: FeedListener)
}
