package app.channel4

import app.mvp.BaseView

/**
 * Marker interface that adds nothing beyond BaseView.
 */
interface ChannelEmptyView : BaseView
