/*
 * Loads a user's profile and pages their posts as feed cards. loadProfile sends a UserShowRequest
 * that resolves uid and nickname and reports through ProfileCallback. reload and loadMore set page
 * and call requestProfile, which uses UserTimelineRequest for the signed-in user's own posts and
 * WeiboProfileApi for anyone else. Responses arrive through EventBus on a background thread, are
 * filtered by userMode and page, are turned into card beans and are handed to the UI thread with
 * ThreadUtils.runOnUi. Post results go to callback as FeedModelCallback, while user results and
 * re-login go to callback2, so anything arriving while callback2 is null is dropped.
 */
package weibo.feed

import weiboapi.WeiboProfileApi
import android.text.TextUtils
import api.request.ApiManager
import app.account2.UserManager
import app.json.JsonParser
import app.store.AppConfig
import app.user.api.UserShowRequest
import app.weibo.timeline.UserTimelineRequest
import com.common.lib.cardpool.bean.BaseCardBean
import com.pelvotor.lib.base.manager.user.bean.User
import com.pelvotor.module.weibo.card.bean.WeiboImagesTextCardBean
import com.pelvotor.module.weibo.card.bean.WeiboSingleImageTextCardBean
import com.pelvotor.module.weibo.card.bean.WeiboTextCardBean
import com.pelvotor.module.weibo.card.bean.WeiboVideoCardBean
import com.sina.news.hd.weibo_lib.bean.Statuses
import com.sina.news.hd.weibo_lib.bean.WeiboFeedSimpleBean
import com.sina.news.hd.weibo_lib.bean.convert
import app.widget.BaseOptions
import feed.base.BaseFeedModel.FeedModelCallback
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe
import app.fragment.ThreadUtils

/**
 * Profile model that looks up a user and then pages their posts. Every request is stamped with
 * getHashCodeValue() as userMode, so each handler ignores responses from other instances.
 */
class WeiboProfileModel : BaseOptions(){

    /**
     * Starts empty. loadProfile sets it, requestProfile replaces it with params["uid"], and a user
     * lookup replaces it with idstr, so a later reload without a uid param reuses the resolved
     * one.
     */
    private var uid = ""
    private var nickname = ""
    /**
     * Last page requested, where 1 means first page and routes results to refresh rather than
     * load-more callbacks. Timeline responses for any other page are dropped, so only the latest
     * request is delivered.
     */
    private var page = 0
    /**
     * Read inside each UI-thread lambda, so clearing it before the posted block runs also drops
     * that result.
     */
    private var callback2: ProfileCallback? = null

    // 按视频、纯文本、单图、多图分别生成卡片
    private fun convertToCards(statuses: List<Statuses.FeedSimpleData>): List<BaseCardBean> {
        val allCardList = ArrayList<BaseCardBean>()
        for (data in statuses) {
            // Video cards need showVideoEntry and a first url_object of type video or adFeedVideo.
            // With the flag off, such posts fall through to the picture checks.
            if(AppConfig.showVideoEntry && "video" == data.url_objects?.getOrNull(0)?.`object`?.object_type) {
                allCardList.add(WeiboVideoCardBean(data, getHashCodeValue()))
                continue
            }

            if(AppConfig.showVideoEntry && "adFeedVideo" == data.url_objects?.getOrNull(0)?.`object`?.object_type) {
                allCardList.add(WeiboVideoCardBean(data, getHashCodeValue()))
                continue
            }

            // A null pic_infos makes the left side null, which is not equal to false, so null and
            // empty both give a text card. One picture gives a single-image card, and two or more
            // give the multi-image card.
            if (data.pic_infos?.isEmpty() != false) {
                allCardList.add(WeiboTextCardBean(data, getHashCodeValue()))
            } else if (data.pic_infos?.size == 1) {
                allCardList.add(WeiboSingleImageTextCardBean(data, getHashCodeValue(), false))
            } else {
                allCardList.add(WeiboImagesTextCardBean(data, getHashCodeValue()))
            }
        }
        return allCardList
    }

