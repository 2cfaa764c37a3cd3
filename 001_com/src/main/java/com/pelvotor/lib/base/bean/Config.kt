package com.pelvotor.lib.base.bean

//微博插件运营商和流量包标识符
const val COMMON_WM = "90347_90001"
