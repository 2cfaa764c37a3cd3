/*
 * Entry points for recording a named event together with a map of parameters.
 */
package app.logfacade;

import java.util.Map;

public interface EventTracker {
    void trackEvent(String actionId, Map<String, Object> extendedParams);
    void trackEventWithOptions(String eventName, Map<String, Object> params);
}