    private fun requestProfile(params: Map<String, String>) {
        uid = params["uid"] ?: uid
        val curLoginUid = UserManager.getUid()
        // Own-timeline path only when someone is signed in, their uid is non-empty and it equals
        // the target. For example, viewing uid 42 while signed in as 42 sends UserTimelineRequest,
        // and any other uid sends WeiboProfileApi.
        if(UserManager.hasUser() && !TextUtils.isEmpty(curLoginUid) && curLoginUid == uid) {
            requestUserProfile(uid)
        } else {
            val apiProfile = WeiboProfileApi()
            apiProfile.uids = uid
            apiProfile.page = page
            // userMode and page stamp the request so onWeiboProfileApi can match the response to
            // this instance and page.
            apiProfile.userMode = getHashCodeValue()
            ApiManager.getInstance().execute(apiProfile)
        }
    }

    fun loadProfile(uid: String, nickname: String) {
        this.uid = uid
        this.nickname = nickname
        val userShowRequest = UserShowRequest()
        // uid wins over nickname. With both empty, no request is sent and onError2 gets an empty
        // message on the UI thread.
        if (uid.isNotEmpty()) {
            userShowRequest.setUid(uid)
        } else if (nickname.isNotEmpty()) {
            userShowRequest.setNickname(nickname)
        } else {
            ThreadUtils.runOnUi{
                callback2?.onError2("")
            }
            return
        }
        userShowRequest.userMode = getHashCodeValue()
        ApiManager.getInstance().execute(userShowRequest)
    }

    override fun loadMore(params: Map<String, String>) {
        // A missing page param falls back to 1, which the handlers treat as a first-page refresh.
        page = params["page"]?.toInt() ?: 1
        requestProfile(params)
    }

    override fun reload(params: Map<String, String>) {
        page = 1
        requestProfile(params)
    }

    fun setCallback(callBack: ProfileCallback) {
        this.callback2 = callBack
    }

    fun clearCallback() {
        this.callback2 = null
    }

