/*
 * When a page-code activity is no longer in its powered-on state, saves the page code "-999"
 * through PageCodeManager. A cleared reference or an activity of another type saves nothing.
 */
package app.pagelog;

import android.app.Activity;

import java.lang.ref.WeakReference;

import page.PageCodeProvider;
import pagecode.PageCodeManager;

public class PowerOffReporter {

    /**
     * 页面不处于开机状态时上报关机页面
     */
    public static void reportPowerOff(final WeakReference<Activity> ref) {
        final Activity pa = ref.get();
        if (pa instanceof PageCodeProvider) {
            final PageCodeProvider pcpa = (PageCodeProvider) pa;
            final boolean pagelogIgnore = pcpa.isIgnorePage();
            final boolean selfReport = pcpa.selfReport();
            final boolean reportPowerOff = !pcpa.isPowerOn();
            if (reportPowerOff) {
                // The flag is true only for an ignored page that does not report itself.
                PageCodeManager.savePageCode("-999", pagelogIgnore && !selfReport, null);
            }
        }
    }
}
