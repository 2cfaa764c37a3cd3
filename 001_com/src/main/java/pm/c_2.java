package pm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * The app's event bus: greenrobot's default EventBus under the short names the code calls. A
 * subscriber without any @Subscribe method may register; it then simply receives nothing.
 */
public class c_2 {
    private static final c_2 DEFAULT = new c_2();

    public static c_2 d() {
        return DEFAULT;
    }

    public static c_2 getDefault() {
        return DEFAULT;
    }

    public static c_2 getInstance() {
        return DEFAULT;
    }

    /** isRegistered */
    public boolean i(Object subscriber) {
        return EventBus.getDefault().isRegistered(subscriber);
    }

    /** register */
    public void p(Object subscriber) {
        try {
            EventBus.getDefault().register(subscriber);
        } catch (EventBusException e) {
            if (!String.valueOf(e.getMessage()).contains("no public methods with the @Subscribe annotation")) {
                throw e;
            }
        }
    }

    /** unregister */
    public void r(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public boolean isRegistered(Object subscriber) {
        return i(subscriber);
    }

    public void register(Object subscriber) {
        p(subscriber);
    }

    public void unregister(Object subscriber) {
        r(subscriber);
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
