/*
 * Progress of one uploader's send: not started, sending, or done.
 */
package app.upload;

public enum SendState {

    PENDING,
    RUNNING,
    FINISHED
}
