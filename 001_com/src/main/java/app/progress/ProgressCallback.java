package app.progress;

/** Receives the progress events ProgressDispatcher hands on, on its callback thread. */
public interface ProgressCallback {

    void onProgress(ProgressEvent event);
}
