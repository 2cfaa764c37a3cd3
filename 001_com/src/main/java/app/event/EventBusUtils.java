package app.event;

import pm.c_2;

/** Registers subscribers with and posts events to the app's event bus. */
public final class EventBusUtils {
    public static void register(Object subscriber) {
        if (!c_2.d().i(subscriber)) {
            c_2.d().p(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (c_2.d().i(subscriber)) {
            c_2.d().r(subscriber);
        }
    }

    public static void post(Object event) {
        c_2.d().post(event);
    }
}
