/*
 * Supplies a new WeiboFollowModel each time it is invoked as a function.
 */
package com.pelvotor.module.weibo.home.presenter

import weibomodel.WeiboFollowModel

object FollowTabFactory : () -> WeiboFollowModel {
    override fun invoke(): WeiboFollowModel {
        return WeiboFollowModel()
    }
}
