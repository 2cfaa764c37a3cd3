/*
 * Footer card shown with LayoutIds.layout_default_footer_card. bindData writes a fixed text into
 * the TextView looked up by ViewIds.tv_weibo_footer when that reference is non-null, and exposure
 * does no callback work.
 */
package com.common.lib.cardpool.card;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.lib.cardpool.bean.DefaultFooterCardBean;

import res.LayoutIds;
import res.ViewIds;

import java.util.HashMap;
import java.util.Map;

/**
 * description: 绑定对应的footer
 */
public class DefaultFooterCard extends BaseCard<DefaultFooterCardBean> {

    private TextView textView = null;

    public DefaultFooterCard(Context context, ViewGroup vg) {
        super(context, vg);
    }

    @Override
    public void bindData(DefaultFooterCardBean bean) {
        if(null != textView) {
            textView.setText("\u5df2\u663e\u793a\u5168\u90e8\u5185\u5bb9");
        }
    }

    @Override
    public Map<String, Object> getCardExposeData() {
        // Builds a new empty HashMap on every call, so callers get a non-null map that they can
        // modify without affecting later calls.
        Map<String, Object> dataMap = new HashMap<>();
        return dataMap;
    }

    @Override
    public void bindViews(View v) {
        textView = v.findViewById(ViewIds.tv_weibo_footer);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.layout_default_footer_card;
    }

    @Override
    public void onExposed() {
    }
}
