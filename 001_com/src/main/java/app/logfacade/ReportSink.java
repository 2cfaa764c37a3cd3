/*
 * Reports an action id with its parameters, given either as strings or as objects.
 */
package app.logfacade;

import java.util.Map;

public interface ReportSink {

    void reportStringParams(String actionId, Map<String, String> params);

    void reportObjectParams(String actionId, Map<String, Object> params);
}
