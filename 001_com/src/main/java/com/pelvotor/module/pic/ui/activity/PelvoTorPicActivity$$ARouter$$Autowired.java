/*
 * Copies routing extras from the activity's Intent into PelvoTorPicActivity's fields when inject
 * is called with that activity as target.
 */
package com.pelvotor.module.pic.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import news.NewsBean;
import router.ARouterInstance;

public class PelvoTorPicActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouterInstance.getInstance().getService(SerializationService.class);
    PelvoTorPicActivity substitute = (PelvoTorPicActivity)target;
    substitute.mParams = (NewsBean) substitute.getIntent().getSerializableExtra("paramBean");
    // The title and intro fields keep their current values when the Intent has no extras or lacks
    // the key, while paramBean is read directly and may end up null.
    substitute.mNewsPicTopic = substitute.getIntent().getExtras() == null ? substitute.mNewsPicTopic : substitute.getIntent().getExtras().getString("title", substitute.mNewsPicTopic);
    substitute.mNewsPicIntro = substitute.getIntent().getExtras() == null ? substitute.mNewsPicIntro : substitute.getIntent().getExtras().getString("intro", substitute.mNewsPicIntro);
  }
}
