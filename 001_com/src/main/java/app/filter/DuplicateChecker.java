package app.filter;

/**
 * Keeps one batch to rows of one ext2 value (the app version they were stored under): contains()
 * is true for the value the batch started with.
 */
public class DuplicateChecker {

    private String first;

    public void init(String value) {
        first = value;
    }

    public boolean contains(String value) {
        return first == null ? value == null : first.equals(value);
    }
}
