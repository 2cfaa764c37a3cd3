/*
 * Stand-in for the car SDK's status monitor: observeStatus gives the car state's LiveData from the
 * state bus (true: driving allows video / not idle). There is no car here, so the states stay true.
 */
package apm;

import androidx.lifecycle.LiveData;

import app.bus.StateLiveDataBus;
import app.monitor.ApmReporter;

public final class ApmMonitor {
    private static final ApmMonitor INSTANCE = new ApmMonitor();

    public static ApmMonitor get() {
        return INSTANCE;
    }

    public LiveData<Boolean> observeStatus(ApmReporter.ReportState state) {
        return StateLiveDataBus.getInstance().getLiveData(state);
    }
}
