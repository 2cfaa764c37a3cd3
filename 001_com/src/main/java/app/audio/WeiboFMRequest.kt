/*
 * Request for a page of listen content; each property setter also writes its request parameter.
 */
package app.audio

import app.weibo.api.WeiboApiRequest

class WeiboFMRequest: WeiboApiRequest(String::class.java) {

    init {
        setPath("/2/!/st_videos/audios/car/play/listen_content")
        setParam("page", "1")
        setParam("count", "20")
    }

    /**
     * No filter_ids or category parameter exists until that property is assigned; init sets only
     * page=1 and count=20.
     */
    var filterIds = ""
    set(value) {
        setParam("filter_ids", value)
        field = value
    }

    var category: CategoryType = CategoryType.RecommendCategory
    set(value) {
        setParam("category", value.name)
        field = value
    }

    var page: Int = 1
    set(value) {
        setParam("page", value.toString())
        field = value
    }

    var count = 20
    set(value) {
        setParam("count", value.toString())
        field = value
    }
}
