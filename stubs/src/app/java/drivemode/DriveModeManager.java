/*
 * Stand-in for the car SDK's drive-mode policy: a state is allowed while its value on the state bus
 * is true (no car here, so always).
 */
package drivemode;

import androidx.lifecycle.LiveData;

import app.bus.StateLiveDataBus;

public final class DriveModeManager {
    private static final DriveModeManager INSTANCE = new DriveModeManager();

    public static final class Companion {
        public static DriveModeManager getInstance() {
            return INSTANCE;
        }
    }

    public boolean isAllowed(Object state) {
        LiveData<Boolean> data = StateLiveDataBus.getInstance().getLiveData(state);
        return !Boolean.FALSE.equals(data.getValue());
    }
}
