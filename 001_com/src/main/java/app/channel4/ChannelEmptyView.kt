/*
 * Adds no members to BaseView, so it serves only as a distinct view type.
 */
package app.channel4

import mvp.BaseView

interface ChannelEmptyView : BaseView
