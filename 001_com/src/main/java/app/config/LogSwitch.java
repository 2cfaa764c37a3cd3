package app.config;

/**
 * The big-log switch ({@link app.filter.LogSwitch}) under the name the uploaders use.
 */
public class LogSwitch extends app.filter.LogSwitch {
}
