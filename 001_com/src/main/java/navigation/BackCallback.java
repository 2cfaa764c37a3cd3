package navigation;

/** Called when a page's back button is pressed. */
public interface BackCallback {
    void onBack();
}
