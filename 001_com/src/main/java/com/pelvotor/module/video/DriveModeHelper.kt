/*
 * Links a primary view, a secondary view and an activity to an on/off status from ApmMonitor under
 * ReportState.Active. build registers the helper on a Lifecycle. After that, each resume attaches
 * driveModeObserver to the status and each pause removes it. True shows the primary view; false
 * shows the secondary view, displays a tip toast and finishes the activity. release detaches the
 * helper from the lifecycle.
 */
package com.pelvotor.module.video

import android.app.Activity
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import apm.ApmMonitor
import androidx.lifecycle.DefaultLifecycleObserver
import java.lang.ref.WeakReference
import app.monitor.ApmReporter.ReportState
import app.res3.StringRes
import toast.ToastUtils

class DriveModeHelper private constructor(builder: Builder) : DefaultLifecycleObserver {

    /**
     * The activity is held weakly, so get() returns null after the activity is collected, or when
     * null was passed to setActivity. In that case finish is skipped.
     */
    private var activityRef: WeakReference<Activity>? = builder.activityRef
    private var primaryView: View? = builder.primaryView
    private var secondaryView: View? = builder.secondaryView
    private var lifecycle: Lifecycle? = builder.lifecycle

    private val driveModeObserver = Observer<Boolean> {
        // On false the activity is finished first, and the view swap below still runs on that
        // finishing activity's views.
        if (!it) {
            ToastUtils.show(StringRes.drive_mode_tips)
            activityRef?.get()?.let { activity ->
                activity.finish()
            }
        }

        if (it) {
            primaryView?.visibility = View.VISIBLE
            secondaryView?.visibility = View.GONE
        } else {
            primaryView?.visibility = View.GONE
            secondaryView?.visibility = View.VISIBLE
        }
    }

    override fun onPause(source: LifecycleOwner) {
        super.onPause(source)
        ApmMonitor.get().observeStatus(ReportState.Active)?.removeObserver(driveModeObserver)
    }

    override fun onResume(source: LifecycleOwner) {
        super.onResume(source)
        // The resumed owner is passed as the observer's owner, so a status source that is null
        // leaves nothing attached.
        ApmMonitor.get().observeStatus(ReportState.Active)?.observe(source, driveModeObserver)
    }

    fun release() {
        lifecycle?.removeObserver(this)
    }

    class Builder {
        var activityRef: WeakReference<Activity>? = null
            private set
        var primaryView: View? = null
            private set
        var secondaryView: View? = null
            private set
        var lifecycle: Lifecycle? = null
            private set

        fun setActivity(activity: Activity?): Builder {
            activityRef = WeakReference<Activity>(activity)
            return this
        }

        fun setPrimaryView(v: View?): Builder {
            primaryView = v
            return this
        }

        fun setSecondaryView(v: View?): Builder {
            secondaryView = v
            return this
        }

        fun build(lifecycle: Lifecycle): DriveModeHelper {
            this.lifecycle = lifecycle
            val helper = DriveModeHelper(this)
            // Registering here makes the helper receive lifecycle callbacks from build onward
            // until release removes it.
            lifecycle.addObserver(helper)
            return helper
        }
    }
}
