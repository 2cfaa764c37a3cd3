/*
 * Base fragment that wraps a subclass's layout in a shared frame, can lay a loading, empty or
 * error view over it, and drives a loading dialog. onCreateView builds the frame, adds the
 * subclass layout and creates the loading helpers; onActivityCreated registers with a BaseActivity
 * host and hands the activity intent to initData; onResume fires a one-time first-visible hook;
 * onDestroy releases the helpers and unregisters. Leaving the loading state always goes through
 * checkLoading or checkDialogLoading, which use mHandler to keep an indicator up at least 200 ms
 * after it was shown. The remaining public methods wrap FragmentManager transactions.
 */
package com.common.lib.base.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.common.lib.base.ui.activity.BaseActivity;
import com.common.lib.widget.emptyview.CommonLoadingView;

import contract.LoadingView;
import dialog.DialogLoadingHelper;
import loading.LoadingHelper;
import refresh.RefreshCallback;
import res.R;

public abstract class BaseFragment extends Fragment implements BaseActivity.OnKeyListener, BaseActivity.HiddenKeyboardListener, LoadingView {
    /**
     * Root of the inflated common loading layout; stays null unless isShowCommonLoadingView
     * returns true, so every use checks it first.
     */
    protected View mLoadingLayout;
    protected FrameLayout mFlFragmentContainer;
    /**
     * Null when the fragment does not opt into the common loading view; most public loading
     * methods return early in that case.
     */
    protected volatile LoadingHelper mLoadingHelper;
    protected volatile DialogLoadingHelper mDialogLoadingHelper;
    protected CommonLoadingView mLoadingView;
    protected boolean isInitData = false;
    /**
     * The most recent deferred state change for the overlay, kept so a newer request can cancel it
     * before it runs.
     */
    private Runnable mLoadingRunnable;
    private Runnable mDialogLoadingRunnable;
    protected boolean isFirstShow = true;
    /**
     * Set by showLoading and compared against the 200 ms minimum; it stays 0 until showLoading is
     * first called, so an early disLoading or showError acts at once.
     */
    private long mShowLoadingTime;
    private long mDialogShowLoadingTime;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment, so the
     * deferred runnables run on that thread.
     */
    protected Handler mHandler = new Handler();
    /**
     * Minimum time in milliseconds the overlay stays up after showLoading before it can be hidden
     * or replaced.
     */
    private long mMixInternalLoadingTime = 200;
    private long mMixInternalDialogLoadingTime = 200;

    protected abstract int getLayoutId();

    /**
     * Read in onActivityCreated to register and in onDestroy to unregister, so an override must
     * return the same value both times.
     */
    public boolean isNeedOnKeyListener() {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
        return false;
    }

    /**
     * Opt-in hook; when false, no overlay or LoadingHelper is created and isLoading would have no
     * helper to ask.
     */
    protected boolean isShowCommonLoadingView() {
        return false;
    }

    protected boolean isShowDialoadLoadingView() {
        return false;
    }

    /**
     * Applied to the content frame's height in onCreateView; overriding with WRAP_CONTENT lets the
     * fragment shrink to its content.
     */
    public int getContainerHeightParams() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public boolean isAutoHiddenKeyboard() {
        return false;
    }

    /**
     * Return true after placing the overlay in the given container yourself; the base class then
     * skips its own addView.
     */
    protected boolean buildLoadingLayout(ViewGroup viewGroup) {
        return false;
    }

    /**
     * Runs after the subclass layout is in the frame, so the overlay is added as the last child
     * and draws on top of that content. The dialog helper, unlike the overlay helper, is always
     * created.
     */
    private void initLoadingView() {
        if (isShowCommonLoadingView()) {
            // Inflating with a null parent drops the root's layout_ attributes; the FrameLayout
            // applies its defaults when the view is added.
            mLoadingLayout = LayoutInflater.from(getActivity()).inflate(R.layout.layout_common_loading, null);
            mLoadingView = mLoadingLayout.findViewById(R.id.view_common_loading);
            mLoadingHelper = new LoadingHelper(mLoadingView);
            boolean buildLoadingView = buildLoadingLayout(mFlFragmentContainer);
            if (!buildLoadingView) {
                mFlFragmentContainer.addView(mLoadingLayout);
            }
        }
        mDialogLoadingHelper = new DialogLoadingHelper();
    }

