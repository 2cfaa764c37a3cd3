package com.pelvotor.lib.base.bean

import com.sina.sinaapilib.bean.BaseBean

//微博插件运营商和流量包标识符
const val COMMON_WM = "90347_90001"

/**
 * Answer of /api/car/conf.
 */
data class Config(var data: ConfigData) : BaseBean()
