package request

/** The play-info request under the names the player pages use. */
typealias VideoPlayInfoRequest = api.PlayUrlApi
typealias WeiboPlayInfoRequest = api.PlayUrlApi
