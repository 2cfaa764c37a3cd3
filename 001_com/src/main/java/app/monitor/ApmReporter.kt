/*
 * Defines the car-state reporter: callers observe or query the Idle and Active states through
 * LiveData and send code events to statistics. sendSimaCodeEvent builds an attribute map, attaches
 * an seId through SimaStatistics and reports it as an "apm" event, printing any failure instead of
 * throwing it. getInstance lazily creates one shared DriveStates.
 */
package app.monitor

import android.util.Log
import androidx.lifecycle.LiveData
import app.event.Event
import app.stats.SimaStatistics
import java.util.HashMap

interface ApmReporter {
    /**
     * 事件上报
     */
    fun sendSimaCodeEvent(clsName: String, methodName: String, msg: String, e: Throwable? = null) {
        try {
            // info3 is added only when an exception is given, so the map holds five or six
            // entries.
            val attributes = HashMap<String, Any>(6).apply {
                put("stime", System.currentTimeMillis())
                put("type", "car_params")
                put("subtype", clsName)
                put("info", methodName)
                put("info2", msg)
                if (e != null) {
                    put("info3", Log.getStackTraceString(e))
                }
            }
            Event("_code", "apm").also {
                it.setEventMethod("sys")
                it.addAttributes(SimaStatistics.attachSeId(attributes))
            }.report()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun getTag(): String?
    fun observeStatus(status: ReportState): LiveData<Boolean>

    /** Whether the car is in that state now. */
    fun isInState(status: ReportState): Boolean = observeStatus(status).value ?: false

    companion object {
        private val reporter: ApmReporter by lazy { DriveStates() }

        @JvmStatic
        fun getInstance(): ApmReporter = reporter
    }

    sealed class ReportState {
        object Idle : ReportState()
        object Active : ReportState()
    }
}
