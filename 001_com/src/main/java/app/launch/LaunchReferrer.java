/*
 * Resolves which app launched an Activity, returning "" for a null Activity or on an unexpected
 * failure. getReferrer first reads the private mReferrer field through readReferrerField, and
 * falls back to the authority of Activity.getReferrer() only when that field is empty.
 */
package app.launch;

import android.app.Activity;
import android.text.TextUtils;

import java.lang.reflect.Field;

import app.log.PageType;
import app.logcore.Logger;

public class LaunchReferrer {
    /**
     * 获取调起APP的引用来源信息
     */
    public static String getReferrer(Activity activity) {
        // A null activity returns "" before any reflection runs.
        if (activity == null) return "";
        try {
            String referrer = readReferrerField(activity);
            // 如果mReferrer为空，才会调用此方法获取referrer值
            return (TextUtils.isEmpty(referrer) && activity.getReferrer() != null) ?
                    activity.getReferrer().getAuthority() :
                    referrer;
        } catch (Throwable e) {
            Logger.errorThrowable(PageType.BASE, e, "getLaunchAppInfo error");
        }
        return "";
    }

    /**
     * 反射获取referer值 mReferrer
     *
     * @param activity 当前Activity
     */
    private static String readReferrerField(Activity activity) {
        String referer = null;
        try {
            // The field is looked up on Activity itself, so subclasses still resolve it; any
            // failure leaves referer null, which getReferrer treats as empty.
            Class<?> activity_clz = Class.forName("android.app.Activity");
            Field mReferrer = activity_clz.getDeclaredField("mReferrer");
            mReferrer.setAccessible(true);
            referer = (String) mReferrer.get(activity);
        } catch (Throwable throwable) {
            Logger.error(PageType.APPLAUNCHER, "reflectGetReferrer exception: " + throwable.getMessage());
        }
        return referer;
    }
}
