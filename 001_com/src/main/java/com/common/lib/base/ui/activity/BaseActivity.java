/*
 * Gives every screen built on it a shared frame. onCreate installs the skin factory and sets the
 * status bar, inflates a base layout, adds the subclass layout into its content container, then
 * wires the toolbar views and calls the subclass hooks. Two loading layers share one Handler: an
 * optional in-page layer driven by LoadingHelper and a dialog driven by DialogLoadingHelper. Each
 * layer records when it was shown so that a later change waits until the minimum display time has
 * passed. Key events are first offered to registered OnKeyListeners, and a touch can hide the soft
 * keyboard when it lands outside the focused EditText. onDestroy unregisters events and releases
 * both loading layers.
 */
package com.common.lib.base.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.common.lib.widget.emptyview.CommonLoadingView;
import com.sina.news.hd.skin.SkinFactory;
import com.sina.news.hd.skin.SkinManager;

import app.module.ColorRes;
import app.module.IdRes;
import app.module.LayoutRes;

import contract.LoadingView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util2.KeyboardUtils;
import app.util2.StatusBarUtils;

import kotlin.Unit;

import pm.c_2;

import app.view.inflate.ResourceResolver;

import dialog.DialogLoadingHelper;

import loading.LoadingHelper;
import refresh.RefreshCallback;

import kotlin.jvm.functions.Function0;

