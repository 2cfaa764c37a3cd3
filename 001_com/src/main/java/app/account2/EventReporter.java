package app.account2;

/**
 * Page-open signal to the analytics SDK ({@link app.core.EventReporter}).
 */
public class EventReporter {

    public static void reportEvent(boolean foreground) {
        if (foreground) {
            app.core.EventReporter.getInstance().onForeground();
        }
    }
}
