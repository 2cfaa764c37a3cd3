/*
 * Renders one recommended-gallery item as a feed card and supplies the key-value data that
 * exposure reporting collects for it, tagged with the same page code that the gallery fragments
 * return.
 */
package com.pelvotor.module.pic.ui.card;

import android.content.Context;
import android.util.AttributeSet;

import com.pelvotor.lib.base.view.card.CommonItemCard;
import com.pelvotor.module.pic.bean.RecommendPicItem;

import exposure.ExposableCard;
import res.R;

import java.util.HashMap;
import java.util.Map;

public class PicRecommendCard extends CommonItemCard<RecommendPicItem> implements ExposableCard {

    public PicRecommendCard(Context context) {
        super(context);
    }

    public PicRecommendCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PicRecommendCard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The cards sit on the gallery's black page, where the feed's unread title colour can't be read. */
    @Override
    protected int unreadTitleColor() {
        return R.color.pic_recommend_title;
    }

    /**
     * Returns an empty map when no item is bound. Otherwise it returns the page code plus the
     * item's news and data ids, its recommendation info and its experiment ids.
     */
    @Override
    public Map<String, Object> getCardExposeData() {
        Map<String, Object> map = new HashMap<>();

        if (item != null) {
            map.put("pagecode", "PC551");
            map.put("newsid", item.getNewsId());
            map.put("dataid", item.getDataid());
            map.put("info", item.getRecommendInfo());
            map.put("expids", item.getExpId());
        }

        return map;
    }
}
