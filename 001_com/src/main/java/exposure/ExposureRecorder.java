/*
 * Process-wide singleton that remembers which PageExposable objects have already reported their
 * exposure, keyed by hash code. reportExposeOnce calls reportPageExposeLog at most once per key
 * until forgetExposable removes the key. The Holder class creates the instance on first
 * getInstance.
 */
package exposure;

import java.util.HashMap;
import java.util.Map;

public class ExposureRecorder {
    /**
     * Only true is ever stored; a missing key means not yet reported. The map is a plain HashMap.
     */
    private Map<Integer, Boolean> reportedExposures = new HashMap<>();

    public void reportExposeOnce(PageExposable pageExposable) {
        if (null == pageExposable) {
            return;
        }

        int exposeKey = pageExposable.hashCode();
        // Distinct objects with equal hash codes share one entry, so only the first of them
        // reports.
        if (!reportedExposures.containsKey(exposeKey) || !reportedExposures.get(exposeKey)) {
            pageExposable.reportPageExposeLog();
            reportedExposures.put(exposeKey, true);
        }
    }

    public void forgetExposable(PageExposable pageExposable) {
        if (null == pageExposable) {
            return;
        }

        int exposeKey = pageExposable.hashCode();
        reportedExposures.remove(exposeKey);
    }

    private ExposureRecorder() {
    }

    public static ExposureRecorder getInstance() {
        return Holder.instance;
    }

    private static class Holder {
        private final static ExposureRecorder instance = new ExposureRecorder();
    }
}
