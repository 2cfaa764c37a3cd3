/*
 * Fallback card that inflates LayoutIds.item_default_card and leaves view binding, data binding
 * and exposure handling empty.
 */
package com.common.lib.cardpool.card;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.common.lib.cardpool.bean.BaseCardBean;

import res.LayoutIds;

import java.util.Map;

/**
 * description: 默认的卡片 <br>
 */
public class DefaultCard extends BaseCard<BaseCardBean> {

    public DefaultCard(Context mContext, ViewGroup viewGroup) {
        super(mContext, viewGroup);
    }

    @Override
    public Map<String, Object> getCardExposeData() {
        // Returns null, not an empty map, so code reading the exposure data must handle null for
        // this card.
        return null;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.item_default_card;
    }

    @Override
    public void bindViews(View v) {}

    @Override
    public void bindData(BaseCardBean bean) {}

    @Override
    public void onExposed() {}
}
