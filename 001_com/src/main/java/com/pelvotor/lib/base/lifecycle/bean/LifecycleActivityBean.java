/*
 * Pairs an Activity with a flag telling whether the app is in the background, as a BaseHDBean
 * value. The Activity is held only through a WeakReference, so this bean does not keep the
 * Activity from being garbage collected.
 */
package com.pelvotor.lib.base.lifecycle.bean;

import android.app.Activity;

import com.pelvotor.lib.base.base.bean.BaseHDBean;

import java.lang.ref.WeakReference;

public class LifecycleActivityBean implements BaseHDBean {
  private WeakReference<Activity> mActivityWeakReference;
  private boolean isAppInTheBackground;

  public LifecycleActivityBean( Activity activity, boolean isAppInTheBackground ) {
    // Callers must check the reference's get() for null, since the Activity may already be
    // collected.
    this.mActivityWeakReference = new WeakReference<>( activity );
    this.isAppInTheBackground = isAppInTheBackground;
  }

  public WeakReference<Activity> getActivityWeakReference() {
    return mActivityWeakReference;
  }

  public boolean isAppInTheBackground() {
    return isAppInTheBackground;
  }

  public void setActivityWeakReference( WeakReference<Activity> mActivityWeakReference ) {
    this.mActivityWeakReference = mActivityWeakReference;
  }

  public void setAppInTheBackground( boolean appInTheBackground ) {
    isAppInTheBackground = appInTheBackground;
  }


}
