package app.callback;

/**
 * Marks an object that registers itself in CallbackRegistry.
 */
public interface Listener {
}
