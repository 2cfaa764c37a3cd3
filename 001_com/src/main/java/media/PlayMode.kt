/*
 * Holds the current playback kind globally, starting as AUDIO.
 */
package media

object PlayMode {
    /**
     * 播放模式
     */
    @JvmStatic
    var mode: MediaType2 = MediaType2.AUDIO

}
