@file:JvmName("ChannelKt")

package com.pelvotor.lib.base.utils.kotlinx

import app.log.PageType

import app.logcore.Logger

import pm.c_2

/**
 * Returns true only when p ran. Any exception is logged and reported as false.
 */
fun c_2.addIfAbsent(obj: Any): Boolean{
    return runCatching {
        if (!i(obj)) {
            p(obj)
            true
        } else {
            false
        }
    }.onFailure {
        Logger.warn(PageType.BASE, it.message)
    }.getOrDefault(false)
}
/**
 * Same contract as addIfAbsent, with r in place of p.
 */
fun c_2.removeIfPresent(obj: Any): Boolean{
    return runCatching {
        if (i(obj)) {
            r(obj)
            true
        } else {
            false
        }
    }.onFailure {
        Logger.warn(PageType.BASE, it.message)
    }.getOrDefault(false)
}
