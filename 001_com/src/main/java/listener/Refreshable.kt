package listener

/**
 * A channel page that can be told to refresh an item: [key] is its channel id; the arguments are
 * the pager's (an index, an item id, a second index and id).
 */
interface Refreshable {
    val key: String?

    fun refresh(type: Int, msg: String?, refreshType: Int, uid: String?)
}
