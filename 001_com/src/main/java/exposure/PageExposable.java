/*
 * Implemented by pages that write their own exposure log, which ExposureRecorder triggers once per
 * key.
 */
package exposure;

public interface PageExposable {
    void reportPageExposeLog();
}
