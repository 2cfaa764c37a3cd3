/*
 * Base for queued events, with a retry count and a priority; report hands the event to
 * EventReporter's queue, first resetting the count to zero when NetworkState reports no
 * connection.
 */
package app.event;

import app.connectivity.NetworkState;
import app.core.EventReporter;

public abstract class TrackableEvent {

  protected int retryCount = 0;

  /** Events above 0 go out ahead of the rest of the table. */
  protected int priority = 0;

  public int getPriority() {
    return priority;
  }

  public void setPriority(int priority) {
    this.priority = priority;
  }

  public void send() {
    report();
  }

  public abstract String getLogId();

  public int getCount() {
    return retryCount;
  }

  public void setCount(int i) {
    this.retryCount = i;
  }

  public void report() {
    if (!NetworkState.isConnected()) {
      setCount(0);
    }
    EventReporter.getInstance().enqueue(this);
  }
}
