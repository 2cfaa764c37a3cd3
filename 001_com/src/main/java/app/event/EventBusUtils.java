package app.event;

import pm.c_2;

/** Registers subscribers with and posts events to the app's event bus. */
public final class EventBusUtils {
    public static void register(Object subscriber) {
        if (!c_2.getDefault().isRegistered(subscriber)) {
            c_2.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (c_2.getDefault().isRegistered(subscriber)) {
            c_2.getDefault().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        c_2.getDefault().post(event);
    }
}
