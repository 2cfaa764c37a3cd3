/*
 * Hosts three states (loading, error and empty), inflated from one layout into this LinearLayout.
 * The constructor inflates the layout, binds the child views, reads the XML attributes and then
 * installs the empty view as the state view, and each step uses fields set by the step before it.
 * Each show method makes its own state visible, hides the other two and updates the loading flag.
 * A refresh callback is handed to both the empty view and the error view. The context must be an
 * Activity, because it is cast to one for inflation and attribute lookup.
 */
package com.common.lib.widget.emptyview;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.common.lib.widget.emptyview.empty.ViewEmpty;
import com.common.lib.widget.emptyview.error.ViewError;
import com.common.lib.widget.emptyview.loading.ViewLoading;

import app.module.DrawableRes;
import app.module.IdRes;
import app.module.LayoutRes;
import resource.LocalResourceCache;

import refresh.RefreshCallback;

import state.StateView;

public class CommonLoadingView extends LinearLayout{
    public ViewLoading loadingView;
    public ViewError errorView;
    public ViewEmpty emptyView;
    public RelativeLayout loadContainer;
    public boolean loading=false;
    private Activity activity;
    public StateView stateView;
    private boolean showBackBgLoading;
    private boolean showBackBgEmpty;
    private boolean showBackBgError;
    /**
     * Taken from the loadEmptyType attribute when it is present; otherwise it stays 0.
     */
    public int emptyType;
    /**
     * Icon that showEmpty uses when it is passed 0.
     */
    private int emptyIcon= DrawableRes.logo_normal;

