package page;

/** A page that reports itself to the page log under its own page code. */
public interface PageCodeProvider {
    String generatePageCode();

    default boolean isPowerOn() {
        return false;
    }

    default boolean isIgnorePage() {
        return false;
    }

    default boolean selfReport() {
        return false;
    }

    default String getPageChannel() {
        return "";
    }

    default String getPageNewsId() {
        return "";
    }

    default String getPageDataId() {
        return "";
    }

    default String getPagePageId() {
        return "";
    }

    default String getPagePath() {
        return "";
    }
}
