/*
 * Shows a forward editor pre-filled with forwardText and, when picsJson decodes to a non-empty url
 * list, a horizontal image strip. Cancel notifies cancelListener and dismisses. Confirm calls
 * showLoading, then on a worker thread waits on the image adapter's latch and passes the text and
 * comma-joined uploaded ids to confirmListener.onForward.
 */
package app.weibo.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import base.BaseDialog
import app.device.JsonUtils
import app.fragment.ScreenUtils
import app.log.PageType
import app.logcore.Logger
import app.resources3.DrawableIds
import app.resources3.IdRes
import app.resources3.LayoutRes
import app.resources3.StyleRes
import app.fragment.ThreadUtils
import util.ActivityUtil
import app.util2.ClickDebounce
import app.util2.CollectionUtils
import app.util2.KeyboardUtils
import com.pelvotor.lib.base.utils.kotlinx.dpToPx
import com.pelvotor.module.weibo.card.bean.WeiboCardImageBean
import app.weibo.adapter2.ForwardImageAdapter as WeiboForwardImageAdapter
import com.google.gson.reflect.TypeToken

class ForwardDialog(private val forwardText: String?, private val picsJson: String?, private var confirmListener: ForwardListener, private val cancelListener: View.OnClickListener) : BaseDialog(), BaseDialog.ViewInitializer {
    init {
        layoutRes = LayoutRes.layout_dialog_forward
        setTheme(StyleRes.CommonDialog)
        // Layout, theme and initializer are all set at construction, before any view exists.
        initializer = this
    }

