package model

/** A model that loads a feed for a presenter. */
interface FeedModel
