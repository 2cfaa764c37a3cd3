/*
 * Supplies a new WeiboRecommendModel each time it is invoked as a function.
 */
package com.pelvotor.module.weibo.home.presenter

import weibo.feed.WeiboRecommendModel

object RecommendTabFactory : () -> WeiboRecommendModel {
    override fun invoke(): WeiboRecommendModel {
        return WeiboRecommendModel()
    }
}
