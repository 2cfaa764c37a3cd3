/*
 * Hosts the home screen: a left drawer that cannot be swiped, a user header, an audio player
 * panel, a playlist fragment and a grid of main entries. initView wires up the views and
 * fragments. onCreate then binds a LiveData of the current user to the header, and EventBus login
 * and logout events push new values into that LiveData. Startup also requests the config, requests
 * a guest gsid when there is neither a user nor a guest, and runs the update checks.
 */
package com.pelvotor.module.homepage.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.account.GsidManager
import app.audio4.AudioItemView
import app.channel3.MainEntryAdapter
import router.Router as ARouter
import com.common.lib.base.ui.mvp.AbsPresenter
import com.pelvotor.lib.base.base.activity.BaseHDActivity
import com.pelvotor.lib.base.manager.user.bean.User
import com.pelvotor.lib.base.utils.kotlinx.dp
import com.news.hd.user_lib.dialog.LoginDialog
import com.sina.news.hd.weibo_lib.widget.WeiboUserAvatar
import app.config2.ConfigManager
import recycler.binding.GridSpacingItemDecoration
import app.user.state.UserLoginInfo
import app.user.state.UserLogoutEvent
import app.account2.UserManager
import mvp.BaseView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.resources6.LayoutIds
import app.resources6.StringIds
import app.resources6.ViewIds
import app.misc.AppUpdateChecker

class HomeActivityV3 : BaseHDActivity<AbsPresenter<BaseView>>() {

    private lateinit var dlMainList: DrawerLayout

    private lateinit var rvMainEntries: RecyclerView

    private lateinit var tvUser: TextView

    private lateinit var wuaUser: WeiboUserAvatar

    /**
     * Opens the start drawer if it is closed and closes it otherwise; both the drawer tab and the
     * player panel's finish listener call this.
     */
    private fun toggleDrawer() {
        if (dlMainList.isDrawerOpen(GravityCompat.START)) {
            dlMainList.closeDrawer(GravityCompat.START)
        } else {
            dlMainList.openDrawer(GravityCompat.START)
        }
    }

    override fun initView(parent: View) {
        // A tap on the user area shows the login dialog only when nobody is signed in; a tap while
        // signed in does nothing.
        findViewById<View>(ViewIds.ll_user).setOnClickListener {
            if (!UserManager.hasUser()) {
                LoginDialog().show(supportFragmentManager, "login")
            }
        }
        wuaUser = findViewById(ViewIds.wua_user)
        tvUser = findViewById(ViewIds.tv_user_name)
        // LOCK_MODE_LOCKED_CLOSED blocks only the user's swipe gestures, so toggleDrawer can still
        // open and close the drawer from code.
        dlMainList = parent.findViewById<DrawerLayout>(ViewIds.dl_main_list).apply {
            setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }
        parent.findViewById<View>(ViewIds.fl_drawer_left).setOnClickListener {
            toggleDrawer()
        }
        parent.findViewById<View>(ViewIds.iv_about).setOnClickListener {
            ARouter.getInstance()
                .build("/mine/mine_v2.pg")
                .navigation()
        }

        // Reuse the player panel if it is still attached, otherwise create a new one
        var playerPanel = supportFragmentManager.findFragmentByTag("audio_player_panel")
        // The tag lookup lets a fragment the FragmentManager restored be put back in place, so a
        // second panel is not stacked into the same container.
        val panelTransaction = supportFragmentManager.beginTransaction()
        if (playerPanel != null && playerPanel.isAdded) {
            panelTransaction.replace(ViewIds.fl_player_panel, playerPanel, "audio_player_panel")
        } else {
            val created = ARouter.getInstance()
                .build("/audio/audio_panel")
                .navigation() as Fragment
            playerPanel = created
            panelTransaction.add(ViewIds.fl_player_panel, created, "audio_player_panel")
        }
        // runOnCommit sets the listener only after the transaction has run, and only if the panel
        // implements AudioItemView. playerPanel is a var, so the lambda sees whichever instance
        // was chosen above.
        panelTransaction.runOnCommit {
            (playerPanel as? AudioItemView)?.setOnFinishListener {
                toggleDrawer()
            }
        }
        panelTransaction.commit()

        // The playlist follows the same reuse-or-create rule under the tag audio_playlist in
        // fl_audio_list, but gets no listener.
        val playlist = supportFragmentManager.findFragmentByTag("audio_playlist")
        val playlistTransaction = supportFragmentManager.beginTransaction()
        if (playlist != null && playlist.isAdded) {
            playlistTransaction.replace(ViewIds.fl_audio_list, playlist, "audio_playlist")
        } else {
            playlistTransaction.add(
                ViewIds.fl_audio_list,
                ARouter.getInstance()
                    .build("/audio/audio_list")
                    .navigation() as Fragment,
                "audio_playlist"
            )
        }
        playlistTransaction.commit()

        rvMainEntries = parent.findViewById<RecyclerView>(ViewIds.rv_main_entries).apply {
            // 16.dp turns 16 dp into pixels for the screen's density, for example 48 px at density
            // 3.0, and toInt truncates any fraction.
            addItemDecoration(GridSpacingItemDecoration(16.dp.toInt()))
            adapter = MainEntryAdapter(lifecycle)
        }
    }

    /**
     * Holds the current user, or null when logged out; the header observes it, so each change
     * redraws the avatar and the name.
     */
    private val user = MutableLiveData<User?>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer writes wuaUser and tvUser, so initView must have assigned them before the
        // first value is dispatched; a null user shows the login string instead of a name.
        user.observe(this) {
            wuaUser.user = it
            if (it == null) {
                tvUser.setText(StringIds.login)
            } else {
                tvUser.setText(it.name)
            }
        }
        // setValue stores the starting user at once; the observer receives it once the activity is
        // started.
        user.setValue(UserManager.getUser())
        ConfigManager.requestConfig()
        // A guest gsid is requested only when there is neither a signed-in user nor a guest.
        if (!UserManager.hasUser() && !UserManager.hasGuest()) {
            GsidManager.requestGuestGsid()
        }
        AppUpdateChecker.getInstance(this).checkUpdate();
        AppUpdateChecker.getInstance(this).checkUpdateDesc();

    }

    /**
     * Returning true opts this activity into event delivery, so the two onEvent handlers below
     * receive the login and logout events.
     */
    override fun isRegisterEvent(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(loginInfo: UserLoginInfo) {
        // A login event with no nested user is ignored, and the header stays as it was.
        loginInfo.user?.user?.let {
            user.postValue(it)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(logoutEvent: UserLogoutEvent) {
        // Posting null switches the header back to the login prompt and clears the avatar's user.
        user.postValue(null)
    }

    override fun getLayoutId(): Int {
        return LayoutIds.activity_home_v3
    }

    override fun getTagId(): String {
        return ""
    }


    override fun newView(): BaseView {
        return this;
    }

    /**
     * There is no presenter, so the activity runs its own logic.
     */
    override fun newPresenter(): AbsPresenter<BaseView>? {
        return null
    }

    override fun initToolbar(toolbar: Toolbar?, baseToolbarTitle: TextView?, baseToolbarOption: TextView?) {
        hideToolbar()
    }

    override fun initData(intent: Intent?) {

    }


}
