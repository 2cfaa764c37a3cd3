/*
 * Supplies a new WeiboCarCircleModel each time it is invoked as a function.
 */
package com.pelvotor.module.weibo.home.presenter

import weibo.feed.WeiboCarCircleModel

object CarCircleTabFactory : () -> WeiboCarCircleModel {
    override fun invoke(): WeiboCarCircleModel {
        return WeiboCarCircleModel()
    }
}