    public CommonLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity= (Activity) context;
        LayoutInflater inflater=activity.getLayoutInflater();
        int layoutId=getLayoutResId(attrs);
        inflater.inflate(layoutId, this, true);
        // bindViews must run before applyAttributes, which calls loadingView and errorView, and
        // applyAttributes must run before initDefaultState, which reads showBackBgEmpty.
        bindViews();
        applyAttributes(attrs);
        initDefaultState();
    }

    /**
     * 获取样式配置的属性
     * @param attrs
     */
    public void applyAttributes(AttributeSet attrs){
        // Only attributes present in XML are applied; missing ones leave the flags false and the
        // child views at their own defaults. The empty flag is only stored here and is handed on
        // later in initDefaultState.
        TypedArray typedArray= activity.obtainStyledAttributes(attrs, LocalResourceCache.CommonLoadingView);
        if (typedArray.hasValue(LocalResourceCache.CommonLoadingView_isShowBackBgLoading)){
            showBackBgLoading=typedArray.getBoolean(LocalResourceCache.CommonLoadingView_isShowBackBgLoading, true);
            loadingView.setIsShowOnLoading(showBackBgLoading);
        }
        if (typedArray.hasValue(LocalResourceCache.CommonLoadingView_isShowBackBgEmpty)){
            showBackBgEmpty=typedArray.getBoolean(LocalResourceCache.CommonLoadingView_isShowBackBgEmpty, true);
        }
        if (typedArray.hasValue(LocalResourceCache.CommonLoadingView_isShowBackBgError)){
            showBackBgError=typedArray.getBoolean(LocalResourceCache.CommonLoadingView_isShowBackBgError, true);
            errorView.setIsShowOnLoading(showBackBgError);
        }
        if (typedArray.hasValue(LocalResourceCache.CommonLoadingView_loadEmptyType)){
            emptyType=typedArray.getInteger(LocalResourceCache.CommonLoadingView_loadEmptyType, 0);
        }
        typedArray.recycle();
    }

    /**
     * Hides all three states and clears the loading flag, so the host content shows alone.
     */
    public void hideAllStates(){
        loadingView.setVisibility(GONE);
        stateView.setStateVisible(false);
        errorView.setVisibility(GONE);
        loading=false;
    }
    /**初始化一些默认状态**/
    public void initDefaultState(){
        // The empty state is reached through the StateView interface; here it is always emptyView.
        stateView=emptyView;
        stateView.setIsShowOnLoading(showBackBgEmpty);
        stateView.setStateVisible(false);
    }

    /**
     * 必须在设置完View之后调用
     * 绑定相关View
     */
    public void bindViews(){
        loadingView= (ViewLoading) findViewById(IdRes.v_common_loading);
        errorView= (ViewError) findViewById(IdRes.v_common_error);
        emptyView= (ViewEmpty) findViewById(IdRes.v_common_empty);
        loadContainer= (RelativeLayout) findViewById(IdRes.rl_common_loadcon);
    }

    /**
     * 显示空的界面
     * @param resId
     */
    public void showEmpty(int resId, String content, String detail) {
        // 0 means "use the default": showEmpty(0, "No orders", null) shows emptyIcon, which is
        // logo_normal unless setEmptyIcon has changed it.
        if (resId == 0) {
            resId = emptyIcon;//设置默认的图标
        }
        loading=false;
        loadingView.setVisibility(GONE);
        errorView.setVisibility(GONE);
        stateView.setStateVisible(true);
        stateView.showContent(resId, content, detail);
    }


    /**
     * 显示错误的界面
     * @param res
     */
    public void showError(int res, String msg) {
        loadingView.setVisibility(GONE);
        stateView.setStateVisible(false);
        errorView.setVisibility(View.VISIBLE);
        // With res 0 the error view picks its own default icon, and for a null or empty msg its
        // default error text.
        if (res == 0) {
            errorView.showErrorMessage(msg);
        }else {
            errorView.showErrorContent(res, msg);
        }
        loading=false;
    }

    /**
     * 显示加载的界面
     */
    public void showLoading(){
        loadingView.setVisibility(View.VISIBLE);
        stateView.setStateVisible(false);
        errorView.setVisibility(GONE);
        // The flag stays true until another show method or hideAllStates runs.
        loading=true;
    }

    public void setRefreshCallback(final RefreshCallback refreshCallback) {
        // The same callback goes to both views, and each calls onRefresh(0) when its container is
        // tapped.
        stateView.setRefreshCallback(refreshCallback);
        errorView.setRefreshListener(refreshCallback);
    }

    /**
     * Ignores attrs and always returns the same layout; a subclass can override it to supply
     * another layout, but that layout must contain the four ids that bindViews looks up.
     */
    public int getLayoutResId(AttributeSet attrs) {
        return LayoutRes.view_common_net_loading;
    }

    /* loading start*********************************************************************************************/
    /**
     * 设置背景色-loading的背景
     * @param drawable
     */
    public void setLoadingBackground(Drawable drawable) {
        // A null drawable is ignored and the current background stays.
        if (drawable == null)
            return;
        setBackgroundDrawable(drawable);
    }


    /*空的界面*/
    /**
     * 设置缺省布局的图标
     * @param resId
     */
    public void setEmptyIcon(int resId){
        // Takes effect only on later showEmpty calls that pass 0.
        this.emptyIcon=resId;
    }
    public void setIvStateIconValue(int resId){};
    public void setIvStateIconVisible(boolean isVisible){};
    public void setTvEmptyMsgColor(int color) {
        emptyView.setTvEmptyMsgColor(color);
    }
    public void setTvEmptyMsgText(String text) {
    }
    public void setTvEmptyMsgVisible(boolean isVisible){}
    public void setTvRefreshText(String text){
    }
    /**
     * 设置刷新文字的背景
     *
     * @param resId
     */
    public void setTvRefreshTextBackground(int resId) {
        // Changes the refresh text of the error view only.
        errorView.setTvRefreshTextBackground(resId);
    }
    public void setEmptyTvRefreshTextVisible(boolean isVisible){
        // Changes the refresh text of the empty view only.
        emptyView.setTvRefreshTextVisible(isVisible);
    }



    /*错误的界面*/
    public void setTvErrorMsgText(String text){};
    public void setTvErrorMsgColor(int color){}
    public void setTvErrorMsgVisible(boolean isVisible){};
    public void setErrorTvRefreshTextColor(int color) {errorView.setTvRefreshTextColor(color);}
    public boolean isLoading() {
        return loading;
    }
}
