/*
 * Routed privacy service whose only work happens on agreement: it records consent with
 * PrivacyManager and lifts the DeviceInfo restriction, while init and release do nothing.
 */
package com.pelvotor.module.homepage.service

import android.content.Context
import app.device.DeviceInfo
import app.misc.PrivacyManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvotor.lib.base.service.IPrivacyService

@Route(path = "/app/privacy_service.sv")
class PrivacyService : IPrivacyService {

  override fun init(context: Context?) {
  }

  override fun onAgree() {
    PrivacyManager.getInstance().agree()
    DeviceInfo.setRestricted(false)
  }

  override fun release() {
  }
}
