/*
 * ViewPager whose touch interception catches any Throwable from the base implementation, logs it
 * and returns false. The pager then does not claim that gesture and leaves it to its children, so
 * the event is not turned into a page swipe.
 */
package com.pelvotor.module.weibo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import app.logcore.Logger
import app.log.PageType

/*
自定义viewpager, 拦截触摸事件时捕获异常
*/
class WeiboImageViewPager @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : ViewPager(context, attributeSet) {

    // 重写拦截触摸事件, 出现异常时记录日志并不拦截
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return try {
            super.onInterceptTouchEvent(event)
        } catch (error: Throwable) {
            Logger.errorThrowable(PageType.BASE, error, error.message)
            false
        }
    }
}
