package callback;

/** Told of a card's window and lifecycle events. */
public interface CardLifecycleListener extends WindowAttachListener {
    void onPause();

    void onResume();

    void onStart();

    void onStop();

    void onDestroy();
}
