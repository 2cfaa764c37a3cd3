package app.sender;

/**
 * The action log's sender as ActionLogManager holds it. Sending itself is done by the manager's
 * behavior and response callbacks (SimaStats.logEvent), so it carries no state.
 */
public class ActionSender {
}
