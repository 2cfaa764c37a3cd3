/*
 * Assigns ArticleHomeFragment's mChannel from the "channel" serializable entry of the fragment's
 * arguments.
 */
package com.pelvotor.module.article.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.pelvotor.lib.base.base.bean.ChannelBean;

import router.Router;

public class ArticleHomeFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().navigation(SerializationService.class);
    ArticleHomeFragment substitute = (ArticleHomeFragment)target;
    // The value is cast to ChannelBean, and the arguments are read without a null check, so the
    // fragment has to be created with arguments.
    substitute.mChannel = (ChannelBean) substitute.getArguments().getSerializable("channel");
  }
}
