package pm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * The app's event bus: greenrobot's default EventBus. A subscriber without any @Subscribe
 * method may register; it then simply receives nothing.
 */
public class c_2 {
    private static final c_2 DEFAULT = new c_2();

    public static c_2 getDefault() {
        return DEFAULT;
    }

    public boolean isRegistered(Object subscriber) {
        return EventBus.getDefault().isRegistered(subscriber);
    }

    public void register(Object subscriber) {
        try {
            EventBus.getDefault().register(subscriber);
        } catch (EventBusException e) {
            if (!String.valueOf(e.getMessage()).contains("no public methods with the @Subscribe annotation")) {
                throw e;
            }
        }
    }

    public void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
