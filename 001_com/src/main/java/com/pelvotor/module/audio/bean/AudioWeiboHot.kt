/*
 * Holds one hot-topic audio entry as an IPlayInfo, maps its fields onto the player getters and
 * reports the fixed channel weibo_hot.
 */
package com.pelvotor.module.audio.bean

import app.util2.Md5Utils

class AudioWeiboHot : IPlayInfo {
    var mid: String = ""
    var title: String = ""
    var audioUrl: String = ""
    var cover: String = ""
    var author: String = ""
    private var audioDuration: Int = 0
    var flag: String = ""

    /**
     * The id is the MD5 of the title, so entries with the same title share an id, and a title
     * change changes the id.
     */
    override fun getId(): String {
        return Md5Utils.md5(title)
    }

    override fun getAudioCover(): String {
        return cover
    }

    override fun getAuthorName(): String {
        return author
    }

    override fun getUrl(): String {
        return audioUrl
    }

    override fun getDuration(): Int {
        return audioDuration
    }

    override fun setDuration(audioDuration: Int) {
        this.audioDuration = audioDuration
    }

    override fun getPlayerTitle(): String {
        return title
    }

    override fun getChannel(): String {
        return "weibo_hot"
    }
}
