package callback;

/** Told when a view joins or leaves a window. */
public interface WindowAttachListener {
    void onAttachedToWindow();

    void onDetachedFromWindow();
}
