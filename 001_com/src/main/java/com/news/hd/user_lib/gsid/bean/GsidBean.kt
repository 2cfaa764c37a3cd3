/*
 * Holds a guest info payload together with the response message and retcode.
 */
package com.news.hd.user_lib.gsid.bean

import com.pelvotor.lib.base.manager.guest.bean.GuestInfo

data class GsidBean(val data: GuestInfo, val msg: String, val retcode: Int)
