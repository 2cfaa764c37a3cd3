/*
 * Injects route arguments into PrivacyFragment. inject casts the target and copies the "url"
 * string from its arguments into the fragment's url field. A missing key leaves url null.
 */
package com.pelvotor.module.homepage.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.Router;

public class PrivacyFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().getService(SerializationService.class);
    PrivacyFragment substitute = (PrivacyFragment)target;
    substitute.url = substitute.getArguments().getString("url");
  }
}
