package sima.report;

/**
 * Name under which the app's settings callback is declared; the SDK core is {@link app.core.EventReporter}.
 */
public final class EventReporter {

    public interface ConfigCallback extends app.core.EventReporter.InitCallback {
    }

    private EventReporter() {
    }
}
