/*
 * A rounded feed card that shows one news item's cover image, title, publish time and a
 * picture-count badge. bindData fills the views from the item and keeps it. applyReadState
 * recolours the title. A tap hands the kept item and the position from setPosition to the
 * registered listener, then marks the item as read. getCardExposeData reports the kept item for
 * exposure tracking. The listener and position should be set before taps arrive, because a tap
 * reports whatever values were last set.
 */
package com.pelvotor.module.feed.ui.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.account2.ImageLoader;
import app.fragment.ImageUrlHelper;
import app.res2.R;

import com.common.lib.cardpool.bean.anno.ReadState;
import com.pelvotor.lib.base.base.bean.NewsItemBean;
import com.pelvotor.lib.base.view.round.RoundBoundLinearLayout;
import com.sina.news.hd.skin.SkinManager;

import java.util.HashMap;
import java.util.Map;

import expose.CardExposable;

import listener.NewsItemClickListener;

public class FindItemCard extends RoundBoundLinearLayout implements CardExposable {
    private ImageView coverView;
    private TextView titleView;
    private TextView publishTimeView;
    private TextView picsNumView;

    private NewsItemBean newsItem;

    private NewsItemClickListener newsItemClickListener;
    /**
     * Index reported with each tap; it stays 0 until setPosition is called.
     */
    private int position;

    public FindItemCard(Context context) {
        this(context, null);
    }

    public FindItemCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain into this one, so initView runs exactly once per instance.
     */
    public FindItemCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The layout is inflated into this card as its root, so the findViewById calls below
        // search its children; it must come before them.
        inflate(context, R.layout.vw_find_item, this);
        setRoundRadius(getResources().getDimensionPixelSize(R.dimen.dp_10));
        SkinManager.getInstance().setViewBackground(this, R.color.common_background_card);
        coverView = findViewById(R.id.iv_cover);
        titleView = findViewById(R.id.tv_title);
        publishTimeView = findViewById(R.id.tv_publish_time);
        picsNumView = findViewById(R.id.feed_item_pics_num);

        // The whole card surface is the tap target, not a single child view.
        setOnClickListener(this::onItemClick);
    }

    public void setOnNewsItemClickListener(NewsItemClickListener newsItemClickListener) {
        this.newsItemClickListener = newsItemClickListener;
    }

    /**
     * A null item is ignored and the previously bound item stays in place.
     */
    public void bindData(NewsItemBean newsItemBean) {
        if (newsItemBean == null) {
            return;
        }
        newsItem = newsItemBean;
        if (coverView != null) {
            String newsUrl = ImageUrlHelper.getImageUrl(newsItemBean.getCoverImg(), 1);
            ImageLoader.getInstance().display(getContext(), coverView, newsUrl);
        }
        if (titleView != null) {
            titleView.setText(newsItemBean.getTitle());
        }
        if (publishTimeView != null) {
            publishTimeView.setText(newsItemBean.getShowTimeStr());
        }
        // The badge shows only for more than one picture. A total of 3 shows "3"; a total of 1 or
        // 0 hides it. The text is cleared as well, so a reused card does not keep an old count.
        if (newsItemBean.getPics().getTotal() > 1) {
            picsNumView.setText(String.valueOf(newsItemBean.getPics().getTotal()));
            picsNumView.setVisibility(View.VISIBLE);
        }else {
            picsNumView.setText("");
            picsNumView.setVisibility(View.GONE);
        }
    }

    /**
     * State 1 uses the selected colour, and 0 and 2 restore the normal text colour; any other
     * value leaves the current colour unchanged.
     */
    public void applyReadState(@ReadState int readState) {
        if (titleView == null) {
            return;
        }
        switch (readState) {
            case 1:
                SkinManager.getInstance().setTextColor(titleView, R.color.feed_item_text_selected);
                break;
            case 0:
            case 2:
                SkinManager.getInstance().setTextColor(titleView, R.color.common_text);
                break;
            default:
                break;
        }
    }

    private void onItemClick(View v) {
        // Rapid repeat taps are dropped by the listener (the feed page's own debounce): a second
        // check here would take the debounce slot and make the listener drop every tap.
        if (newsItemClickListener != null) {
            newsItemClickListener.onItemClick(newsItem, position);
            // Only the bean is marked, and only when a listener exists; the title colour changes
            // later, when applyReadState is called with this state.
            newsItem.setReadState(1);
        }
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Returns an empty map while no item is bound; otherwise a fixed page code plus the item's id
     * and recommendation info.
     */
    @Override
    public Map<String, Object> getCardExposeData() {
        Map<String, Object> map = new HashMap<>();
        if (newsItem != null) {
            map.put("pagecode", "PC549");
            map.put("newsid", newsItem.getNewsId());
            map.put("info", newsItem.getRecommendInfo());
        }
        return map;
    }
}
