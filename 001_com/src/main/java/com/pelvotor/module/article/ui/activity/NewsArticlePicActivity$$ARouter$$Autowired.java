/*
 * Fills NewsArticlePicActivity's imageUrl from the "picUrl" string extra of its launching intent.
 */
package com.pelvotor.module.article.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.Router;

public class NewsArticlePicActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = Router.getInstance().navigation(SerializationService.class);
        NewsArticlePicActivity substitute = (NewsArticlePicActivity)target;
        // When the intent has no extras, or the key is absent, the field keeps whatever value it
        // already had.
        substitute.imageUrl = substitute.getIntent().getExtras() == null ? substitute.imageUrl : substitute.getIntent().getExtras().getString("picUrl", substitute.imageUrl);
    }
}
