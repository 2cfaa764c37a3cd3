/*
 * Presents one audio channel's play list. bindChannel fetches that channel's model from
 * PlaybackManager and installs a callback that turns model events into ContentView calls. When the
 * model reports it is refreshing, the item playing in this channel is put at the head of the list
 * if it is missing, PlaybackManager.hasPrevious is updated and the channel's play list is
 * reloaded. playAudio either starts a new item after reloading the play list or toggles the item
 * already playing. onStopped reacts when playback ends, and bindChannel must run before the other
 * methods because they read the state it sets.
 */
package com.pelvotor.module.audio.ui.presenter

import android.text.TextUtils
import app.audio.CategoryType
import com.pelvotor.module.audio.R
import com.pelvotor.module.audio.bean.IPlayInfo
import com.pelvotor.module.audio.manager.PlaybackManager
import com.pelvotor.module.audio.ui.model.AudioPlaylistModel
import com.pelvotor.module.audio.ui.model.BasePlayInfoModel
import app.device.StringUtils
import ui.contract.ContentView
import app.logcore.Logger
import app.log.PageType
import app.playlist.AudioPlayerManager
import toast.ToastUtils

class AudioContentPresenter : AudioBasePresenter<ContentView?>() {
    /**
     * Set only by bindChannel and stays null if PlaybackManager has no model for the channel;
     * loadMore and refresh then only log a warning.
     */
    private var mModel: BasePlayInfoModel? = null
    override fun isRegisterEnabled(): Boolean {
        return false
    }

    /**
     * Null until bindChannel runs, and compared against each play info's channel field.
     */
    private var mChannelId: String? = null

    fun bindChannel(mChannelId: String) {
        this.mChannelId = mChannelId
        mModel = PlaybackManager.getChannelModel(mChannelId)
        // With no model no listener is installed, so the view gets no callbacks for this channel.
        if (mModel != null) {
            mModel!!.setListener(object : BasePlayInfoModel.ModelCallback {
                override fun setRefreshing(refreshing: Boolean) {
                    if (refreshing) {
                        val infoList =
                            mModel?.playInfos
                        val currentPlayInfo = PlaybackManager.getCurrentPlayInfo()
                        // Acts only when something is playing, it belongs to this channel and the
                        // list has items; in every case the play list is still reloaded below.
                        if (currentPlayInfo != null && infoList != null && !infoList.isEmpty() && currentPlayInfo.channel == mChannelId) {
                            var isInserted = false
                            for (info in infoList) {
                                if (IPlayInfo.equals(currentPlayInfo, info)) {
                                    isInserted = true
                                    break
                                }
                            }
                            // An item equal to the current one by IPlayInfo.equals stays where it
                            // is; otherwise the current item is put first, so [A, B] while C plays
                            // becomes [C, A, B].
                            if (!isInserted) {
                                infoList.remove(currentPlayInfo)
                                infoList.add(0, currentPlayInfo)
                            }
                            // True when the playing item is not at index 0: it is false after C is
                            // inserted first, and true for [A, B] while B plays.
                            PlaybackManager.hasPrevious.setValue(
                                !IPlayInfo.equals(
                                    currentPlayInfo,
                                    infoList.getOrNull(0)
                                )
                            )
                        }
                        AudioPlaylistModel.loadChannel(mChannelId)
                        view?.showError2(mChannelId)
                    } else {
                        this@AudioContentPresenter.showEmpty()
                    }
                }

                override fun showMessage(tips: String) {
                    view?.showToast(tips)
                }

                override fun refreshEmpty(empty: Boolean) {
                    view?.showTitle(mChannelId)
                }

                override fun onLoadStart() {
                    view?.showError2(mChannelId)
                }

                override fun onLoadFinish() {
                    view?.hideLoading()
                }
            })
        }
    }

    /**
     * False for weibo_hot and for the board category's name, and true for every other id,
     * including a null id.
     */
    val isRegularChannel: Boolean
        get() = !("weibo_hot" == mChannelId || CategoryType.BoardCategory.instance.name == mChannelId)

    fun loadMore() {
        if (mModel == null) {
            Logger.warn(PageType.AUDIO_CONTENT_PRESENTER, "<loadMore> model is null")
        } else {
            mModel!!.refresh()
        }
    }

    fun playAudio(info: IPlayInfo) {
        val currentPlayInfo = PlaybackManager.getCurrentPlayInfo()
        // A different id, or nothing playing, starts a fresh play; the same id is handed to
        // togglePlay.
        if (currentPlayInfo == null || !TextUtils.equals(currentPlayInfo.id, info.id)) {
            // Needs a bound channel because of mChannelId!!. The given item is played only if its
            // id appears in the freshly loaded list; otherwise nothing plays.
            AudioPlaylistModel.loadChannel(mChannelId!!, object  :
                (List<IPlayInfo?>) -> Unit {
                fun onPlayListLoaded(infos: List<IPlayInfo?>) {
                    for (playInfo in infos) {
                        if (playInfo!!.id == info.id) {
                            AudioPlayerManager.getInstance().play(info)
                            break
                        }
                    }
                }

                override fun invoke(p1: List<IPlayInfo?>) {
                   onPlayListLoaded(p1)
                }
            })
        } else {
            togglePlay(info.id)
        }
    }

    fun refresh() {
        if (mModel == null) {
            Logger.warn(PageType.AUDIO_CONTENT_PRESENTER, "<refresh> model is null")
        } else {
            mModel!!.onRelease()
        }
    }

    override fun onStopped() {
        val mCurrentAudio =
            PlaybackManager.getCurrentPlayInfo()
        if (mCurrentAudio == null || StringUtils.isEmpty(mChannelId)) {
            Logger.error(
                PageType.AUDIO_CONTENT,
                "AudioContentPresenter onAudioPlayFinish mCurrentAudio: " + mCurrentAudio
                        + ", mChannelId:" + mChannelId
            )
        } else {
            // For weibo_hot and board channels, the end of playback is reported with a toast and
            // nothing else is shown.
            if (!isRegularChannel) {
                Logger.debug(
                    PageType.AUDIO_CONTENT,
                    "AudioContentPresenter onAudioPlayFinish mCurrentAudio" + mCurrentAudio + ", channel is " + mChannelId
                )
                ToastUtils.show(R.string.audio_list_play_finish)
                return
            }
            // The empty state is shown only when the finished item belongs to this channel, so
            // playback ending in another channel leaves this view alone.
            if (mChannelId == mCurrentAudio.channel) {
                view?.showEmpty2()
            }
        }
    }

    private fun showEmpty() {
        view?.hideLoading()
    }
}
