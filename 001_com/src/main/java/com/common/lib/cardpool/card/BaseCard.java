/*
 * Wraps one list card around its inflated view. The constructor inflates the layout, appends a
 * SupportView that reports window attach and detach back to the card, and lets the subclass find
 * its views. updateBean stores new data, calls bindData and then runs the binder hooks. While
 * attached and hosted by a FragmentActivity, the card observes that activity's lifecycle and
 * forwards its events to an optional CardLifecycleListener.
 */
package com.common.lib.cardpool.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.common.lib.cardpool.bean.BaseCardBean;
import com.common.lib.cardpool.bean.anno.ReadState;
import com.common.lib.cardpool.listener.SupportView;

import callback.CardLifecycleListener;
import callback.WindowAttachListener;
import expose.CardExposable;

/**
 * description: 卡片的基类 持有对应的view
 */
public abstract class BaseCard<T extends BaseCardBean> implements LifecycleObserver, WindowAttachListener, CardExposable {

    /** card的生命周期回调函数 */
    protected CardLifecycleListener listener;

    /** 当前card的view */
    protected View view;

    /** 当前card的上下文 */
    protected Context context;

    /** 当前的数据 */
    protected T bean;

    /** 在什么位置 */
    protected int position;

    /** 绑定 */
    protected CardBinder binder;

    /** 是否attach 到window */
    protected volatile boolean attached = false;

    /** 是否绑定到生命周期上,防止反复绑定 */
    protected volatile boolean lifecycleRegistered = false;

    /**
     * context must be set before inflateView, which passes it to LayoutInflater. Subclass
     * overrides such as getLayoutId and bindViews run inside this super constructor, before the
     * subclass's own field initializers.
     */
    public BaseCard(Context context, ViewGroup parent) {
        this.context = context;
        inflateView(parent);
        // createBinder returns null, so bindBinder does nothing until setBinder supplies a binder.
        setBinder(createBinder());
    }

    /**
     * 绑定生命周期回调
     */
    private void observeLifecycle() {
        // Registration happens only while attached; lifecycleRegistered prevents a second
        // addObserver on repeated attach callbacks.
        if (!attached) {
            return;
        }
        if (attached && !lifecycleRegistered) {
            if (context == null) return;

            // Only a FragmentActivity context supplies a lifecycle here; any other context gets no
            // pause, resume, start, stop or destroy callbacks.
            if (!FragmentActivity.class.isInstance(context)) {
                return;
            }

            if (!lifecycleRegistered) {
                try {
                    ((FragmentActivity) context).getLifecycle().addObserver(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The flag is set even when addObserver threw, so registration is not retried until
            // unobserveLifecycle clears it.
            lifecycleRegistered = true;

        }
    }

    /**
     * 解除生命周期回调
     */
    private void unobserveLifecycle() {
        // Runs on each detach and on destroy regardless of lifecycleRegistered, and clears the
        // flag whenever the context is a FragmentActivity.
        if (context == null) return;

        if (!FragmentActivity.class.isInstance(context)) {
            return;
        }
        try {
            ((FragmentActivity) context).getLifecycle().removeObserver(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        lifecycleRegistered = false;
    }

    /**
     * 处理绑定相关
     */
    private void bindBinder(CardBinder binder) {
        if (binder == null) return;
        beforeBind(binder, this);
        binder.bind(this);
        afterBind(binder, this);
    }

    /**
     * 创建对应的binder 处理绑定相关操作
     */
    private CardBinder createBinder() {
        return null;
    }

    /**
     * 更新当前的bean
     */
    public void updateBean(T bean) {
        if (bean == null) {
            return;
        }
        // Null and the very same bean instance are ignored, so neither bindData nor the binder
        // runs. An equal but different instance is still rebound.
        if (bean == this.bean) {
            return;
        }
        setBean(bean);
        bindData(bean);
        bindBinder(binder);
    }

    /**
     * bind data at position
     */
    public void updateBeanAt(T bean, int position) {
        // position is stored before updateBean, so it changes even when the bean is skipped as
        // null or identical.
        this.position = position;
        updateBean(bean);
    }

    /**
     * 扩充对应的view
     */
    public void inflateView(ViewGroup vg) {
        view = LayoutInflater.from(context).inflate(getLayoutId(), vg, false);
        // A root that is only a plain View gets no SupportView and no tag, but bindViews still
        // runs.
        if (view instanceof ViewGroup) {
            View supportView = new SupportView(context, this);
            supportView.setLayoutParams(new ViewGroup.LayoutParams(1, 1));
            ((ViewGroup) view).addView(supportView);
            view.setTag(this);
        }
        bindViews(view);
    }

    /** get layout id for card */
    public abstract int getLayoutId();

    /** bind ui */
    public abstract void bindViews(View v);

    /** called when initialize card */
    public void setBinder(CardBinder binder) {
        this.binder = binder;
    }

    public void setBean(T bean) {
        this.bean = bean;
    }

    public void beforeBind(CardBinder binder, BaseCard card) {}

    public void afterBind(CardBinder binder, BaseCard card) {}

    /**
     * 绑定数据
     */
    public abstract void bindData(T bean);

    /**
     * 曝光卡片的bean 需要调用该方法
     */
    public void exposeBean() {
        // Only a bean in READ_STATE_NORMAL becomes have-read and triggers onRead, so onRead fires
        // once per bean unless its state is reset. onExposed runs on every call, even without a
        // bean.
        if (bean != null && bean.getReadState() == ReadState.READ_STATE_NORMAL) {
            bean.setReadState(ReadState.READ_STATE_HAVE_READ);
            onRead();
        }
        onExposed();
    }

    /** 已读状态 如果需要回调 在这里实现即可 */
    protected void onRead() {}

    /**
     * card 曝光回调
     */
    protected abstract void onExposed();

    public View getView() {
        return view;
    }

    public Context getContext() {
        return context;
    }

    /**
     * 在attach到窗口时绑定生命周期
     */
    @Override
    public void onAttachedToWindow() {
        // attached is set before observeLifecycle because that method returns early while the flag
        // is false.
        attached = true;
        observeLifecycle();

        if (listener != null) {
            listener.onAttachedToWindow();
        }
    }

    /**
     * 在从窗口detach时重置
     */
    @Override
    public void onDetachedFromWindow() {
        attached = false;
        unobserveLifecycle();

        if (listener != null) {
            listener.onDetachedFromWindow();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (listener != null) {
            listener.onPause();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (listener != null) {
            listener.onResume();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (listener != null) {
            listener.onStart();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        if (listener != null) {
            listener.onStop();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Clearing context first makes the unobserveLifecycle call below return at its null check,
        // leaving lifecycleRegistered unchanged.
        context = null;
        if (listener != null) {
            listener.onDestroy();
        }
        unobserveLifecycle();
    }

    /**
     * 绑定回调
     */
    public interface CardBinder {
        void bind(BaseCard card);
    }
}
