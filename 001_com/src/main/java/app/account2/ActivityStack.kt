package app.account2

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

/** The app's open pages, oldest first. */
object ActivityStack {
    private val activities = ArrayList<WeakReference<Activity>>()

    @JvmStatic
    fun pushActivity(activity: Activity) = synchronized(activities) {
        activities.removeAll { it.get() == null || it.get() === activity }
        activities.add(WeakReference(activity))
    }

    @JvmStatic
    fun removeActivity(activity: Activity) = synchronized(activities) {
        activities.removeAll { it.get() == null || it.get() === activity }
    }

    /** Whether one of the app's pages is started (shown). */
    @JvmStatic
    fun isAppInForeground(context: Context?): Boolean = synchronized(activities) {
        activities.any { ref ->
            val a = ref.get()
            a is LifecycleOwner && a.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        }
    }
}
