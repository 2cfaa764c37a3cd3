@file:JvmName("ChannelKt")

package com.pelvotor.lib.base.utils.kotlinx

import app.log.PageType

import app.logcore.Logger

import pm.c_2

/**
 * Returns true only when register ran. Any exception is logged and reported as false.
 */
fun c_2.addIfAbsent(obj: Any): Boolean{
    return runCatching {
        if (!isRegistered(obj)) {
            register(obj)
            true
        } else {
            false
        }
    }.onFailure {
        Logger.warn(PageType.BASE, it.message)
    }.getOrDefault(false)
}
/**
 * Same contract as addIfAbsent, with unregister in place of register.
 */
fun c_2.removeIfPresent(obj: Any): Boolean{
    return runCatching {
        if (isRegistered(obj)) {
            unregister(obj)
            true
        } else {
            false
        }
    }.onFailure {
        Logger.warn(PageType.BASE, it.message)
    }.getOrDefault(false)
}
