/*
 * Playback control contract: pause and resume, a query for whether playback is running, and
 * stepping to the next or previous item.
 */
package com.pelvotor.lib.base.service

import com.sina.sngrape.service.IService

interface IPlayerService: IService {
    fun pause()
    fun resume()
    fun isPlaying(): Boolean
    fun next()
    fun previous()
}
