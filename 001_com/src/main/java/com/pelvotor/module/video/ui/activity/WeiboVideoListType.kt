/*
 * Carries the List<WeiboVideoBean> type for generic JSON deserialization.
 */
package com.pelvotor.module.video.ui.activity

import com.google.common.reflect.TypeToken
import com.pelvotor.module.video.bean.WeiboVideoBean

class WeiboVideoListType : TypeToken<List<WeiboVideoBean>>()
