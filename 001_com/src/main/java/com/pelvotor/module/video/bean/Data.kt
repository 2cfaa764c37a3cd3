/*
 * Holds a total count and a list of WeiboVideoBean items.
 */
package com.pelvotor.module.video.bean

import com.common.lib.base.bean.BaseBean

data class Data(
    val total: Int,
    val items: MutableList<WeiboVideoBean>
) : BaseBean
