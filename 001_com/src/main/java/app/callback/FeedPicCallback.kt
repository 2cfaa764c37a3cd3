package app.callback

import com.pelvotor.lib.base.base.bean.NewsItemBean

/** The picture list of the find page: tells which gallery to show and takes the read state back. */
interface FeedPicCallback {
    /** Called with the list and the position of the gallery to show. */
    fun setLoadListener(listener: ((List<NewsItemBean>, Int) -> Unit)?)

    /** The gallery at pos1 (id1) is no longer shown; the one at pos2 (id2) is. */
    fun updateReadState(pos1: Int, id1: String?, pos2: Int, id2: String?)
}
