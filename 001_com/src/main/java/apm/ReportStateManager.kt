package apm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.monitor.ApmReporter

/**
 * Whether each car state allows what it gates (posting, playing video while driving). The car
 * reports no state here, so every state stays enabled.
 */
class ReportStateManager private constructor() {
    private val states = HashMap<ApmReporter.ReportState, MutableLiveData<Boolean>>()

    @Synchronized
    fun getEnabledLiveData(state: ApmReporter.ReportState): LiveData<Boolean>? =
        states.getOrPut(state) { MutableLiveData(true) }

    fun isEnabled(state: ApmReporter.ReportState): Boolean = getEnabledLiveData(state)?.value != false

    companion object {
        private val INSTANCE = ReportStateManager()

        @JvmStatic
        fun getInstance(): ReportStateManager = INSTANCE
    }
}
