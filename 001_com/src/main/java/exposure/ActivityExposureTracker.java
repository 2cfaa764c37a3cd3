/*
 * Lifecycle callbacks that, on each resume, record the activity's page code unless it reports
 * itself, then have ExposureRecorder report its page exposure at most once per instance. Destroy
 * drops that activity's exposure entry. Stopping the most recently resumed activity saves
 * STOP_CODE, which closes out the current page record without opening a new one.
 */
package exposure;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.log.PageType;
import app.logcore.Logger;
import page.PageCodeProvider;
import pagecode.PageCodeManager;

public class ActivityExposureTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Hash of the last resumed activity; -1 until the first resume.
     */
    private int lastResumedActivityHash = -1;

    private void registerExposable(Activity activity) {
       if (activity instanceof PageExposable) {
            PageExposable pageExposable = (PageExposable) activity;
            ExposureRecorder.getInstance().reportExposeOnce(pageExposable);
        }
    }

    private void trackPageOnResume(Activity activity) {
        PageCodeProvider pageCodeProvider = activity instanceof PageCodeProvider ? (PageCodeProvider) activity : null;
        if (pageCodeProvider != null && !pageCodeProvider.selfReport()) {
            PageCodeManager.recordPage(pageCodeProvider);
        }
    }


    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity instanceof PageExposable) {
            PageExposable pageExposable = (PageExposable) activity;
            // Removing the entry frees the hash key, so a later object with the same hash code is
            // not treated as already reported.
            ExposureRecorder.getInstance().forgetExposable(pageExposable);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        trackPageOnResume(activity);
        registerExposable(activity);
        // Set after tracking so that onActivityStopped only closes the page for the activity
        // resumed last; if another activity resumed since, this activity's stop is ignored.
        lastResumedActivityHash = activity.hashCode();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Matching by hash code, not identity, so two activities with equal hash codes are treated
        // as the same one.
        if (lastResumedActivityHash == activity.hashCode()) {
            Logger.debug(PageType.PAGE_CODE, "onActivityStopped report last page");
            PageCodeManager.savePageCode(PageCodeManager.STOP_CODE, false, null);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }
}