    override fun initView(view: View) {
        view.isSoundEffectsEnabled = false
        // A tap on the root backdrop only hides the keyboard; it never closes the dialog.
        view.setOnClickListener { onRootClick(it) }
        val forward_content = view.findViewById<View>(IdRes.dialog_content)

        // The content box is capped at 650x440 dp and shrinks to the screen when smaller. For
        // example, a 600 px wide screen under a 975 px cap gives a width of 600.
        val dialogMaxWidth = dpToPx(650).toInt()
        val dialogMaxHeight = dpToPx(440).toInt()
        val screenWidth = ScreenUtils.getScreenWidth()
        val screenHeight = ScreenUtils.getScreenHeight()
        val layoutParams = forward_content.layoutParams
        layoutParams?.width = Math.min(screenWidth, dialogMaxWidth)
        layoutParams?.height = Math.min(screenHeight, dialogMaxHeight)
        forward_content.layoutParams = layoutParams

        val editWeiboContent = view.findViewById<EditText>(IdRes.et_forward_content)
        editWeiboContent.setText(forwardText)
        val rvImages = view.findViewById<RecyclerView>(IdRes.iv_forward)
        rvImages.adapter = WeiboForwardImageAdapter()

        val divider = DividerItemDecoration(context!!, DividerItemDecoration.HORIZONTAL)
        divider.setDrawable(resources.getDrawable(DrawableIds.divider_weibo_detail_image))
        rvImages.addItemDecoration(divider)

        // The adapter stays installed even when the strip is hidden, so the casts in
        // onConfirmClick still succeed with no images.
        if (TextUtils.isEmpty(picsJson)) {
            rvImages.visibility = View.GONE
        } else {
            // picsJson is parsed as a JSON array of url strings, so ["u1","u2"] gives two beans. A
            // null or empty parse result also hides the strip.
            val picUrlList = JsonUtils.fromJsonType<List<String>>(picsJson, StringListType().type)
            if (picUrlList.isNullOrEmpty()) {
                Logger.debug(PageType.WEIBO_FORWARD, "glide pics,picUrlList is empty,pic=$picsJson")
                rvImages.visibility = View.GONE
            } else {
                Logger.debug(PageType.WEIBO_FORWARD, "glide pics,pic=$picsJson,picUrlList=$picUrlList")
                // Only bMiddleUrl is filled. The same url is later the key for looking up that
                // image's uploaded id.
                val imageBeans = picUrlList.mapTo(ArrayList<WeiboCardImageBean>()) { url ->
                    WeiboCardImageBean().apply {
                        bMiddleUrl = url
                    }
                }
                (rvImages.adapter as WeiboForwardImageAdapter).setImages(imageBeans)
                rvImages.visibility = View.VISIBLE
            }
        }

        val btnForwardCancel: View = view.findViewById(IdRes.btn_forward_cancel)
        btnForwardCancel.setOnClickListener { onCancelClick(this, it) }
        val btnForward: View = view.findViewById(IdRes.btn_forward)
        btnForward.setOnClickListener {
            onConfirmClick(rvImages, editWeiboContent, it)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Back presses and outside taps are both disabled, so in this class only the cancel button
        // dismisses the dialog.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.getWindow()?.setSoftInputMode(32)
    }

    override fun onStart() {
        super.onStart()
        Logger.debug(PageType.WEIBO_FORWARD, getTagId() + "onStart")
        try {
            // Window sizing is skipped when the host activity is finishing. Any exception from the
            // window calls is printed and swallowed.
            if (ActivityUtil.isActivityFinished(context)) {
                Logger.debug(PageType.WEIBO_FORWARD, getTagId() + " Context Activity Finished")
                return
            }
            if (dialog != null) {
                val window: Window? = dialog!!.getWindow()
                if (window != null) {
                    val params: WindowManager.LayoutParams? = window.getAttributes()
                    // The window itself fills the screen with half-strength dim. The visible box
                    // is the capped content view sized in initView.
                    params?.width = ScreenUtils.getScreenWidth()
                    params?.height = ScreenUtils.getScreenHeight()
                    params?.dimAmount = 0.5f
                    window.attributes = params
                }
            }
        } catch (throwable: Exception) {
            throwable.printStackTrace()
        }
    }

    private fun getTagId(): String {
        return javaClass.simpleName
    }

    /**
     * Subclassing TypeToken keeps the List<String> element type at runtime, so JsonUtils can
     * decode into it.
     */
    private class StringListType : TypeToken<List<String?>?>()


    companion object {


        private fun onRootClick(v: View?) {
            KeyboardUtils.hideKeyboard(v)
            Logger.debug(PageType.WEIBO_FORWARD, "root.onClick: hide input")
        }

        private fun onCancelClick(forwardDialog: ForwardDialog, v: View?) {
            forwardDialog.cancelListener.onClick(v)
            Logger.debug(PageType.WEIBO_FORWARD, forwardDialog.getTagId() + " forward cancel click")

            forwardDialog.dismiss()
        }
    }

    private fun onConfirmClick(rvImages: RecyclerView, editWeiboContent: EditText, v: View) {
        // Taps inside ClickDebounce's window are dropped, so a double tap produces one forward.
        if (ClickDebounce.isFastClick()) {
            return
        } else {
            confirmListener.showLoading()
            // latch.await blocks until the adapter releases it, so the work runs off the main
            // thread. As a result, onForward is called on this worker thread.
            ThreadUtils.execute(Runnable {
                // Wait until the adapter has finished uploading the images
                if (rvImages.adapter is WeiboForwardImageAdapter) {
                    val latch = (rvImages.adapter as? WeiboForwardImageAdapter)?.getLatch()
                    latch?.await()
                }

                val content = editWeiboContent.text.toString()
                val imagesIds = (rvImages.adapter as WeiboForwardImageAdapter).getUploadedIds()
                val images = (rvImages.adapter as WeiboForwardImageAdapter).getImages()
                // Ids are joined in image order, each followed by a comma, and images whose id is
                // missing or empty are skipped. For example, a→x, b missing, c→z gives "x,z,".
                var picIds = ""
                if (!CollectionUtils.isEmpty(images)) {
                    for (bean in images) {
                        val id = imagesIds.get(bean.bMiddleUrl)
                        if (!TextUtils.isEmpty(id)) {
                            picIds = picIds + id + ","
                        }
                    }
                }
                confirmListener.onForward(content, picIds)
                Logger.debug(PageType.WEIBO_FORWARD, getTagId() + " forward click, content:" + content + ", picIds:" + picIds)
            })
        }
    }

    /**
     * showLoading runs on the clicking thread before the worker starts. onForward arrives later
     * from the worker.
     */
    interface ForwardListener {
        fun onForward(content: String?, picIds: String?)
        fun showLoading()
    }
}
