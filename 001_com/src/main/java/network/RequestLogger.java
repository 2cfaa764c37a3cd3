package network;

/**
 * Traces request URIs to the app's log when its level is above 0.
 */
public class RequestLogger {
    private int level;

    public void setLevel(int level) {
        this.level = level;
    }

    public void log(Class pClass, String method, String... messages) {
        if (level <= 0) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(pClass == null ? "" : pClass.getSimpleName()).append('.').append(method);
        for (String message : messages) {
            sb.append(' ').append(message);
        }
        app.logcore.Logger.debugWithTag("ApiBase", sb.toString());
    }
}
