/*
 * Base MVP fragment that tracks screen orientation and supplies a page code. onCreate reads the
 * orientation and has the Router singleton inject this fragment before the superclass runs, and
 * onConfigurationChanged keeps the value current.
 */
package com.pelvotor.lib.base.base.fragment;

import android.content.res.Configuration;
import android.os.Bundle;

import com.common.lib.base.ui.mvp.AbsPresenter;
import com.common.lib.base.ui.mvp.ui.BaseMvpFragment;

import page.PageCodeProvider;
import router.Router;

public abstract class BaseHDFragment<T extends AbsPresenter> extends BaseMvpFragment<T> implements PageCodeProvider {
    protected int mCurrentOrientation = Configuration.ORIENTATION_UNDEFINED;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Set before delegating, so the field already holds the new orientation while the
        // superclass handles the change.
        mCurrentOrientation = newConfig.orientation;
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle data) {
        mCurrentOrientation = getResources().getConfiguration().orientation;
        Router.getInstance().inject(this);
        super.onCreate(data);
    }


    @Override
    public String generatePageCode() {
        // Uses the runtime class, so a subclass named NewsFragment gets AA_NewsFragment.
        return "AA_" + getClass().getSimpleName();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
