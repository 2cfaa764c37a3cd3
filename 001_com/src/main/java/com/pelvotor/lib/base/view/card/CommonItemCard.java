/*
 * Shows one feed item as a card with cover, title and time, and colours the title by the item's
 * read state. bind stores the item, fills the views through setCommonUI, recolours the title, then
 * calls the onBindData hook. On long screens the card follows the string LiveData from
 * LiveDataHolder while attached; elsewhere a click marks the item read. Every click also reaches
 * the listener with the item and the position from setPosition.
 */
package com.pelvotor.lib.base.view.card;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.pelvotor.lib.base.bean.IFeedItemBean;
import com.sina.news.hd.skin.SkinManager;

import app.res.ColorRes;
import app.res.IdRes;
import app.res.LayoutRes;

import app.fragment.SinaImageHelper;

import com.bumptech.glide.load.engine.GlideException;

import java.util.HashMap;
import java.util.Map;

import expose.CardExposable;

import app.account2.ImageLoader;
import app.account2.LiveDataHolder;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import listener.OnNewsItemClickListener;

import app.log.PageType;
import app.logcore.Logger;
import app.base.AppBaseLibModule;

public class CommonItemCard<T extends IFeedItemBean> extends LinearLayout implements CardExposable {

    protected Context context;

    protected int position;
    /**
     * Null until bind runs; refreshTitleColor and the read-state observer return early while it is
     * null.
     */
    protected T item;

    protected OnNewsItemClickListener clickListener;

    private ViewGroup feedItemContainer;

    protected ImageView coverImage;
    protected TextView titleView;
    protected TextView timeView;

    public CommonItemCard(Context context) {
        this(context, null);
    }

    public CommonItemCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initViews runs before onInit so an onInit override can use the views it found. Both run
     * before a subclass's own field initializers.
     */
    public CommonItemCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        onInit();
    }

    protected void onInit() {

    }

    protected void onBindData() {

    }

    @Override
    public Map<String, Object> getCardExposeData() {
        return new HashMap<>();
    }

    public void setOnNewsItemClickListener(OnNewsItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    protected void initViews(Context context) {
        this.context = context;
        inflate(context, LayoutRes.vw_common_item, this);

        this.feedItemContainer = findViewById(IdRes.feed_item_container);

        this.coverImage = findViewById(IdRes.iv_cover);
        this.titleView = findViewById(IdRes.tv_title);
        this.timeView = findViewById(IdRes.tv_time);

        setOnClickListener(v -> onCardClick(v));
    }

    /**
     * The listener hears of the click first. Then, on screens that are not long, the item is
     * marked read (2) and the title recoloured; on long screens only readStateListener changes the
     * read state.
     */
    private void onCardClick(View v) {
        if (clickListener != null) {
            clickListener.onItemClick(item, position);
        }
        if (!AppBaseLibModule.isLongScreen()) {
            item.setReadState(2);
            refreshTitleColor();
        }
    }

    // Read states: 0 = unread, 1 = selected, 2 = read
    private void refreshTitleColor() {
        if (item == null) {
            return;
        }
        // For example, state 1 gives feed_item_text_selected on a long screen and
        // item_title_text_selected elsewhere, the same colour state 2 uses. Any other value leaves
        // the current colour in place.
        int readState = item.getReadState();
        switch (readState) {
            case 1:
                if (AppBaseLibModule.isLongScreen()) {
                    SkinManager.getInstance().setTextColor(titleView, ColorRes.feed_item_text_selected);
                } else {
                    SkinManager.getInstance().setTextColor(titleView, ColorRes.item_title_text_selected);
                }

                break;
            case 0:
                SkinManager.getInstance().setTextColor(titleView, unreadTitleColor());
                break;
            case 2:
                SkinManager.getInstance().setTextColor(titleView, ColorRes.item_title_text_selected);
                break;
            default:
                break;
        }
    }

    /** The unread title's colour; a card on another background gives its own. */
    protected int unreadTitleColor() {
        return ColorRes.common_text;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // observeForever ties the observer to no lifecycle, so onDetachedFromWindow removes it.
        // That removal runs on every screen, and removing an observer that was never added does
        // nothing.
        if (AppBaseLibModule.isLongScreen()) {
            LiveDataHolder.getPrimaryStringLiveData().observeForever(readStateListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LiveDataHolder.getPrimaryStringLiveData().removeObserver(readStateListener);
    }

    private static final PageType logTag = PageType.COMMON_ITEM_CARD;

    public void setCommonUI(T item) {
        if (item == null) {
            return;
        }
        String imageUrl = SinaImageHelper.getImageUrl(item.getCoverImg(), 1);
        // The listener only logs; returning false from both callbacks lets Glide go on with its
        // usual handling of the image or the failure.
        ImageLoader.getInstance().displayWithListener(context, coverImage, imageUrl, new RequestListener() {

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                Logger.errorThrowable(logTag, e,
                        "position: " + position + " Url: " + imageUrl);
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource,
                             boolean isFirstResource) {
                Logger.info(logTag, "onResourceReady, position: " + position + " Url: " + imageUrl);
                return false;
            }
        });
        if (titleView != null) {
            titleView.setText(item.getCardTitle());
        }
        if (timeView != null) {
            // Reads the field item rather than the parameter; bind assigns the field first, so
            // both are the same item there.
            timeView.setText(this.item.getShowTimeStr());
        }
    }

    /**
     * The field is set first because setCommonUI and refreshTitleColor read it. onBindData comes
     * last, so a subclass sees the filled views and the final colour.
     */
    public void bind(T item) {
        this.item = item;
        setCommonUI(item);
        refreshTitleColor();
        onBindData();
    }

    /**
     * A news id marks the matching card selected (1) and turns a previously selected card read
     * (2). With card A at state 1 for id a and card B at state 0 for id b, the value b leaves A at
     * 2 and B at 1. Null or empty ids are ignored.
     */
    private final Observer<String> readStateListener = new Observer<String>() {
        @Override
        public void onChanged(String newsId) {
            if (TextUtils.isEmpty(newsId) || item == null) {
                return;
            }

            if (TextUtils.equals(newsId, item.getNewsId())) {
                item.setReadState(1);
            } else if (item.getReadState() == 1) {
                item.setReadState(2);
            }
            refreshTitleColor();
        }
    };
}
