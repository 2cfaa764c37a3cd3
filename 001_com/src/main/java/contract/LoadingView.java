package contract;

/** A screen that can show its loading state. */
public interface LoadingView {
    void showLoading();
}
