package com.pelvotor.module.pic.ui.fragment;

import com.alibaba.android.arouter.facade.template.ISyringe;

import news.NewsBean;

/**
 * Fills PelvoTorPicFragment's routed arguments: the gallery (paramBean), its title and intro.
 * Without arguments the fields keep their values.
 */
public class PelvoTorPicFragment$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    PelvoTorPicFragment substitute = (PelvoTorPicFragment) target;
    if (substitute.getArguments() == null) {
      return;
    }
    substitute.mParams = (NewsBean) substitute.getArguments().getSerializable("paramBean");
    substitute.mNewsPicTopic = substitute.getArguments().getString("title", substitute.mNewsPicTopic);
    substitute.mNewsPicIntro = substitute.getArguments().getString("intro", substitute.mNewsPicIntro);
  }
}
