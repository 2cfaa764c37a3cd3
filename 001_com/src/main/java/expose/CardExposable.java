package expose;

import java.util.Map;

/** A list item that reports what it shows when it is exposed. */
public interface CardExposable {
    Map<String, Object> getCardExposeData();
}
