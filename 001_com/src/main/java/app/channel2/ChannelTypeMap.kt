/*
 * Converts a channel to a ChannelBean built from its name and title.
 */
package app.channel2

import com.pelvotor.lib.base.base.bean.ChannelBean

fun ChannelType.toChannelBean() = ChannelBean(name, title)
