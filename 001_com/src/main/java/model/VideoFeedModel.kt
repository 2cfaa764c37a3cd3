package model

/** The feed grid's model is the channel's video cache. */
typealias VideoFeedModel = app.video.cache.VideoCache
