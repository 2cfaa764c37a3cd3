package audio

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.drawables.DrawableIds
import app.playlist.AudioPlayerManager
import com.pelvotor.module.audio.manager.PlayState
import com.pelvotor.module.audio.manager.PlaybackManager
import com.sina.news.hd.skin.SkinManager
import java.lang.ref.WeakReference

/**
 * The floating audio button of the home screen: play/pause of the item now in the player. It shows
 * once there is an item, except on the audio channel, which has its own panel; while a list is
 * dragged it fades so it does not cover the list, and the next state change brings it back.
 */
object AudioFloatHelper {
    private val containers = ArrayList<WeakReference<View>>()
    private val buttons = ArrayList<WeakReference<ImageView>>()
    private var onAudioChannel = false

    init {
        PlaybackManager.playState.observeForever { update() }
        PlaybackManager.currentPlayInfo.observeForever { update() }
    }

    /** Puts a play/pause button into the group. */
    fun attachTo(parent: ViewGroup) {
        val button = ImageView(parent.context)
        button.setOnClickListener {
            if (PlaybackManager.playState.value == PlayState.PLAYING) {
                AudioPlayerManager.getInstance().pause()
            } else {
                AudioPlayerManager.getInstance().resume()
            }
        }
        parent.addView(button, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        buttons.add(WeakReference(button))
        attachContainer(parent)
    }

    /** A view shown and hidden with the button. */
    fun attachContainer(container: View) {
        containers.add(WeakReference(container))
        update()
    }

    fun setVisibleForChannel(isAudioChannel: Boolean) {
        onAudioChannel = isAudioChannel
        update()
    }

    fun onListDragged() {
        containers.forEach { it.get()?.alpha = 0.4f }
    }

    fun onListDragStart() = onListDragged()

    private fun update() {
        containers.removeAll { it.get() == null }
        buttons.removeAll { it.get() == null }
        val visible = PlaybackManager.getCurrentPlayInfo() != null && !onAudioChannel
        containers.forEach {
            it.get()?.alpha = 1f
            it.get()?.visibility = if (visible) View.VISIBLE else View.GONE
        }
        val icon = if (PlaybackManager.playState.value == PlayState.PLAYING) DrawableIds.icon_audio_play else DrawableIds.icon_audio_pause
        buttons.forEach { it.get()?.let { button -> SkinManager.getInstance().applyDrawable(button, icon) } }
    }
}