    protected void afterInitData() {
        isInitData = true;
    }

    protected void afterInitView(View view) {
    }

    protected void beforeInitData() {
    }

    /**
     * Subclasses that override this should call super so the tag is still set.
     */
    protected void beforeInitView(View view) {
        // Tag the root view with the fragment that owns it.
        view.setTag(R.id.fragment, this);
    }

    public void bindActionLog() {
    }

    protected abstract void initData(Intent intent);

    protected abstract void initView(View view);

    public boolean isLoading() {
        return mLoadingHelper.isLoading();
    }

    protected void onFragmentFirstVisible() {
    }

    /**
     * disDialogLoading runs while the helper still exists; if the 200 ms minimum has not passed,
     * its dismiss is only posted, and the removeCallbacks below then cancels that post.
     */
    private void releaseDialogLoading() {
        try {
            disDialogLoading();
            if (mDialogLoadingHelper != null) {
                mDialogLoadingHelper = null;
            }
            if (mDialogLoadingRunnable != null) {
                mHandler.removeCallbacks(mDialogLoadingRunnable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void releaseLoading() {
        try {
            if (mLoadingHelper != null) {
                mLoadingHelper.release();
            }
            if (mLoadingRunnable != null) {
                mHandler.removeCallbacks(mLoadingRunnable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Assumes the frame's parent in the base layout is a RelativeLayout; the height is changed in
     * place before the first layout pass, so no setLayoutParams call is needed.
     */
    private void setContainerStyle(View view) {
        if (view != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            layoutParams.height = getContainerHeightParams();
        }
    }

    public void addFragment(Class<? extends Fragment> cls, int containerId, Bundle bundle) {
        addFragment(cls, containerId, bundle, 0, 0);
    }

    /**
     * Runs the runnable once the dialog has been visible for at least 200 ms. Example: shown at
     * t=1000, dismissed at t=1050 gives elapsed 50 and remaining 150, so dismiss is posted 150 ms
     * later; dismissed at t=1300 gives remaining -100 and it runs at once.
     */
    public void checkDialogLoading(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        // Cancels any dismiss already waiting so that only the latest request is carried out.
        mHandler.removeCallbacks(mDialogLoadingRunnable);
        mDialogLoadingRunnable = runnable;
        long elapsed = System.currentTimeMillis() - mDialogShowLoadingTime;
        long remaining = mMixInternalDialogLoadingTime - elapsed;
        if (remaining > 0) {
            mHandler.postDelayed(mDialogLoadingRunnable, remaining);
        } else {
            mDialogLoadingRunnable.run();
        }
    }

    /**
     * Same timing as checkLoading's dialog counterpart, but keyed to mShowLoadingTime. It
     * dereferences mLoadingHelper, so callers check it for null first, as disLoading, showError
     * and showEmpty do.
     */
    public void checkLoading(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        if (!mLoadingHelper.isLoading()) {
            runnable.run();
        }
        // Dropping the earlier pending runnable means a quick disLoading followed by showError
        // ends in the error state rather than whichever post fires last.
        mHandler.removeCallbacks(mLoadingRunnable);
        mLoadingRunnable = runnable;
        long elapsed = System.currentTimeMillis() - mShowLoadingTime;
        long remaining = mMixInternalLoadingTime - elapsed;
        if (remaining > 0) {
            mHandler.postDelayed(mLoadingRunnable, remaining);
        } else {
            mLoadingRunnable.run();
        }
    }

    /**
     * Returns quietly after releaseDialogLoading has cleared the helper.
     */
    public void disDialogLoading() {
        if (mDialogLoadingHelper == null) {
            return;
        }
        checkDialogLoading(new Runnable() {
            @Override
            public void run() {
                mDialogLoadingHelper.dismiss();
            }
        });
    }

    /**
     * The overlay is set GONE as well as hidden so touches reach the content beneath it.
     */
    public void disLoading() {
        if (mLoadingHelper == null) {
            return;
        }
        checkLoading(new Runnable() {
            @Override
            public void run() {
                if (mLoadingLayout != null) {
                    mLoadingLayout.setVisibility(View.GONE);
                }
                if (mLoadingHelper != null) {
                    mLoadingHelper.hide();
                }
            }
        });
    }

    /**
     * Looks up the fragment manager that holds this fragment, not the child manager, so ids refer
     * to the host's containers.
     */
    protected Fragment findFragment(int id) {
        return getFragmentManager().findFragmentById(id);
    }

    public void hideFragment(Fragment fragment) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.hide(fragment);
        // commitAllowingStateLoss lets the transaction run after the host has saved state, at the
        // cost of it being forgotten if that state is later restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Cleared here and set again only after initData returns, so code that checks it during
        // initData sees false.
        isInitData = false;
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        // Registration happens only for a BaseActivity host; failures are logged so a registration
        // problem does not stop data setup.
        if (isNeedOnKeyListener() && (activity instanceof BaseActivity)) {
            try {
                ((BaseActivity) activity).addOnKeyListener(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        beforeInitData();
        // The bundle here is the saved instance state; when present its entries are merged into
        // the activity's own Intent, so initData sees restored values alongside the original
        // extras, and the activity keeps them too.
        if (bundle != null) {
            if (getActivity() != null && getActivity().getIntent() != null) {
                Intent intent = getActivity().getIntent();
                intent.putExtras(bundle);
                initData(intent);
            }
        } else {
            if (getActivity() != null && getActivity().getIntent() != null) {
                initData(getActivity().getIntent());
            } else {
                // initData must accept null when there is no host activity or intent.
                initData(null);
            }
        }
        isInitData = true;
        afterInitData();
        bindActionLog();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Returning null gives the fragment no view; onActivityCreated then also returns early
        // because the activity is finishing.
        if (getActivity() != null && getActivity().isFinishing()) {
            return null;
        }
        // Steps run in a fixed order: the frame must exist and be sized before the subclass layout
        // is added, and the overlay must be added after that layout to sit above it. The hooks
        // receive the whole base view, not only the subclass layout.
        View inflate = layoutInflater.inflate(R.layout.fragment_common_layout_base, viewGroup, false);
        mFlFragmentContainer = (FrameLayout) inflate.findViewById(R.id.fragment_common_layout_content);
        setContainerStyle(mFlFragmentContainer);
        addView(mFlFragmentContainer, getLayoutId());
        initLoadingView();
        beforeInitView(inflate);
        initView(inflate);
        afterInitView(inflate);
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Loading runnables are cancelled here so none posted on mHandler fires after the fragment
        // is gone.
        isInitData = false;
        releaseLoading();
        releaseDialogLoading();
        if (isNeedOnKeyListener()) {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            if (!(activity instanceof BaseActivity)) {
                return;
            }
            try {
                ((BaseActivity) activity).removeOnKeyListener(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // isFirstShow is per instance, so a recreated fragment calls onFragmentFirstVisible again.
        if (isFirstShow) {
            isFirstShow = false;
            onFragmentFirstVisible();
        }
    }

    public void removeFragment(Fragment fragment) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.remove(fragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Uses this fragment's own container id, so the new fragment takes this one's place. Custom
     * animations apply only when both ids are non-zero.
     */
    public void repalceFragment(Class<? extends Fragment> cls, Bundle bundle, int enterAnim, int exitAnim) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        Fragment instantiate = Fragment.instantiate(getActivity(), cls.getName(), bundle);
        if (enterAnim != 0 && exitAnim != 0) {
            transaction.setCustomAnimations(enterAnim, exitAnim);
        }
        transaction.replace(getId(), instantiate);
        transaction.commitAllowingStateLoss();
    }

    public void setLoadingBackground(Drawable drawable) {
        if (mLoadingHelper == null) {
            return;
        }
        mLoadingHelper.setBackground(drawable);
    }

    public void setLoadingDialogText(String text, String extraText) {
        if (mDialogLoadingHelper == null) {
            return;
        }
        mDialogLoadingHelper.setText(text, extraText);
    }

    public void setRefreshCallback(RefreshCallback refreshCallback) {
        if (mLoadingHelper == null) {
            return;
        }
        mLoadingHelper.setRefreshCallback(refreshCallback);
    }

    public void showDialogLoading(boolean cancelable) {
        showDialogLoading("", cancelable, true, null);
    }

    public void showEmpty(String text) {
        showEmpty(text, null);
    }

    public void showError(String text) {
        showError(0, text);
    }

    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.show(fragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * The time is recorded even when there is no overlay helper, so the dialog-free timing still
     * starts from the most recent call.
     */
    @Override
    public void showLoading() {
        mShowLoadingTime = System.currentTimeMillis();
        if (mLoadingHelper == null) {
            return;
        }
        if (mLoadingLayout != null) {
            mLoadingLayout.setVisibility(View.VISIBLE);
        }
        mLoadingHelper.showLoading();
    }

    /**
     * Adds the new fragment over android.R.id.content, the activity's whole content area, and puts
     * it on the back stack so Back removes it. This fragment is set as its target with request
     * code 0.
     */
    public void startFragment(Class<? extends Fragment> cls, Bundle bundle, int enterAnim, int exitAnim) {
        Fragment instantiate = Fragment.instantiate(getActivity(), cls.getName(), bundle);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (enterAnim != 0 && exitAnim != 0) {
            transaction.setCustomAnimations(enterAnim, exitAnim);
        }
        instantiate.setTargetFragment(this, 0);
        transaction.add(android.R.id.content, instantiate, instantiate.getTag());
        transaction.addToBackStack("popup");
        transaction.commitAllowingStateLoss();
    }

    /**
     * Same as startFragment, but the caller's requestCode is stored with the target so the opened
     * fragment can report back under that code.
     */
    public void startFragmentForResult(Class<? extends Fragment> cls, Bundle bundle, int requestCode, int enterAnim, int exitAnim) {
        Fragment instantiate = Fragment.instantiate(getActivity(), cls.getName(), bundle);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (enterAnim != 0 && exitAnim != 0) {
            transaction.setCustomAnimations(enterAnim, exitAnim);
        }
        instantiate.setTargetFragment(this, requestCode);
        transaction.add(android.R.id.content, instantiate, instantiate.getTag());
        transaction.addToBackStack("popup");
        transaction.commitAllowingStateLoss();
    }

    public void addFragment(Fragment fragment, int containerId) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(containerId, fragment);
        transaction.commitAllowingStateLoss();
    }

    public void showDialogLoading(String text, boolean cancelable) {
        showDialogLoading(text, cancelable, true, null);
    }

    public void showEmpty(String text, String extraText) {
        showEmpty(0, text, extraText);
    }

    /**
     * Routed through checkLoading so an error replaces the spinner no sooner than 200 ms after
     * showLoading. The overlay is made visible again in case disLoading had set it GONE.
     */
    public void showError(final int iconRes, final String text) {
        if (mLoadingHelper == null) {
            return;
        }
        checkLoading(new Runnable() {
            @Override
            public void run() {
                if (mLoadingLayout != null) {
                    mLoadingLayout.setVisibility(View.VISIBLE);
                }
                mLoadingHelper.showError(iconRes, text);
            }
        });
    }

    protected Fragment findFragment(String tag) {
        return getFragmentManager().findFragmentByTag(tag);
    }

    public void setLoadingDialogText(String text) {
        setLoadingDialogText(text, null);
    }

    public void showDialogLoading(int textRes, boolean cancelable) {
        showDialogLoading(getResources().getString(textRes), cancelable, true, null);
    }

    public void showEmpty(int iconRes, String text) {
        showEmpty(iconRes, text, null);
    }

    /**
     * When no fragment carries the tag, an empty transaction is still committed.
     */
    public void removeFragment(String tag) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        Fragment findFragment = findFragment(tag);
        if (findFragment != null) {
            transaction.remove(findFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    public void showDialogLoading(int textRes, boolean cancelable, DialogInterface.OnDismissListener onDismissListener) {
        showDialogLoading(getResources().getString(textRes), cancelable, true, onDismissListener);
    }

    /**
     * Uses the same deferred path as showError; an iconRes of 0 is what the shorter overloads
     * pass.
     */
    public void showEmpty(final int iconRes, final String text, final String extraText) {
        if (mLoadingHelper == null) {
            return;
        }
        checkLoading(new Runnable() {
            @Override
            public void run() {
                if (mLoadingLayout != null) {
                    mLoadingLayout.setVisibility(View.VISIBLE);
                }
                mLoadingHelper.showEmpty(iconRes, text, extraText);
            }
        });
    }

    /**
     * The back stack entry is named after this fragment's class.
     */
    public void addFragment(Fragment fragment, int containerId, boolean addToBackStack) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(containerId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(getClass().getName());
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * The time is stamped before show so a later disDialogLoading waits the full 200 ms;
     * exceptions from show are logged and swallowed, leaving the dialog unshown.
     */
    public void showDialogLoading(String text, boolean cancelable, boolean canceledOnTouchOutside, DialogInterface.OnDismissListener onDismissListener) {
        if (mDialogLoadingHelper == null) {
            return;
        }
        mDialogShowLoadingTime = System.currentTimeMillis();
        try {
            mDialogLoadingHelper.show(this, text, cancelable, canceledOnTouchOutside, onDismissListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void repalceFragment(Fragment fragment, int containerId, int enterAnim, int exitAnim) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (enterAnim != 0 && exitAnim != 0) {
            transaction.setCustomAnimations(enterAnim, exitAnim);
        }
        transaction.replace(containerId, fragment);
        transaction.commitAllowingStateLoss();
    }

    public void removeFragment(int id) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        Fragment findFragment = findFragment(id);
        if (findFragment != null) {
            transaction.remove(findFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * A null tag adds the fragment untagged, so findFragment by tag cannot later find it.
     */
    public void addFragment(Fragment fragment, int containerId, String tag) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (tag == null) {
            transaction.add(containerId, fragment);
        } else {
            transaction.add(containerId, fragment, tag);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * The tag is passed straight through; a null tag leaves the fragment untagged.
     */
    public void repalceFragment(Fragment fragment, int containerId, String tag) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(containerId, fragment, tag);
        transaction.commitAllowingStateLoss();
    }

    public void addFragment(Fragment fragment, int containerId, int enterAnim, int exitAnim) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (enterAnim != 0 && exitAnim != 0) {
            transaction.setCustomAnimations(enterAnim, exitAnim);
        }
        transaction.add(containerId, fragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Fragment.instantiate builds the fragment reflectively, so cls needs a public no-argument
     * constructor; the bundle becomes its arguments.
     */
    public void addFragment(Class<? extends Fragment> cls, int containerId, Bundle bundle, int enterAnim, int exitAnim) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        Fragment instantiate = Fragment.instantiate(getActivity(), cls.getName(), bundle);
        if (enterAnim != 0 && exitAnim != 0) {
            transaction.setCustomAnimations(enterAnim, exitAnim);
        }
        transaction.add(containerId, instantiate);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Called by onCreateView with the content frame and getLayoutId, before the overlay is added.
     */
    protected void addView(ViewGroup viewGroup, int layoutId) {
        viewGroup.addView(LayoutInflater.from(getActivity()).inflate(layoutId, null));
    }
}