/**
 * Activity的基类
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, LoadingView {
    /**
     * Container found by IdRes.layout_content in the base layout. The subclass layout is added to
     * it first and the common loading layout after it, so the loading layout comes later in child
     * order.
     */
    protected ViewGroup mContentLayout;
    protected View mLoadingLayout;
    protected CommonLoadingView mLoadingView;
    protected Toolbar mToolbar;
    protected View mToolbarLine;
    protected TextView mTvCenterTitle;
    protected TextView mTvCenterSubTitle;
    protected TextView mTvLeftBtn;
    protected TextView mTvRightBtn;
    protected ImageView mIvLeftBtn;
    /**
     * Created in onCreate and null before that. A call to add or remove before onCreate throws
     * inside the try block, where the exception is only printed.
     */
    protected List<OnKeyListener> mOnKeyListenerList;
    /**
     * Set only in afterViewAdded, and only when isShowCommonLoadingView returns true. Every
     * in-page loading method checks it first and does nothing when it is null.
     */
    protected volatile LoadingHelper mLoadingHelper;
    /**
     * Created in afterViewAdded for every activity and set back to null when the activity is
     * destroyed.
     */
    protected volatile DialogLoadingHelper mDialogLoadingHelper;

    /**
     * Built with the no-argument constructor, so it is tied to the looper of the thread that
     * creates the activity. It runs the delayed loading actions.
     */
    protected Handler mHandler = new Handler();
    /**
     * Hold the latest pending action for each layer. Scheduling a new action cancels the stored
     * one, so only the most recent request is applied.
     */
    private Runnable mLoadingRunnable;
    private Runnable mDialogLoadingRunnable;
    // loading显示开始时间，毫秒
    private long mShowLoadingTime;
    //与上面功能一样
    private long mDialogShowLoadingTime;
    // 至少需要多长时间的loading，毫秒
    private long mMixInternalLoadingTime = 200;
    //至少需要多长时间的dialog loading,毫秒
    private long mMixInternalDialogLoadingTime = 200;
    protected HiddenKeyboardListener mHiddenKeyboardListener;
    /**
     * Skin observer that re-applies the status bar mode and colour when the skin changes. It is
     * registered only between onResume and onPause, and returns null because Function0<Unit>
     * requires a return value.
     */
    private final Function0<Unit> callback = () -> {
        setStatusBarMode();
        return null;
    };

    /**
     * 添加内容布局前的回调
     */
    protected void beforeAddView() {

    }

    protected abstract void initView(@NonNull View view);

    /**
     * A return of 0 means no content layout: onCreate then skips the inflate and addView.
     */
    protected abstract int getLayoutId();

    /**
     * 内容布局是否使用铺满的布局参数
     */
    protected boolean isNavBarOverlay() {
        return false;
    }


    /**
     * Called by onCreate after the subclass layout is added, which is why the loading layout ends
     * up after it in mContentLayout. An override that skips super leaves both helpers null, and
     * every loading method then does nothing.
     */
    protected void afterViewAdded() {
        if (isShowCommonLoadingView()) {
            mLoadingLayout = LayoutInflater.from(this).inflate(LayoutRes.layout_common_loading, null);
            mLoadingView = mLoadingLayout.findViewById(IdRes.view_common_loading);
            mContentLayout.addView(mLoadingLayout);
            mLoadingHelper = new LoadingHelper(mLoadingView);
        }
        mDialogLoadingHelper = new DialogLoadingHelper();
    }

    /**
     * 设置子标题颜色
     *
     * @param color 子标题颜色
     */
    public void setSubTitleColor(@ColorInt int color) {
        mTvCenterSubTitle.setTextColor(color);
    }

    /**
     * 设置子标题
     *
     * @param subTitle 子标题
     */
    public void setSubTitle(String subTitle) {
        // A null or empty subtitle is ignored, so any earlier subtitle text and its visibility
        // stay as they were.
        if (!TextUtils.isEmpty(subTitle)) {
            mTvCenterSubTitle.setText(subTitle);
            mTvCenterSubTitle.setVisibility(View.VISIBLE);
        }
    }

    public void addFragment(int layoutContentId, Fragment fragment) {
        addFragment(layoutContentId, fragment, false);
    }

    protected void addFragment(int layoutContentId, Fragment fragment, boolean shouldAddToBackStack) {
        addFragment(layoutContentId, fragment, shouldAddToBackStack, null);
    }

    protected void addFragment(int layoutContentId, Fragment fragment, int enterAnimation, int exitAnimation) {
        addFragment(layoutContentId, fragment, false, null, enterAnimation, exitAnimation);
    }

    protected void addFragment(int layoutContentId, Fragment fragment, String tag) {
        addFragment(layoutContentId, fragment, false, tag);
    }

    protected void addFragment(int layoutContentId, Fragment fragment, boolean shouldAddToBackStack, String tag) {
        addFragment(layoutContentId, fragment, shouldAddToBackStack, tag, 0, 0);
    }


    /**
     * Custom animations are set only when both ids are nonzero; for example, (enterId, 0) sets
     * none. This overload commits with commit, while the replace, remove, show and hide helpers
     * use commitAllowingStateLoss, so only this path follows FragmentManager's stricter rule on
     * committing after state is saved.
     */
    protected void addFragment(int layoutContentId, Fragment fragment, boolean shouldAddToBackStack, String tag, int enterAnimation, int exitAnimation) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (enterAnimation != 0 & exitAnimation != 0) {
            fragmentTransaction.setCustomAnimations(enterAnimation, exitAnimation);
        }
        // A null tag adds the fragment without a tag, so findFragmentByTag cannot find it later;
        // findFragment by container id still can.
        if (tag == null) {
            fragmentTransaction.add(layoutContentId, fragment);
        } else {
            fragmentTransaction.add(layoutContentId, fragment, tag);
        }
        fragmentTransaction.commit();
    }

    /**
     * 根据容器id获取fragment
     */
    protected Fragment findFragment(int layoutContentId) {
        return getSupportFragmentManager().findFragmentById(layoutContentId);
    }

    protected void replaceFragment(Fragment fragment) {
        replaceFragment(IdRes.layout_content, fragment);
    }

    /**
     * commitAllowingStateLoss does not throw when called after the activity state has been saved,
     * but the change can be lost if the activity is later restored.
     */
    protected void replaceFragment(int layoutContentId, Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(layoutContentId, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    protected void removeFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.remove(fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    protected void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.show(fragment);
        fragmentTransaction.commitAllowingStateLoss();

    }

    protected void hideFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.hide(fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View view) {
        onBaseClick(view);
    }

    public void onBaseClick(View view) {
    }

    /**
     * Listeners are kept in the order they were added, and the same listener can be added twice.
     * The lock is the class object, which is shared by every BaseActivity instance and matches the
     * lock in handleOnKeyListener.
     */
    public void addOnKeyListener(OnKeyListener listener) {
        synchronized (BaseActivity.class) {
            try {
                this.mOnKeyListenerList.add(listener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the live list rather than a copy, so changes made through it bypass the class lock.
     */
    public List<OnKeyListener> getOnKeyListenerList() {
        return mOnKeyListenerList;
    }

    /**
     * ArrayList.remove(Object) removes only the first match, so a listener added twice must be
     * removed twice.
     */
    public void removeOnKeyListener(OnKeyListener listener) {
        synchronized (BaseActivity.class) {
            try {
                this.mOnKeyListenerList.remove(listener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offers the event to every listener, even after one has consumed it, and returns true if any
     * listener returned true. Only ACTION_DOWN and ACTION_UP reach the listeners; other actions
     * return false. An exception from a listener is printed and ends the loop, and whatever was
     * gathered so far is returned.
     */
    public boolean handleOnKeyListener(int keyCode, KeyEvent event) {
        boolean isEat = false;
        if (this.mOnKeyListenerList != null && !this.mOnKeyListenerList.isEmpty()) {
            try {
                synchronized (BaseActivity.class) {
                    Iterator<OnKeyListener> iterator = this.mOnKeyListenerList.iterator();
                    while (iterator.hasNext()) {
                        OnKeyListener listener = iterator.next();
                        if (listener != null) {
                            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                                if (listener.onKeyDown(keyCode, event)) {
                                    isEat = true;
                                }
                            } else if (event.getAction() == KeyEvent.ACTION_UP) {
                                if (listener.onKeyUp(keyCode, event)) {
                                    isEat = true;
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return isEat;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A consumed event never reaches AppCompatActivity; for example, a listener returning true
        // for KEYCODE_BACK stops back navigation here.
        if (handleOnKeyListener(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (handleOnKeyListener(keyCode, event)) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 判断此Activity是否正在结束或已销毁
     *
     * @return 当返回true时，不能访问该activity或与界面有关的对象，否则可能抛出异常
     */
    protected boolean isFinishOrDestroy() {
        return isFinishing() || isDestroyed();
    }

    @Override
    public void showLoading() {
        if (this.mLoadingHelper == null) {
            return;
        }
        // Records the start time that checkLoading measures against for the minimum display time.
        this.mShowLoadingTime = System.currentTimeMillis();
        if (this.mLoadingLayout != null) {
            this.mLoadingLayout.setVisibility(View.VISIBLE);
        }
        this.mLoadingHelper.showLoading();
    }

    public void disDialogLoading() {
        if (this.mDialogLoadingHelper == null) {
            return;
        }
        // The dismissal goes through checkDialogLoading, so it may be posted to run later instead
        // of happening at once.
        checkDialogLoading(new Runnable() {
            @Override
            public void run() {
                mDialogLoadingHelper.dismiss();
            }
        });
    }

    public void disLoading() {
        if (this.mLoadingHelper == null) {
            return;
        }

        // Hides through checkLoading; for example, a hide requested 50 ms after showLoading is
        // posted to run 150 ms later. The helper is checked again inside the runnable because the
        // runnable can run later on the Handler.
        checkLoading(new Runnable() {

            @Override
            public void run() {
                if (mLoadingLayout != null) {
                    mLoadingLayout.setVisibility(View.GONE);
                }
                if (mLoadingHelper != null) {
                    mLoadingHelper.hideLoading();
                }
            }
        });
    }

    public void showEmpty(String message) {
        this.showEmpty(message, null);
    }

    public void showEmpty(String title, String desc) {
        this.showEmpty(0, title, desc);
    }

    public void showEmpty(@DrawableRes int imageId, String title) {
        this.showEmpty(imageId, title, null);
    }

    /**
     * The shorter overloads pass image id 0 and a null description; how those values are shown is
     * left to LoadingHelper. The layout is made visible again because disLoading may have set it
     * to GONE.
     */
    public void showEmpty(@DrawableRes int imageId, String title, String desc) {
        if (this.mLoadingHelper == null) {
            return;
        }
        final int resId = imageId;
        final String tit = title;
        final String des = desc;
        this.checkLoading(new Runnable() {
            @Override
            public void run() {
                if (mLoadingLayout != null) {
                    mLoadingLayout.setVisibility(View.VISIBLE);
                }
                mLoadingHelper.showEmpty(resId, tit, des);
            }
        });
    }


    /**
     * Passes image id 0, meaning no specific image resource; LoadingHelper decides what to show in
     * that case.
     */
    public void showError(String message) {
        this.showError(0, message);
    }

    public void showError(@DrawableRes int imageId, String message) {
        if (this.mLoadingHelper == null) {
            return;
        }
        final int resId = imageId;
        final String msg = message;
        this.checkLoading(new Runnable() {
            @Override
            public void run() {
                if (mLoadingLayout != null) {
                    mLoadingLayout.setVisibility(View.VISIBLE);
                }
                mLoadingHelper.showError(resId, msg);
            }
        });
    }

    public void showDialogLoading(int messageStrId, boolean cancelable) {
        // The string resource is resolved at once, so an invalid id throws
        // Resources.NotFoundException before the dialog helper is reached. These overloads always
        // allow canceling by touching outside the dialog.
        this.showDialogLoading(getResources().getString(messageStrId), cancelable, true, null);
    }

    public void showDialogLoading(int messageStrId, boolean cancelable, DialogInterface.OnDismissListener listener) {
        this.showDialogLoading(getResources().getString(messageStrId), cancelable, true, listener);
    }

    public void showDialogLoading(boolean cancelable) {
        // Shows the dialog with an empty message; setLoadingDialogText can change its text later.
        this.showDialogLoading("", cancelable, true, null);
    }

    public void showDialogLoading(String message, boolean cancelable) {
        this.showDialogLoading(message, cancelable, true, null);
    }

    public void setLoadingDialogText(String message) {
        this.setLoadingDialogText(message, null);
    }

    public void setLoadingDialogText(String title, String message) {
        // Does nothing until afterViewAdded has created the helper, and again after the activity
        // is destroyed.
        if (mDialogLoadingHelper == null) {
            return;
        }
        mDialogLoadingHelper.setText(title, message);
    }

    public void showDialogLoading(String message, boolean cancelable, boolean canceledOnTouchOutside, DialogInterface.OnDismissListener listener) {
        if (this.mDialogLoadingHelper == null) {
            return;
        }
        final String msg = message;
        final boolean cancel = cancelable;
        final boolean cancelOnTouch = canceledOnTouchOutside;
        final DialogInterface.OnDismissListener diaListen = listener;

        // The show time is recorded before show is attempted, so checkDialogLoading measures from
        // this call even when show throws and the exception is only printed.
        this.mDialogShowLoadingTime = System.currentTimeMillis();
        try {
            mDialogLoadingHelper.show(BaseActivity.this, msg, cancel, cancelOnTouch, diaListen);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false when there is no helper; checkLoading treats that the same as a layer that is
     * not loading.
     */
    public boolean isLoading() {
        if (this.mLoadingHelper == null) {
            return false;
        }
        return this.mLoadingHelper.isLoading();
    }

    public void setLoadingBackground(Drawable drawable) {
        if (this.mLoadingHelper == null) {
            return;
        }
        this.mLoadingHelper.setBackground(drawable);
    }

    /**
     * 为需要Dialog加载的Loading注册Runnable,并执行相应的逻辑.
     */
    public void checkDialogLoading(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        // Example with the 200 ms minimum: the dialog is shown at t=1000 and dismissed at t=1050,
        // so showTime is 50 and needDelay is 150, and the dismissal is posted for t=1200. A
        // request at t=1300 gives needDelay -100 and runs at once.
        final Runnable action = runnable;
        this.mHandler.removeCallbacks(this.mDialogLoadingRunnable);
        this.mDialogLoadingRunnable = action;
        // If no dialog was ever shown, the stored time is 0, so showTime equals the current epoch
        // time and the action runs immediately.
        long showTime = System.currentTimeMillis() - this.mDialogShowLoadingTime;
        long needDelay = this.mMixInternalDialogLoadingTime - showTime;
        if (needDelay > 0) {
            this.mHandler.postDelayed(this.mDialogLoadingRunnable, needDelay);
        } else {
            this.mDialogLoadingRunnable.run();
        }
    }

    /**
     * 为需要Loading的Loading注册Runnable,并执行相应的逻辑,如果Loading层已经消失,则立即执行runnable
     */
    public void checkLoading(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        final Runnable action = runnable;
        if (!this.isLoading()) {
            action.run();
        }
        // Cancelling the pending action first means only the newest request is applied; for
        // example, disLoading followed by showError inside the 200 ms window leaves only
        // showError.
        this.mHandler.removeCallbacks(this.mLoadingRunnable);
        this.mLoadingRunnable = action;
        // Example: showLoading at t=5000 and showError at t=5120 give showTime 120 and needDelay
        // 80, so the action is posted for t=5200. A call at t=5300 runs it at once.
        long showTime = System.currentTimeMillis() - this.mShowLoadingTime;
        long needDelay = this.mMixInternalLoadingTime - showTime;
        if (needDelay > 0) {
            this.mHandler.postDelayed(this.mLoadingRunnable, needDelay);
        } else {
            this.mLoadingRunnable.run();
        }
    }

    public void setRefreshCallback(RefreshCallback refreshCallback) {
        if (this.mLoadingHelper == null) {
            return;
        }
        this.mLoadingHelper.setRefreshCallback(refreshCallback);
    }

    /**
     * Defaults to false, so no LoadingHelper is created and the in-page loading methods do nothing
     * unless a subclass returns true.
     */
    protected boolean isShowCommonLoadingView() {
        return false;
    }

    protected abstract void initToolbar(Toolbar toolbar, TextView titleTextView, TextView rightTextView);

    protected abstract void initData(Intent intent);


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies the status bar mode and colour, since a configuration change such as a theme
        // switch can change what isDayTheme and the colour lookup return.
        setStatusBarMode();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The skin factory and status bar are set up before super.onCreate and before any layout
        // is inflated. After that the order is fixed: base layout, listener list, content
        // container, event registration, beforeAddView, subclass layout, afterViewAdded, then the
        // toolbar and data setup.
        SkinFactory.install(this);
        setStatusBarMode();
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_common_layout_base);
        mOnKeyListenerList = new ArrayList<OnKeyListener>();
        /**
         * 全面屏手机底部是否被隐藏状态栏覆盖？
         *
         */
        mContentLayout = findViewById(IdRes.layout_content);
        if (isNavBarOverlay()) {
            // Replaces the container's layout params with new ones that fill the parent, so any
            // rules or margins it had in the base layout are dropped.
            RelativeLayout.LayoutParams params =
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mContentLayout.setLayoutParams(params);
        }
        registerEvent();
        beforeAddView();
        int layoutId = this.getLayoutId();
        if (layoutId != 0) {
            // Inflating with a null root ignores the layout_ attributes on the subclass layout's
            // root view, so addView gives it the container's default layout params.
            mContentLayout.addView(LayoutInflater.from(this).inflate(layoutId, null));
        }
        afterViewAdded();
        initToolBar(savedInstanceState);
    }

    /**
     * Runs after the content is added, so initView can find the subclass views. initData runs
     * before the toolbar becomes the support action bar. On recreation, the saved Bundle is merged
     * into the launch Intent, and saved values override extras that use the same keys.
     */
    private void initToolBar(Bundle savedInstanceState) {
        mToolbar = findViewById(IdRes.toolbar);
        mToolbarLine = findViewById(IdRes.divider_line_common);
        mTvCenterTitle = findViewById(IdRes.tv_common_center_title);
        mTvCenterSubTitle = findViewById(IdRes.tv_common_center_subtitle);
        mTvLeftBtn = findViewById(IdRes.tv_common_left_btn);
        mTvRightBtn = findViewById(IdRes.tv_common_right_btn);
        mIvLeftBtn = findViewById(IdRes.iv_common_left_btn);
        initView(mContentLayout);
        if (savedInstanceState != null) {
            Intent intent = getIntent();
            intent.putExtras(savedInstanceState);
            initData(intent);
        } else {
            initData(getIntent());
        }
        // setSupportActionBar must come before getSupportActionBar. The built-in title is hidden,
        // leaving the centre TextView to show the title, and the Up arrow is enabled;
        // onOptionsItemSelected handles it by calling finish().
        setSupportActionBar(mToolbar);
        initToolbar(mToolbar, mTvCenterTitle, mTvRightBtn);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        // After super.onDestroy, the activity unregisters from events, then releases the in-page
        // layer and then the dialog layer, clearing their pending Handler actions.
        super.onDestroy();
        unRegisterEvent();
        releaseLoading();
        releaseDialogLoading();
    }

    private void unRegisterEvent() {
        // Unregisters from c_2.getDefault() only when isRegisterEvent returns true, matching
        // registerEvent; failures are printed and ignored.
        if (isRegisterEvent()) {
            try {
                c_2.getDefault().unregister(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 默认日间模式
     */
    protected boolean isDayTheme() {
        return true;
    }


    /**
     * 沉浸式
     */
    private void setStatusBarMode() {
        // Passes isDayTheme to StatusBarUtils.setLightStatusBar and then sets the window's status
        // bar colour. It runs from onCreate, from configuration changes and from skin changes.
        StatusBarUtils.setLightStatusBar(this, isDayTheme());
        getWindow().setStatusBarColor(getStatusBarColor());
    }

    /**
     * 获取状态栏颜色
     */
    protected int getStatusBarColor() {
        // Uses the current skin's resolver when one is set, so the colour follows the skin;
        // otherwise it reads the app's own colour resource.
        ResourceResolver resolver = SkinManager.getInstance().getResourceResolver();
        if (resolver != null) {
            return resolver.getInteger(ColorRes.activity_background);
        } else {
            return getColor(ColorRes.activity_background);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Adding the observer in onResume and removing it in onPause means only a resumed activity
        // reacts to skin changes.
        SkinManager.getInstance().addSkinObserver(callback);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SkinManager.getInstance().removeSkinObserver(callback);
    }

    /**
     * 点击左上角Home
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The Up arrow enabled in initToolBar arrives as android.R.id.home and closes this
            // activity.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 是否注册事件分发
     */
    protected boolean isRegisterEvent() {
        return false;
    }

    private void registerEvent() {
        if (!isRegisterEvent()) {
            return;
        }
        // isRegistered is checked first so that a repeated call does not register this activity
        // twice; failures are printed and ignored.
        if (!c_2.getDefault().isRegistered(this)) {
            try {
                c_2.getDefault().register(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true only for an EditText when the touch falls outside its bounds in window
     * coordinates. Example: an EditText at (100,200) sized 300x50 covers x 100 to 400 and y 200 to
     * 250, so a touch at (150,220) gives false and one at (150,300) gives true. The comparisons
     * are strict, so a touch exactly on an edge counts as outside.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (shouldAutoHideInput()) {
            // Checked only on ACTION_UP, using whichever view has focus at that moment. The event
            // is always passed on to super, so hiding the keyboard does not consume the tap.
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                View v = getCurrentFocus();
                if (isShouldHideInput(v, ev)) {
                    KeyboardUtils.hideKeyboard(v);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Defaults to false, so dispatchTouchEvent never hides the keyboard unless a subclass opts in.
     */
    protected boolean shouldAutoHideInput() {
        return false;
    }

    /**
     * 释放Dialog loading
     */
    private void releaseDialogLoading() {
        // disDialogLoading is called while the helper is still set. The helper reference is then
        // dropped and any pending dialog action is removed from the Handler.
        try {
            this.disDialogLoading();
            if (this.mDialogLoadingHelper != null) {
                this.mDialogLoadingHelper = null;
            }
            if (this.mDialogLoadingRunnable != null) {
                this.mHandler.removeCallbacks(this.mDialogLoadingRunnable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void releaseLoading() {
        try {
            // The helper is released but the field is kept, so isLoading and the other in-page
            // methods still reach it after destruction.
            if (this.mLoadingHelper != null) {
                this.mLoadingHelper.release();
            }

            if (this.mLoadingRunnable != null) {
                this.mHandler.removeCallbacks(this.mLoadingRunnable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returning true from either method marks the event as consumed; handleOnKeyListener still
     * calls every other listener.
     */
    public interface OnKeyListener {
        boolean onKeyDown(int code, KeyEvent event);

        boolean onKeyUp(int code, KeyEvent event);
    }

    /**
     * Has no methods; the activity only stores it and hands it back through the getter.
     */
    public interface HiddenKeyboardListener {
    }

    public void setHiddenKeyboardListener(HiddenKeyboardListener hiddenKeyboardListener) {
        this.mHiddenKeyboardListener = hiddenKeyboardListener;
    }

    /**
     * toolbar相关
     */

    public Toolbar getToolbar() {
        return mToolbar;
    }

    public TextView getTvCenterTitle() {
        return mTvCenterTitle;
    }

    public TextView getTvLeftBtn() {
        return mTvLeftBtn;
    }

    public TextView getTvRightBtn() {
        return mTvRightBtn;
    }

    public HiddenKeyboardListener getHiddenKeyboardListener() {
        return mHiddenKeyboardListener;
    }

    public ImageView getIvLeftBtn() {
        return mIvLeftBtn;
    }

    /**
     * Both views come from findViewById in initToolBar, so they are null before onCreate or when
     * the base layout lacks them; the null checks make the call do nothing in those cases.
     */
    public void hideToolbar() {
        if (mToolbarLine != null) {
            mToolbarLine.setVisibility(View.GONE);
        }
        if (mToolbar != null) {
            mToolbar.setVisibility(View.GONE);
        }
    }
}
