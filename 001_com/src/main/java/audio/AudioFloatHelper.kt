package audio

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.drawables.DrawableIds
import app.playlist.AudioPlayerManager
import com.bumptech.glide.Glide
import com.pelvotor.module.audio.bean.IPlayInfo
import com.pelvotor.module.audio.manager.PlayState
import com.pelvotor.module.audio.manager.PlaybackManager
import com.sina.news.pad.R
import java.lang.ref.WeakReference

/**
 * The floating audio entry of the V2 home: its area over the pages ([attachTo]) and its slot in
 * the channel navigator ([attachContainer]) show only while the audio channel is selected, and
 * both step aside while a news list is being dragged. The area shows the playing item's cover,
 * play/pause and next, acting on the app's audio player.
 */
object AudioFloatHelper {
    private var content: WeakReference<ViewGroup>? = null
    private var container: WeakReference<View>? = null
    private var visibleForChannel = false

    fun attachTo(content: ViewGroup) {
        this.content = WeakReference(content)
        if (content.childCount == 0) {
            bindEntry(LayoutInflater.from(content.context).inflate(R.layout.layout_audio_float, content, true))
        }
        apply()
    }

    /** The entry follows the playing item and the play state for as long as its screen lives. */
    private fun bindEntry(entry: View) {
        val cover = entry.findViewById<ImageView>(R.id.iv_audio_float_cover)
        val playPause = entry.findViewById<ImageView>(R.id.iv_audio_float_play)
        playPause.setOnClickListener {
            val player = AudioPlayerManager.getInstance()
            if (player.isPlaying) player.pause() else player.resume()
        }
        entry.findViewById<View>(R.id.iv_audio_float_next).setOnClickListener { AudioPlayerManager.getInstance().next() }
        val owner = entry.findViewTreeLifecycleOwner() ?: return
        PlaybackManager.currentPlayInfo.observe(owner) { info -> bindCover(cover, info) }
        PlaybackManager.playState.observe(owner) { state -> bindState(playPause, state) }
    }

    private fun bindCover(cover: ImageView, info: IPlayInfo?) {
        Glide.with(cover)
            .load(info?.audioCover.takeUnless { it.isNullOrEmpty() } ?: info?.authorPic)
            .placeholder(DrawableIds.ic_audio_float_author_default)
            .error(DrawableIds.ic_audio_float_author_default)
            .into(cover)
    }

    /** As the player panel: while loading the button takes no taps; playing and paused have their own art. */
    private fun bindState(playPause: ImageView, state: PlayState) {
        playPause.isEnabled = state != PlayState.LOADING
        when (state) {
            PlayState.LOADING -> playPause.setImageResource(DrawableIds.icon_audio_floating_loading)
            PlayState.PLAYING -> playPause.setImageResource(DrawableIds.audio_float_play_btn)
            else -> playPause.setImageResource(DrawableIds.audio_float_pause_btn)
        }
    }

    fun attachContainer(container: View) {
        this.container = WeakReference(container)
        apply()
    }

    fun setVisibleForChannel(visible: Boolean) {
        visibleForChannel = visible
        apply()
    }

    /** A list drag began: the floating entry steps aside. */
    fun onListDragStart() {
        content?.get()?.visibility = View.GONE
        container?.get()?.visibility = View.GONE
    }

    /** The drag ended: the area shows again if the channel allows it. */
    fun onListDragged() {
        apply()
    }

    private fun apply() {
        val visibility = if (visibleForChannel) View.VISIBLE else View.GONE
        content?.get()?.visibility = visibility
        container?.get()?.visibility = visibility
    }
}
