/*
 * An image view that, when applySkin runs, applies every skin attribute the skin manager has
 * registered for it. The one exception is src, which is skipped once code has set a drawable
 * through setImageDrawable, so an image chosen in code survives later skin changes.
 */
package com.sina.news.hd.skin.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.sina.news.hd.skin.SkinManager
import skin.Skinnable

/**
 * 换肤 [AppCompatImageView]
 */
class SkinImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), Skinnable {

    /**
     * 标识是否需要重置src
     * 在[applySkin]中使用
     * 在[setImageDrawable]中设置为false
     */
    var needResetSrc = true

    override fun applySkin() {
        //找到所有换肤属性
        val skinAttrs = SkinManager.SkinManager2.getInstance().getSkinAttrs(this)
        // If no skin attributes are registered for this view, there is nothing to re-skin and the
        // method returns early.
        if (skinAttrs == null || skinAttrs.size == 0) {
            return
        }


        for ((key, attr) in skinAttrs) {
            //不对手动在代码中将src设置成其他资源的情况进行换肤
            if (!needResetSrc && key == "src") continue
            SkinManager.SkinManager2.getInstance().applySkinAttr(this, attr)
        }
    }

    override fun setImageDrawable(drawable: Drawable?) {
        // The flag is cleared only after the drawable is set, and nothing shown sets it back to
        // true.
        super.setImageDrawable(drawable)
        //标识已经手动设置src了，applySkin就不会对src的情况进行换肤了
        needResetSrc = false
    }


}
