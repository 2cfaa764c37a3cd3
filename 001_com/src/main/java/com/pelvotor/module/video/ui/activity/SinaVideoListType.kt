/*
 * Carries the List<SinaNewsVideoInfo> type for generic JSON deserialization.
 */
package com.pelvotor.module.video.ui.activity

import com.google.common.reflect.TypeToken
import com.pelvotor.hd_video_lib.bean.SinaNewsVideoInfo

class SinaVideoListType : TypeToken<List<SinaNewsVideoInfo>>()