    /**
     * Runs on a background thread, and responses stamped by another instance are ignored. Unlike
     * the timeline handlers, it does not check page.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onUserShowApi(api: UserShowRequest) {
        if (getHashCodeValue() != api.userMode) {
            return
        }

        val keyString = "uid: $uid, nickname: $nickname"

        if (api.isHttpOk) {
            val json = api.result as String
            val user = JsonParser.fromJson(json, User::class.java)
            // An unparsable body yields a null user, reported through onError2 with uid and
            // nickname for context.
            if (user == null) {
                ThreadUtils.runOnUi {
                    callback2?.onError2("User is null, $keyString")
                }
                sendSimaNetErrorEvent("UserShowApi", "NullBean", uid, nickname)
                return
            }
            // errno -100 asks for re-login instead of delivering the user.
            if (-100 == user.errno) {
                ThreadUtils.runOnUi {
                    callback2?.onReLogin()
                }
                sendSimaNetErrorEvent("UsersShowApi", "ReLogin", uid, nickname)
                return
            }
            // Adopts the server's id and screen name, keeping the old values when they are absent,
            // because requestProfile reads uid later.
            uid = user.idstr ?: uid
            nickname = user.screen_name ?: nickname
            ThreadUtils.runOnUi {
                callback2?.onUserLoaded(user)
            }
            sendSimaApiSuccessEvent("UsersShowApi", uid, nickname)
        } else {
            ThreadUtils.runOnUi {
                callback2?.onError2("UsersShowApi HttpError, HttpCode: ${api.errorCode}, $keyString")
            }
            sendSimaNetErrorEvent("UsersShowApi", "HttpError", uid, api.errorCode.toString(), nickname)
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onWeiboProfileApi(api: WeiboProfileApi) {
        // Both userMode and page must match. For example, a reply for page 2 arriving after reload
        // has reset page to 1 is discarded.
        if (getHashCodeValue() == api.userMode && page == api.page) {
            // Computed before posting to the UI thread, so the lambda uses the page this response
            // belongs to even if page changes meanwhile.
            val isFirstPage = page == 1
            val keyString = "uid: $uid, page: $page"
            if (api.isHttpOk) {
                val json = api.result as String
                var weiboList = JsonParser.fromJson(json, WeiboFeedSimpleBean::class.java)
                // Falls back to convert when parsing into WeiboFeedSimpleBean fails. Only when
                // both fail is it a NullBean error.
                if(weiboList == null) {
                    weiboList = convert(json)
                }
                if (weiboList == null) {
                    ThreadUtils.runOnUi {
                        if (isFirstPage) {
                            (callback as? FeedModelCallback)?.onError("WeiboDeListBean is null, $keyString")
                        } else {
                            (callback as? FeedModelCallback)?.onLoadMoreError("WeiboDeListBean is null, $keyString")
                        }
                    }
                    sendSimaNetErrorEvent("WeiboProfileApi", "NullBean", uid, page.toString())
                    return
                }
                // status -100 goes to callback2, not to the feed callback.
                if (-100 == weiboList.status) {
                    ThreadUtils.runOnUi {
                        callback2?.onReLogin()
                    }
                    sendSimaNetErrorEvent("WeiboProfileApi", "ReLogin", uid, page.toString())
                    return
                }
                val statuses = weiboList.data?.statuses
                // With no posts, the first page reports onFinish and later pages onStart, and the
                // success event is still sent below.
                if (statuses == null || statuses.isEmpty()) {
                    ThreadUtils.runOnUi {
                        if (isFirstPage) {
                            (callback as? FeedModelCallback)?.onFinish()
                        } else {
                            (callback as? FeedModelCallback)?.onStart()
                        }
                    }
                } else {
                    val cardList = convertToCards(statuses)
                    ThreadUtils.runOnUi {
                        if (isFirstPage) {
                            (callback as? FeedModelCallback)?.onRefreshSuccess(cardList)
                        } else {
                            (callback as? FeedModelCallback)?.onLoadMoreSuccess(cardList)
                        }
                    }
                }
                sendSimaApiSuccessEvent("WeiboProfileApi", uid, page.toString())
            } else {
                ThreadUtils.runOnUi {
                    if (isFirstPage) {
                        (callback as? FeedModelCallback)?.onError("WeiboProfileApi HttpError, HttpCode: ${api.errorCode}, $keyString")
                    } else {
                        (callback as? FeedModelCallback)?.onLoadMoreError("WeiboProfileApi HttpError, HttpCode: ${api.errorCode}, $keyString")
                    }
                }
                sendSimaNetErrorEvent("WeiboProfileApi", "HttpError", uid, api.errorCode.toString(), page.toString())
            }
        }
    }

    override fun getModelName(): String {
        return "WeiboProfileModel"
    }

    interface ProfileCallback {
        fun onUserLoaded(user: User)
        fun onError2(message: String)

        fun onReLogin()
    }

    // 由图片id拼出各尺寸的图片地址
    private fun buildPicInfos(picIds : List<String>): MutableMap<String, Statuses.PicInfo> {
        // LinkedHashMap keeps pic_ids order. For example, ids a and b give two entries, a then b,
        // each with middle, large and thumbnail addresses built from the id.
        val picInfos: MutableMap<String, Statuses.PicInfo> = LinkedHashMap<String, Statuses.PicInfo>()
        for (picId in picIds) {
            val bmiddle: Statuses.PicInfo.Bmiddle = Statuses.PicInfo.Bmiddle("http://wx4.sinaimg.cn/bmiddle/$picId.jpg")
            val large: Statuses.PicInfo.Large = Statuses.PicInfo.Large("http://wx4.sinaimg.cn/large/$picId.jpg")
            val thumbnail: Statuses.PicInfo.Thumbnail = Statuses.PicInfo.Thumbnail("http://wx4.sinaimg.cn/thumbnail/$picId.jpg")
            val picInfo: Statuses.PicInfo = Statuses.PicInfo(bmiddle, large, thumbnail)
            picInfos[picId] = picInfo
        }
        return picInfos
    }

    private fun requestUserProfile(uid: String) {
        // Same stamping as the WeiboProfileApi path, so onWeiboUserProfileApi can filter by
        // instance and page.
        val api = UserTimelineRequest()
        api.setUids(uid)
        api.page = page
        api.userMode = getHashCodeValue()
        ApiManager.getInstance().execute(api)
    }


    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onWeiboUserProfileApi(api: UserTimelineRequest) {
        if (getHashCodeValue() != api.userMode || page != api.page) {
            return
        }
        val isFirstPage = page == 1
        val keyString = "uid: $uid, page: $page"
        if (api.isHttpOk) {
            val json = api.result as String
            val userTimeLineBean: Statuses? = JsonParser.fromJson<Statuses>(json, Statuses::class.java)
            if (userTimeLineBean == null) {
                ThreadUtils.runOnUi {
                    if (isFirstPage) {
                        (callback as? FeedModelCallback)?.onError("WeiboDeListBean is null, $keyString")
                    } else {
                        (callback as? FeedModelCallback)?.onLoadMoreError("WeiboDeListBean is null, $keyString")
                    }
                }
                sendSimaNetErrorEvent("WeiboProfileApi", "NullBean", uid, page.toString())
                return
            }

            val cardList: MutableList<BaseCardBean> = java.util.ArrayList<BaseCardBean>()
            val feeds: List<Statuses.FeedSimpleData>? = userTimeLineBean.statuses

            if (feeds == null || feeds.isEmpty()) {
                ThreadUtils.runOnUi {
                    if (isFirstPage) {
                        (callback as? FeedModelCallback)?.onFinish()
                    } else {
                        (callback as? FeedModelCallback)?.onStart()
                    }
                }
            } else {
                for (data in feeds) {
                    // When pic_infos is null or empty, the post may still carry pic_ids. With
                    // neither, it becomes a text card built with the extra true argument.
                    if (data.pic_infos.isNullOrEmpty()) {
                        if (data.pic_ids == null || data.pic_ids.isEmpty()) {
                            cardList.add(WeiboTextCardBean(data, getHashCodeValue(), true))
                        } else {
                            // Writes the built map back into the post so the card bean sees
                            // pictures. For example, three ids and no pic_infos give a three-entry
                            // map and a multi-image card.
                            data.pic_infos = buildPicInfos(data.pic_ids)
                            if (data.pic_ids.size == 1) {
                                cardList.add(WeiboSingleImageTextCardBean(data, getHashCodeValue(), false))
                            } else {
                                cardList.add(WeiboImagesTextCardBean(data, getHashCodeValue()))
                            }
                        }
                    } else if (data.pic_infos?.size == 1) {
                        cardList.add(WeiboSingleImageTextCardBean(data, getHashCodeValue(), false))
                    } else {
                        cardList.add(WeiboImagesTextCardBean(data, getHashCodeValue()))
                    }
                }
                ThreadUtils.runOnUi {
                    if (isFirstPage) {
                        (callback as? FeedModelCallback)?.onRefreshSuccess(cardList)
                    } else {
                        (callback as? FeedModelCallback)?.onLoadMoreSuccess(cardList)
                    }
                }
            }
            // Success is logged under the WeiboProfileApi name here too, for empty and non-empty
            // pages alike.
            sendSimaApiSuccessEvent("WeiboProfileApi", uid, page.toString())
        } else {
            ThreadUtils.runOnUi {
                if (isFirstPage) {
                    (callback as? FeedModelCallback)?.onError("WeiboProfileApi HttpError, HttpCode: ${api.errorCode}, $keyString")
                } else {
                    (callback as? FeedModelCallback)?.onLoadMoreError("WeiboProfileApi HttpError, HttpCode: ${api.errorCode}, $keyString")
                }
            }
            sendSimaNetErrorEvent("WeiboProfileApi", "HttpError", uid, api.errorCode.toString(), page.toString())
        }
    }
}
