/*
 * Static tracker of the page currently in view. recordPage and savePageCode accept a new page
 * code; the previous page's PageCodeInfoBean is sent through PageCodeReporter and reset, and
 * timing starts for the new one. All state is static and shared, and currentPageInfo is created on
 * the first savePageCode and then reused. Ignored pages attach their attributes to the current
 * page instead of starting one, and STOP_CODE closes the current page without opening another.
 * Getters return "" before any page is recorded.
 */
package pagecode;

import android.text.TextUtils;

import com.pelvotor.lib.base.durationlog.bean.PageCodeInfoBean;

import app.log.PageType;
import app.logcore.Logger;
import app.pagelog.PageLogUtil;
import app.device.StringUtils;
import app.stats.SimaStatistics;

import java.util.Objects;

import page.PageAttrsHolder;
import page.PageCodeProvider;
import pagereport.PageCodeReporter;
import upload.Clock;

public class PageCodeManager {
    /**
     * Passing this code reports the current page, remembers its code as the last reported one, and
     * starts no new page.
     */
    public static final String STOP_CODE = "-999";
    private static PageCodeInfoBean currentPageInfo;
    /**
     * Used as the next page's start time only when nonzero and later than the statistics start
     * time, then cleared to 0.
     */
    private static long pendingSessionStartTime;
    /**
     * Takes priority in getCurrentPageCode; cleared whenever a new page code is stored.
     */
    private static String overridePageCode;
    private static String lastReportedPageCode;

    /**
     * With no current page, the ignored page's attributes become the current page. A provider
     * without a positive owner id only adds its attributes to the current page. A different owner
     * causes the current page to be reported and replaced. The same owner changes nothing.
     */
    private static void handleIgnoredPageCode(PageCodeProvider provider, String oldPageCode) {
        Logger.debug(PageType.PAGE_CODE, "handleIgnorePageCodeLog: oldPageCode:" + oldPageCode);
        if (StringUtils.isEmpty(oldPageCode)) {
            PageLogUtil.readPageAttrs(provider, currentPageInfo);
            updatePageCodeInfo(currentPageInfo.getPageCode());
        } else if (!hasPageOwner(provider)) {
            PageLogUtil.attachPageAttrs(provider, currentPageInfo);
        } else if (((PageAttrsHolder) provider).getPageAttrsTag().getOwnerId() != currentPageInfo.getOwnerId()) {
            reportAndResetPageInfo("");
            PageLogUtil.readPageAttrs(provider, currentPageInfo);
            updatePageCodeInfo(currentPageInfo.getPageCode());
        }
    }

    private static boolean hasPageOwner(PageCodeProvider provider) {
        return provider instanceof PageAttrsHolder
                && ((PageAttrsHolder) provider).getPageAttrsTag() != null
                && ((PageAttrsHolder) provider).getPageAttrsTag().getOwnerId() > 0;
    }

    private static boolean isSamePage(String pageCode, int ownerId) {
        // Compares against getCurrentPageCode, so an active override code counts as the current
        // code.
        return currentPageInfo != null
                && Objects.equals(pageCode, getCurrentPageCode())
                && ownerId == currentPageInfo.getOwnerId();
    }

    public static String getCurrentPageCode() {
        if (!TextUtils.isEmpty(overridePageCode)) {
            return overridePageCode;
        }
        if (null == currentPageInfo) {
            return "";
        }
        return currentPageInfo.getPageCode();
    }

    public static String getCurrentPageId() {
        if (null == currentPageInfo) {
            return "";
        }
        return currentPageInfo.getPageId();
    }

    public static String getCurrentPagePath() {
        if (null == currentPageInfo) {
            return "";
        }
        return currentPageInfo.getPagePath();
    }

    public static String getLastReportedPageCode() {
        return lastReportedPageCode;
    }

    private static void reportAndResetPageInfo(String pageCode) {
        // A page with an empty code is neither reported nor reset, and lastReportedPageCode is
        // left unchanged.
        if (StringUtils.isEmpty(currentPageInfo.getPageCode())) {
            return;
        }
        Logger.debug(PageType.PAGE_CODE, "reportSPageCodeBeanLog: " + currentPageInfo.getPageCode());
        // A copy is reported because currentPageInfo is reset straight after and reused for the
        // next page.
        PageCodeReporter.report(currentPageInfo.copy());
        // Set only when the page is closed by STOP_CODE; any other change clears it.
        lastReportedPageCode = isReportOnStopCode(pageCode) ? currentPageInfo.getPageCode() : "";
        currentPageInfo.reset();
    }

