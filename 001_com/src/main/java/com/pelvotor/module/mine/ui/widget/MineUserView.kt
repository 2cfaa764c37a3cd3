/*
 * Shows either the signed-in user's avatar and name or a not-logged-in label, next to a button
 * whose text, colors and click action switch between login and logout. bindUser draws either
 * state. Login events from EventBus rebind the view with the event's user, and logout events clear
 * it. While the hosting lifecycle is resumed, the view listens to those events and to the screen
 * content size, which resizes the row, the avatar and the padding. onPause removes both
 * subscriptions, so onResume and onPause must stay paired.
 */
package com.pelvotor.module.mine.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.SizeF
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.account2.ScreenManager
import app.account2.UserManager
import app.account2.dispatchBySizeBucket
import app.resource2.R
import app.user.state.UserLoginInfo
import app.user.state.UserLogoutEvent
import androidx.lifecycle.DefaultLifecycleObserver
import com.pelvotor.lib.base.manager.user.bean.SNUser
import com.pelvotor.lib.base.manager.user.bean.User
import com.pelvotor.lib.base.utils.kotlinx.dpToPx
import com.pelvotor.lib.base.view.round.RoundBoundFocusArea
import com.sina.news.hd.skin.SkinManager
import com.sina.news.hd.weibo_lib.widget.WeiboUserAvatar
import event.EventBusHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineUserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RoundBoundFocusArea(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    /**
     * These views are looked up lazily, so the first access must come after init has inflated the
     * layout.
     */
    private val wuaUser by lazy {
        findViewById<WeiboUserAvatar>(R.id.wua_user)
    }
    private val tvLogin by lazy {
        findViewById<TextView>(R.id.tv_login)
    }
    private val userName by lazy {
        findViewById<TextView>(R.id.tv_user_name)
    }
    /**
     * Callbacks set by the owner of this view; a click does nothing when the chosen one is null.
     */
    var showLogout: (() -> Unit)? = null
    var showLogin: (() -> Unit)? = null

    // Adjusts height, avatar size and padding for each content size bucket
    private val sizeObserver = Observer<SizeF> { size ->
        dispatchBySizeBucket(size, {
            // In the first branch, the row is 93dp tall, the avatar is 44dp with a 15dp
            // verifySize, and padding is 16dp on every side. The other two branches use a 60dp
            // avatar and a 20dp verifySize, widen the right padding to 32dp, and differ only in
            // row height (126dp versus 172dp).
            setSize(93.dpToPx().toInt())
            setUserSize(44.dpToPx().toInt(), 15.dpToPx().toInt())
            setPadding(16.dpToPx().toInt(), 16.dpToPx().toInt(), 16.dpToPx().toInt(), 16.dpToPx().toInt())
        }, {
            setSize(126.dpToPx().toInt())
            setUserSize(60.dpToPx().toInt(), 20.dpToPx().toInt())
            setPadding(16.dpToPx().toInt(), 16.dpToPx().toInt(), 32.dpToPx().toInt(), 16.dpToPx().toInt())
        }, {
            setSize(172.dpToPx().toInt())
            setUserSize(60.dpToPx().toInt(), 20.dpToPx().toInt())
            setPadding(16.dpToPx().toInt(), 16.dpToPx().toInt(), 32.dpToPx().toInt(), 16.dpToPx().toInt())
        })
    }

    /**
     * If the avatar has no layout params yet, only verifySize changes. Reassigning the edited
     * params makes the avatar request a new layout.
     */
    private fun MineUserView.setUserSize(userSize: Int, wuserSize: Int) {
        wuaUser.layoutParams?.let {
            it.width = userSize
            it.height = userSize
            wuaUser.layoutParams = it
        }
        wuaUser.verifySize = wuserSize
    }

    /**
     * If this view has no layout params yet, the new height is skipped.
     */
    private fun MineUserView.setSize(height: Int) {
        layoutParams?.let {
            it.height = height
            layoutParams = it
        }
    }

    init {
        inflate(context, R.layout.view_mine_user, this)
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
        // The choice follows UserManager.hasUser(), not whatever bindUser last displayed.
        tvLogin.setOnClickListener {
            if (UserManager.hasUser()) {
                showLogin?.invoke()
            } else {
                showLogout?.invoke()
            }
        }
    }

    fun bindUser(user: User?) {
        if (user != null) {
            wuaUser.user = user
            userName.text = user.name
            SkinManager.getInstance().setBackgroundColor(tvLogin, R.color.mine_logout_bt_bg)
            SkinManager.getInstance().setTextColor(tvLogin, R.color.common_text)
            tvLogin.setText(R.string.logout)
        } else {
            // A null user clears the avatar and shows the no_login text with the login button
            // style.
            wuaUser.user = null
            userName.setText(R.string.no_login)
            SkinManager.getInstance().setBackgroundColor(tvLogin, R.color.mine_login_bt_bg)
            tvLogin.setTextColor(ContextCompat.getColor(context, R.color.common_text))
            tvLogin.setText(R.string.login)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(loginInfo: UserLoginInfo?) {
        // A null event, or a null user inside it, reaches bindUser(null) and shows the logged-out
        // state.
        bindSnUser(loginInfo?.user)
    }

    override fun onPause(source: LifecycleOwner) {
        super.onPause(source)
        // Event and size subscriptions exist only while resumed, and removing them here matches
        // each registration made in onResume.
        EventBusHelper.unregister(this)
        ScreenManager.contentSizeLiveData.removeObserver(sizeObserver)
    }

    override fun onResume(source: LifecycleOwner) {
        super.onResume(source)
        EventBusHelper.register(this)
        // Observing with the owner delivers the latest size once it is active, so the layout is
        // resized on each resume.
        ScreenManager.contentSizeLiveData.observe(source, sizeObserver)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(logoutEvent: UserLogoutEvent?) {
        clearUser()
    }

    private fun bindSnUser(user: SNUser?) {
        bindUser(user?.user)
    }

    private fun clearUser() {
        bindUser(null)
    }
}
