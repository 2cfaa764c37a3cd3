package app.event

/** A post was praised (or the praise taken back) on the detail page; cards and bars showing that mid follow. */
data class WeiboPraiseEvent(val mid: String, val praised: Boolean)
