/*
 * Copies a NewsArticleFragment's argument fields out of its arguments Bundle when inject is called
 * with that fragment. Each value is read under the key named in that field's Autowired annotation.
 * The fragment must already hold arguments, and the target must be a NewsArticleFragment.
 */
package com.pelvotor.module.article.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.Router;

public class NewsArticleFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = Router.getInstance().navigation(SerializationService.class);
        // The cast throws ClassCastException if inject is given any object other than a
        // NewsArticleFragment.
        NewsArticleFragment substitute = (NewsArticleFragment)target;
        // getArguments() must be non-null. Absent keys give Bundle defaults (null, 0, false), except
        // show_recommends, which keeps the field's own default (true) when not passed.
        substitute.mNewsId = substitute.getArguments().getString("id");
        substitute.mChannelId = substitute.getArguments().getString("channelId");
        substitute.mLink = substitute.getArguments().getString("link");
        substitute.mRecommendInfo = substitute.getArguments().getString("recommend_info");
        substitute.mNewsFromKey = substitute.getArguments().getInt("newsFrom");
        substitute.isFromRecommend = substitute.getArguments().getBoolean("is_from_recommend");
        substitute.showRecommends = substitute.getArguments().getBoolean("show_recommends", substitute.showRecommends);
    }
}
