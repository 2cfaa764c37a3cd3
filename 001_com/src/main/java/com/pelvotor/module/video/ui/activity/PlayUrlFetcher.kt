/*
 * Resolves a video id to a play URL asynchronously, and can be passed wherever a (String, (String)
 * -> Unit) -> Unit function is expected.
 */
package com.pelvotor.module.video.ui.activity

import com.pelvotor.module.video.bean.WeiboBatchGetResponse
import api.request.ApiBase
import api.request.ApiManager
import request.VideoPlayInfoRequest

internal class PlayUrlFetcher : (String, (String) -> Unit) -> Unit {
    override fun invoke(vid: String, onResult: (String) -> Unit) = fetchPlayUrl(vid, onResult)

    companion object {
        // Calls onResult with the URL of the first detail of the first list entry; a failed HTTP
        // response, another result type or any missing level leaves onResult uncalled.
        fun onBatchResponse(onResult: (String) -> Unit, other: ApiBase) {
            if (!other.isHttpOk) return
            when (val result = other.result) {
                is WeiboBatchGetResponse -> {
                    result.list.getOrNull(0)?.details?.getOrNull(0)?.playInfo?.let { onResult(it.url) }
                }
            }
        }
    }

    fun fetchPlayUrl(vid: String, onResult: (String) -> Unit) {
        VideoPlayInfoRequest().apply {
            this.videoId = vid
        }.let {
            ApiManager.getInstance().executeWithListener<ApiBase>(it) { response ->
                onBatchResponse(onResult, response)
            }
        }
    }
}
