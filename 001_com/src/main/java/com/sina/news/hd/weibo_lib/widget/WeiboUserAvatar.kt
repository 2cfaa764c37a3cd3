/*
 * Frame layout that shows a user's avatar, cropped to a circle with Glide, and a verification
 * badge on top. Init inflates the layout, finds both views and reads the verify_size and
 * placeholder attributes. Assigning user then loads the avatar or shows the placeholder, and sets
 * the badge from VerifyTypes. Skin changes re-run the user setter.
 */
package com.sina.news.hd.weibo_lib.widget

import android.app.Activity
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.ImageView
import app.resources5.R
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.common.lib.view.HDFrameLayout
import com.pelvotor.lib.base.manager.user.bean.User
import com.sina.news.hd.skin.SkinManager
import android.content.Context
import app.verify.VerifyType
import app.verify.VerifyTypes
import skin.Skinnable
import com.bumptech.glide.request.RequestOptions

class WeiboUserAvatar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HDFrameLayout(context, attrs, defStyleAttr), Skinnable {

    private lateinit var avatarView: ImageView
    private lateinit var verifyView: ImageView
    private var placeholder: Int = R.drawable.icon_weibo_user_portrait_circle

    /**
     * Returns null when the context is not an Activity or is finishing or destroyed; otherwise
     * returns a circle-cropped load of the placeholder.
     */
    private fun getPlaceholderRequestBuilder(): RequestBuilder<Bitmap>? {
        return (context as? Activity)
            ?.takeIf { !it.isFinishing && !it.isDestroyed }
            ?.let {
                Glide.with(it)
                    .asBitmap()
                    .apply(RequestOptions.circleCropTransform())
                    .load(placeholder)
            }
    }

    override fun refreshSkin() {
        // Self-assignment re-runs the setter, so the placeholder and badge resources are applied
        // again under the current skin.
        user = user
    }

    var verifySize = 10
        set(value) {
            field = value
            // Applies the square size in pixels only when the view already has layout params;
            // reassigning them makes the view lay out again.
            verifyView.layoutParams?.let {
                it.width = value
                it.height = value
                verifyView.layoutParams = it
            }
        }

    var user: User? = null
        set(value) {
            field = value
            // A null user or an empty avatarHd shows the placeholder as background and clears any
            // previous image.
            if (value?.avatarHd.isNullOrEmpty()) {
                SkinManager.getInstance().setBackgroundResource(avatarView, placeholder)
                avatarView.setImageDrawable(null)
            } else {
                (avatarView.context as? Activity)?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                    Glide.with(it)
                        .asBitmap()
                        .apply(RequestOptions.circleCropTransform())
                        .thumbnail(getPlaceholderRequestBuilder())
                        .load(value?.avatarHd)
                        .into(avatarView)
                }
            }
            val v = VerifyTypes.of(value)
            val res = when (v) {
                VerifyType.None -> {
                    0
                }
                VerifyType.Blue -> R.drawable.verified_blue
                VerifyType.Gold -> R.drawable.verified_gold
                VerifyType.Grey -> R.drawable.verified_grey
                VerifyType.BusinessGold -> R.drawable.verified_gold
                VerifyType.Red -> R.drawable.verified_red
                VerifyType.Yellow -> R.drawable.verified_yellow
            }
            SkinManager.getInstance().setImageResource(verifyView, res)
        }

    init {
        inflate(context, R.layout.vw_weibo_user, this)
        avatarView = findViewById(R.id.iv_user_avatar)
        verifyView = findViewById(R.id.iv_verify)
        // Starts from the inflated badge width, then lets the verify_size attribute override it;
        // each assignment runs the setter and resizes the badge.
        verifySize = verifyView.layoutParams?.width ?: verifySize
        var arr: TypedArray? = null
        try {
            // The finally block recycles the TypedArray even if reading throws; arr stays null if
            // obtainStyledAttributes itself fails.
            arr = context.obtainStyledAttributes(attrs, R.styleable.WeiboUserAvatar, defStyleAttr, 0)
            verifySize = arr.getDimensionPixelSize(R.styleable.WeiboUserAvatar_verify_size, verifySize)
            placeholder = arr.getResourceId(R.styleable.WeiboUserAvatar_placeholder, placeholder)
        } finally {
            arr?.recycle()
        }
    }
}
