/*
 * Wraps an AudioServiceController as a ControllerCallback; notifyError hands listeners one of
 * these.
 */
package app.audio2;

import app.function.ControllerCallback;

/**
 * 持有 {@link AudioServiceController} 的回调
 */
public final class ControllerRef implements ControllerCallback {

    public final AudioServiceController controller;

    public ControllerRef(AudioServiceController controller) {
        this.controller = controller;
    }
}
