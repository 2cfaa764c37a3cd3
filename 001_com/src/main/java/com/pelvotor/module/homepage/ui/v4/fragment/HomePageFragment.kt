/*
 * Hosts the home screen: a content fragment routed into this fragment's child manager, plus three
 * audio fragments loaded through the manager this fragment is attached to. initView binds the
 * views, locks the drawer closed, attaches a drawer listener and loads the audio fragments. The
 * panel fragments are held by weak references, so opening the drawer calls release on each live
 * one and closing it calls reset. A size observer picks which player panel shows; it is registered
 * in initView and removed in onDestroy.
 */
package com.pelvotor.module.homepage.ui.v4.fragment

import android.content.Intent
import android.os.Bundle
import android.util.SizeF
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.account2.ScreenManager
import app.account2.dispatchBySizeBucket
import app.audio4.AudioItemView
import app.channel4.ChannelEmptyView
import app.fragment.FragmentRouter
import app.res.IdRes
import app.res.LayoutRes
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvotor.lib.base.base.fragment.BaseHDFragment
import com.pelvotor.lib.base.utils.kotlinx.dpToPx
import com.pelvotor.module.homepage.ui.v4.presenter.HomePresenter
import app.function.ThrowingConsumer
import java.lang.ref.Reference
import java.lang.ref.WeakReference

@Route(path = "/main/home_page.fg")
class HomePageFragment : BaseHDFragment<HomePresenter>(), ChannelEmptyView {

    /**
     * Uses childFragmentManager, unlike showFragment2, so routed screens stay nested inside this
     * fragment.
     */
    fun navigateTo(router: String, tag: String? = null, bundle: Bundle? = null) {
        FragmentRouter.replaceFragment(childFragmentManager, router, tag, bundle)
    }

    private lateinit var container: View

    /**
     * Returns without doing anything if the tag is empty, the container id is 0, no manager is
     * attached, or the router cannot create a fragment for the tag. A fragment already registered
     * under the tag is reused instead of being created again.
     */
    private fun showFragment2(tag: String, containerId: Int, bundle: Bundle? = null, callback: ThrowingConsumer<Fragment?>? = null) {
        if (tag.isEmpty() || containerId == 0) return
        val fragmentManager = fragmentManager ?: return

        val fragment = fragmentManager.findFragmentByTag(tag) ?: FragmentRouter.createFragmentByRouter(tag, bundle) ?: return

        val transaction = fragmentManager.beginTransaction()
        // An already-added fragment is replaced into the container, while a new one is added.
        if (fragment.isAdded) {
            transaction.replace(containerId, fragment, tag)
        } else {
            transaction.add(containerId, fragment, tag)
        }

        // The callback runs only once the transaction has committed, so trackFragment sees a
        // fragment that is already attached.
        transaction.runOnCommit {
            notifyFragmentLoaded(callback, fragment)
        }

        transaction.commit()
    }

    /**
     * Checks the child manager that navigateTo fills, not the manager used by showFragment2.
     */
    fun hasChildFragments(): Boolean {
        return FragmentRouter.popBackStackIfMultiple(childFragmentManager)
    }

    private lateinit var homeContentLayout: FrameLayout
    private lateinit var flPlayerPanel: FrameLayout
    private lateinit var flPlayerPanelBottom: FrameLayout
    private lateinit var dlHome: DrawerLayout

    override fun getLayoutId()= LayoutRes.fragment_home


    override fun newPresenter() = HomePresenter()

    override fun newView() = this

    /**
     * Weak references let the drawer listener reach the audio fragments without keeping them
     * alive. A cleared reference yields null and is skipped.
     */
    private val weakFragments = ArrayList<Reference<AudioItemView?>>()
    private fun trackFragment(fragment: Fragment?) {
        // A fragment that is not an AudioItemView becomes null here. Its reference is still added
        // and only ever yields null.
        val fragment = fragment as? AudioItemView
        weakFragments += WeakReference(fragment)
        // When a tracked fragment finishes, the drawer flips between open and closed.
        fragment?.setOnFinishListener {
            toggleDrawer(dlHome)
        }
    }

    private fun toggleDrawer(drawer: DrawerLayout) {
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START)
        } else {
            drawer.openDrawer(Gravity.START)
        }
    }

    override fun initData(bundle: Intent?) {
        // Passes the intent's extras, or null when there is no intent, to the content route.
        navigateTo("/main/home_content.fg", bundle = bundle?.extras)
    }

    override fun initView(parent: View) {
        container = parent

        homeContentLayout = parent.findViewById(IdRes.fl_home_content)
        flPlayerPanel = parent.findViewById(IdRes.fl_player_panel)
        flPlayerPanelBottom = parent.findViewById(IdRes.fl_player_panel_bottom)
        dlHome = parent.findViewById(IdRes.dl_home)
        // Locking the drawer closed stops swipes from opening it, so only toggleDrawer moves it.
        dlHome.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        // Forward drawer callbacks to every tracked audio fragment still alive
        dlHome.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) {
                for (fragment in weakFragments) {
                    val fragment = fragment.get()

                    fragment?.release()
                }
            }

            override fun onDrawerClosed(drawerView: View) {
                for (fragment in weakFragments) {
                    val fragment = fragment.get()

                    fragment?.reset()
                }
            }
        })

        parent.findViewById<View>(IdRes.fl_drawer_left).setOnClickListener(::onDrawerLeftClick)
        // Both player panels share this callback, so both are tracked. The left audio list gets no
        // callback and is never tracked.
        val callback = ThrowingConsumer<Fragment?> { trackFragment(it) }
        showFragment2("/audio/audio_panel", IdRes.fl_player_panel, callback = callback)
        showFragment2("/audio/audio_panel_bottom", IdRes.fl_player_panel_bottom, callback = callback)
        showFragment2("/audio/audio_list", IdRes.fl_home_audio_list_left)

        // The observer is tied to this fragment's lifecycle and is also removed explicitly in
        // onDestroy.
        ScreenManager.contentSizeLiveData.observe(this, sizeObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        ScreenManager.contentSizeLiveData.removeObserver(sizeObserver)
    }

    private fun notifyFragmentLoaded(callback: ThrowingConsumer<Fragment?>?, fragment: Fragment) {
        callback?.accept(fragment)
    }

    private fun onDrawerLeftClick(view: View) {
        toggleDrawer(dlHome)
    }

    private val sizeObserver = Observer<SizeF> { onSizeChanged(it) }

    // The first two size buckets show the bottom player panel, the third the side one
    private fun onSizeChanged(size: SizeF) {
        dispatchBySizeBucket(size, {
                                     flPlayerPanel.visibility = View.GONE
                                     flPlayerPanelBottom.visibility = View.VISIBLE
                                     // The 16 dp top padding, converted to pixels, is used only
                                     // while the bottom panel shows.
                                     container.setPadding(0, 16.dpToPx().toInt(), 0, 0)
        }, {
                                      flPlayerPanel.visibility = View.GONE
                                      flPlayerPanelBottom.visibility = View.VISIBLE
                                      container.setPadding(0, 16.dpToPx().toInt(), 0, 0)
        }, {
                                      flPlayerPanel.visibility = View.VISIBLE
                                      flPlayerPanelBottom.visibility = View.GONE
                                      // With the side panel showing, the padding is cleared to
                                      // zero on all four edges.
                                      container.setPadding(0, 0, 0, 0)
        })
    }
}
