/*
 * Shows one image from the "url" argument in a zoomable PhotoView, loaded through Glide. It loads
 * as a looping GIF when the "tag" argument marks an animated image, and as a bitmap otherwise.
 * Both load callbacks hide the loading view; a failure shows the reload view, and tapping it shows
 * loading again and reruns refreshImageState. The bitmap path shrinks oversized bitmaps and, for
 * tall images, sets a starting zoom so the image fills the usable width. initView must run before
 * initData, because initData starts the load that uses the views.
 */
package com.pelvotor.module.weibo.home.ui.fragment

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.common.lib.widget.photoview.PhotoView
import com.pelvotor.lib.base.base.fragment.BaseHDFragment
import com.pelvotor.module.weibo.home.presenter.WeiboImagePresenter
import app.fragment.AppInfoUtils
import app.fragment.ScreenUtils
import app.log.PageType
import app.logcore.Logger
import app.resources3.DimenRes
import app.resources3.IdRes
import app.resources3.LayoutRes

class WeiboImageFragment : BaseHDFragment<WeiboImagePresenter>() {

    companion object {

    }

    /**
     * 加载指示
     */
    private var loadingView: View? = null

    /**
     * 重新加载
     */
    private var reloadView: View? = null

    /**
     * 图片容器
     */
    private var imageView: PhotoView? = null
    /**
     * 图片链接
     */
    private var imageUrl: String = ""

    /**
     * Tag，为“动图”时按 GIF 加载
     */
    private var imageTag: String = ""

    /**
     * An empty url hides all three views. Otherwise, without a context or image view, the method
     * returns and leaves the other views as they are.
     */
    private fun refreshImageState() {
        if (imageUrl.isEmpty()) {
            reloadView?.visibility = View.GONE
            loadingView?.visibility = View.GONE
            imageView?.visibility = View.GONE
            Logger.debug(PageType.WEIBO_IMAGE, "$tagId Empty Url")
        } else {
            context ?: return
            val image = imageView ?: return
            image.visibility = View.VISIBLE
            if (imageTag == "动图") {
                loadGifImage()
            } else {
                loadStaticImage()
            }
        }
    }

    private fun loadStaticImage() {
        // A fragment that is not added skips the load, because Glide.with needs it attached.
        if (!isAdded) return
        Glide.with(this)
            .asBitmap()
            .load(imageUrl)
            .into(object : SimpleTarget<Bitmap>() {

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {

                    var bitmap = resource
                    // >80M的大图，先进行压缩
                    if (resource.byteCount > 80 * 1024 * 1024) {

                        // The view switches to software rendering before the oversized bitmap is
                        // set.
                        imageView?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                        // The threshold and target are both 80 * 1024 * 1024 = 83,886,080 bytes.
                        // Example: a 5000x5000 bitmap at 4 bytes per pixel is 100,000,000 bytes
                        // and gets compressed.
                        bitmap = AppInfoUtils.compressBitmap(resource, 80 * 1024 * 1024, resource)
                    }
                    reloadView?.visibility = View.GONE
                    loadingView?.visibility = View.GONE
                    // A failure here is only logged. The loading and reload views are already
                    // hidden.
                    try {
                        imageView?.setImageBitmap(bitmap)
                    } catch (t: Throwable) {
                        Logger.errorThrowable(PageType.WEIBO_IMAGE, t, t.message)
                    }
                    // 长图，处理下
                    if (bitmap.height * 1.0 / bitmap.width > 2.5) {
                        // The image counts as tall when height / width > 2.5. Example: 1000x3000
                        // gives 3.0.
                        var screenWidth: Int = ScreenUtils.getScreenWidth()
                        var screenHeight: Int = ScreenUtils.getScreenHeight()
                        // In landscape, the back button width is taken twice off the screen width.
                        // In portrait, its height is taken off the screen height.
                        if (mCurrentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                            screenWidth -= resources.getDimension(DimenRes.weibo_back_button_width).toInt() * 2
                        } else {
                            screenHeight -= resources.getDimension(DimenRes.weibo_back_button_height).toInt()
                        }
                        // This is the available width divided by the width of the image fitted to
                        // the available height. Example: a 1000x2000 area and a 1000x3000 image
                        // give 1000*3000/(2000*1000) = 1.5, so a 1.5x zoom fills the width.
                        val ratio = screenWidth * bitmap.height * 1.0f / (screenHeight * bitmap.width)
                        if (ratio > 1) {
                            // 放大ratio倍
                            try {
                                imageView?.run {
                                    // Zoom levels become 1, ratio, and ratio times the previous
                                    // maximum, since the arguments are read before the call. The
                                    // zoom is centred horizontally at the top edge, so viewing
                                    // starts at the image's top.
                                    setScaleLevels(1f, ratio, ratio * maximumScale)
                                    setScale(ratio, width / 2f, 0f, true)
                                }
                            } catch (exception: Exception) {
                                Logger.error(PageType.WEIBO_IMAGE, "$tagId Image Scale Exception, url: $imageUrl")
                            }
                        }
                    }

                }

                // A failed load swaps the loading indicator for the reload view.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    reloadView?.visibility = View.VISIBLE
                    loadingView?.visibility = View.GONE
                    Logger.debug(PageType.WEIBO_IMAGE, "$tagId Load Image Failed, url: $imageUrl")
                }
            })

    }

    private fun loadGifImage() {
        // The GIF path has the same attached-fragment guard. The animation loops forever and is
        // started by hand after it is set.
        if (!isAdded) return
        val builder = Glide.with(context!!).asGif().load(imageUrl)
        builder.into(object : SimpleTarget<GifDrawable>() {

            override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
                reloadView?.visibility = View.GONE
                loadingView?.visibility = View.GONE
                // 设置为循环播放
                resource.setLoopCount(GifDrawable.LOOP_FOREVER)
                imageView?.setImageDrawable(resource)
                resource.start()
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                reloadView?.visibility = View.VISIBLE
                loadingView?.visibility = View.GONE
                Logger.debug(PageType.WEIBO_IMAGE, "$tagId Load Gif Failed, url: $imageUrl")
            }
        })
    }

    override fun getLayoutId(): Int {
        return LayoutRes.fragment_weibo_image
    }

    override fun newPresenter(): WeiboImagePresenter {
        return WeiboImagePresenter()
    }

    override fun newView(): WeiboImageFragment {
        return this
    }

    override fun initData(intent: Intent?) {
        // Missing arguments keep the empty defaults, which leads to the empty-url branch.
        arguments?.run {
            imageUrl = getString("url", "")
            imageTag = getString("tag", "")
        }
        refreshImageState()
    }

    override fun initView(rootView: View) {
        loadingView = rootView.findViewById(IdRes.weibo_detail_default_loading)
        reloadView = rootView.findViewById(IdRes.weibo_detail_default_reloading)
        // A reload tap shows loading, hides itself and reloads with the same url and tag.
        reloadView?.setOnClickListener {
            loadingView?.visibility = View.VISIBLE
            it.visibility = View.GONE
            refreshImageState()
        }
        imageView = rootView.findViewById(IdRes.iv_image)
    }

    /**
     * The class simple name, used as a prefix in every log message.
     */
    val tagId: String get() = WeiboImageFragment::class.java.simpleName

    override fun generatePageCode(): String {
        return "PC244"
    }
}
