/*
 * Assigns NewsArticlePicFragment's imageUrl from the "picUrl" string in the fragment's arguments.
 */
package com.pelvotor.module.article.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.Router;

public class NewsArticlePicFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = Router.getInstance().navigation(SerializationService.class);
        NewsArticlePicFragment substitute = (NewsArticlePicFragment)target;
        // The arguments are read without a null check, and a missing key leaves imageUrl null.
        substitute.imageUrl = substitute.getArguments().getString("picUrl");
    }
}
