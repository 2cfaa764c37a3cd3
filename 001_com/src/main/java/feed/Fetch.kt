package feed

import app.video.cache.VideoCache

/** Loads the channel's next page of videos. */
fun VideoCache.fetch() {
    loadMore()
}