    private static boolean isReportOnStopCode(String code) {
        return STOP_CODE.equals(code);
    }

    private static boolean shouldReportLastPage(String newPageCode, boolean isIgnoredPage, String oldPageCode) {
        // Needs an existing page. A non-ignored new code always closes it, while an ignored one
        // closes it only with STOP_CODE; with old "A", new "B" reports A, and new "-999" also
        // reports A.
        return !StringUtils.isBlank(oldPageCode) && (!isIgnoredPage || isReportOnStopCode(newPageCode));
    }

    private static boolean shouldUpdatePageCode(String newPageCode, boolean isIgnoredPage) {
        // STOP_CODE never becomes a page, so after a stop no page is current until the next code
        // arrives.
        return !StringUtils.isBlank(newPageCode) && !isIgnoredPage && !isReportOnStopCode(newPageCode);
    }

    private static void updateSessionStartTime() {
        // For example, a pending time of 5000 against a statistics start of 4000 is used and
        // cleared; with a statistics start of 6000 the current clock time is used instead.
        if (pendingSessionStartTime != 0 && pendingSessionStartTime > SimaStatistics.getStartTime()) {
            currentPageInfo.setsTime(pendingSessionStartTime);
            pendingSessionStartTime = 0;
        } else {
            currentPageInfo.setsTime(Clock.now());
        }
    }

    public static void recordPage(PageCodeProvider provider) {
        if (null == provider) {
            return;
        }
        final String pageCode = provider.generatePageCode();
        // The provider's hash code identifies the page owner; the same code from a different
        // provider counts as a new page.
        final int ownerId = provider.hashCode();
        if (isSamePage(pageCode, ownerId)) {
            return;
        }
        if (TextUtils.isEmpty(provider.getPageChannel())) {
        }
        // The provider's attributes are copied only when savePageCode actually started a new page.
        boolean shouldUpdatePage = savePageCode(pageCode, provider.isIgnorePage(), provider);
        if (shouldUpdatePage) {
            currentPageInfo.setOwnerId(ownerId);
            currentPageInfo.setNewsId(provider.getPageNewsId());
            currentPageInfo.setDataId(provider.getPageDataId());
            currentPageInfo.setPageId(provider.getPagePageId());
            currentPageInfo.setPagePath(provider.getPagePath());
            currentPageInfo.setChannel(provider.getPageChannel());
        }
    }

    private static boolean isIgnoredPage(PageCodeProvider provider) {
        // Requires the ignore flag and no self reporting; a self-reporting ignored page skips this
        // path, but its flag still blocks a new page code below.
        return provider != null && provider.isIgnorePage() && !provider.selfReport();
    }

    public static boolean savePageCode(String pageCode, boolean isIgnoredPage, PageCodeProvider provider) {
        boolean isNewPageCode = false;
        try {
            Logger.debug(PageType.PAGE_CODE, "saveNewPageCode:" + pageCode + " , isIgnore:" + isIgnoredPage);
            // The code "-1" is dropped before any state is touched, and false is returned.
            if ("-1".equals(pageCode)) {
                return isNewPageCode;
            }
            if (currentPageInfo == null) {
                currentPageInfo = new PageCodeInfoBean();
            }
            String oldPageCode = currentPageInfo.getPageCode();
            if (isIgnoredPage(provider)) {
                handleIgnoredPageCode(provider, oldPageCode);
                return isNewPageCode;
            }

            if (shouldReportLastPage(pageCode, isIgnoredPage, oldPageCode)) {
                reportAndResetPageInfo(pageCode);
            }

            if (shouldUpdatePageCode(pageCode, isIgnoredPage)) {
                updatePageCodeInfo(pageCode);
                isNewPageCode = true;
            }
        } catch (Exception e) {
            Logger.errorThrowable(e, "saveNewPageCode error!");
        }
        return isNewPageCode;
    }


    private static void updatePageCodeInfo(String pageCode) {
        if (StringUtils.isBlank(pageCode)) {
            return;
        }
        Logger.debug(PageType.PAGE_CODE, "updateSPageCodeBean: " + pageCode);
        updateSessionStartTime();
        // The session start time is taken from the statistics start time, separately from the page
        // start time set just before.
        currentPageInfo.setSessionStartTime(SimaStatistics.getStartTime());
        currentPageInfo.setPageCode(pageCode);
        overridePageCode = "";
    }
}
