/*
 * A feed card built on the generic CommonItemCard base, with its init and bind hooks left empty.
 * It carries a caller-supplied page code, which it reports with the inherited item in its exposure
 * data.
 */
package com.pelvotor.module.feed.ui.card;

import android.content.Context;
import android.util.AttributeSet;

import com.pelvotor.lib.base.base.bean.NewsItemBean;
import com.pelvotor.lib.base.view.card.CommonItemCard;

import java.util.HashMap;
import java.util.Map;

public class PicItemCard extends CommonItemCard<NewsItemBean> {

    /**
     * Null until setPageCode is called, in which case the exposure map carries a null page code.
     */
    private String pageCode;

    public PicItemCard(Context context) {
        super(context);
    }

    public PicItemCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PicItemCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onInit() {

    }

    @Override
    protected void onBindData() {

    }

    public String getPageCode() {
        return pageCode;
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }

    /**
     * Empty when the inherited item is null; otherwise keyed the same way as the other feed cards.
     */
    @Override
    public Map<String, Object> getCardExposeData() {
        Map<String, Object> map = new HashMap<>();
        if (item != null) {
            map.put("pagecode", getPageCode());
            map.put("newsid", item.getNewsId());
            map.put("info", item.getRecommendInfo());
        }
        return map;
    }
}
