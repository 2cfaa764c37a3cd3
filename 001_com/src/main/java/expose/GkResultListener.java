package expose;

/** Told the outcome of a QE exposure report; the result is null when no answer could be read. */
public interface GkResultListener {
    void onResult(GkResult result);
}
