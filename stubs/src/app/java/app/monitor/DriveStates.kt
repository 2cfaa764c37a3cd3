/*
 * Stand-in for the car host's drive state (the vehicle bus is not here): every state the app asks
 * about is on, as in a parked car, until something sets it.
 */
package app.monitor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class DriveStates : ApmReporter {
    private val states = HashMap<ApmReporter.ReportState, MutableLiveData<Boolean>>()

    override fun getTag(): String = "DriveStates"

    override fun observeStatus(status: ApmReporter.ReportState): LiveData<Boolean> = liveData(status)

    fun setState(status: ApmReporter.ReportState, on: Boolean) {
        liveData(status).postValue(on)
    }

    private fun liveData(status: ApmReporter.ReportState) = states.getOrPut(status) { MutableLiveData(true) }
}
