/*
 * Stand-in for the car SDK's state bus: one LiveData<Boolean> per car state (ApmReporter.ReportState),
 * true (allowed / not idle) until a state is posted. There is no car here, so nothing posts.
 */
package app.bus;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

public final class StateLiveDataBus {
    private static final StateLiveDataBus INSTANCE = new StateLiveDataBus();
    private final Map<Object, MutableLiveData<Boolean>> states = new HashMap<>();

    public static StateLiveDataBus getInstance() {
        return INSTANCE;
    }

    public synchronized LiveData<Boolean> getLiveData(Object state) {
        MutableLiveData<Boolean> data = states.get(state);
        if (data == null) {
            data = new MutableLiveData<>(true);
            states.put(state, data);
        }
        return data;
    }
}
