/*
 * Enumerates the two playback kinds, video and audio.
 */
package media

enum class MediaType2 {
    VIDEO,

    AUDIO
}
