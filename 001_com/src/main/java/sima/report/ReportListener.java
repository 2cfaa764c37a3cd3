/*
 * Callback that receives each report map LoganReporter builds, keyed by field name.
 */
package sima.report;

import java.util.Map;

public interface ReportListener {

    void onReport(Map<String, Object> reportMap);
}
