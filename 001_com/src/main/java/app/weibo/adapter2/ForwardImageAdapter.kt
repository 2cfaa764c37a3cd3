/*
 * Shows the images attached to a forwarded post and uploads each one so its picture id is ready
 * when the post is sent. setImages replaces the list, builds a request carrying the user's gsid
 * and hands uploadImages to ThreadUtils.execute. Each upload callback records a result in
 * uploadedIds and counts down the latch. A caller can therefore wait on getLatch and then read
 * getUploadedIds. Deleting a tile only edits the displayed list; uploads already started for it
 * keep running.
 */
package app.weibo.adapter2

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.account2.UserManager
import app.json.JsonParser
import app.log.PageType
import app.logcore.debug
import app.media2.ImageFileMaterializer
import app.resources3.IdRes
import app.resources3.LayoutRes
import app.util2.AppContext
import app.util2.ClickDebounce
import app.weibo.api.WeiboApiRequest
import com.pelvotor.module.weibo.card.bean.WeiboCardImageBean
import com.pelvotor.module.weibo.card.view.WeiboForwardImageView
import com.sina.news.hd.weibo_lib.bean.WeiboUploadPicBean
import imagepreview.WeiboImageDataSource
import media.upload.FileUploader
import router.UrlRouter
import app.fragment.ThreadUtils
import java.util.concurrent.CountDownLatch

class ForwardImageAdapter : RecyclerView.Adapter<ForwardImageAdapter.ImageHolder>() {

    private val images = ArrayList<WeiboCardImageBean>()
    /**
     * Replaced with a fresh latch on each uploadImages run. Until that run starts, it stays null
     * or holds the previous batch's latch.
     */
    private var latch: CountDownLatch? = null
    /**
     * Keyed by the image's bMiddleUrl. The value is the returned pic_id, or an empty string when
     * the upload failed or gave no id.
     */
    private val uploadedIds = HashMap<String, String>()

    private fun onImageClick(position: Int, view: View) {
        debug(PageType.WEIBO_FORWARD, "$tag onClickImage, position: $position")
        if (ClickDebounce.isFastClick()) return
        UrlRouter.openImagePreview(view.context, position, WeiboImageDataSource.create(images))
    }

    // Uploads every image; each finished upload stores its pic id (or "" on failure) and counts down the latch
    private fun uploadImages(images: List<WeiboCardImageBean>, request: WeiboApiRequest) {
        // Sized to the image count, so an empty list gives a latch that is already open, and await
        // returns at once.
        val currentLatch = CountDownLatch(images.size)
        latch = currentLatch
        images.forEach {
            val image = it.bMiddleUrl
            val file = ImageFileMaterializer.materializeToFile(AppContext.getApplication(), image)
            FileUploader.upload(file, request.params, object : FileUploader.UploadCallback {
                override fun onUploadFailed() {
                    uploadedIds[image] = ""
                    currentLatch.countDown()
                }

                override fun onUploadSucceeded(data: String?) {
                    var picId: String? = null
                    val bean = JsonParser.fromJson(data, WeiboUploadPicBean::class.java)
                    bean?.let {
                        it.data?.let {
                            picId = it.pic_id
                        }
                    }
                    // A success reply whose JSON lacks data or pic_id is recorded the same way as
                    // a failure, with an empty string.
                    if (TextUtils.isEmpty(picId)) {
                        uploadedIds[image] = ""
                    } else {
                        uploadedIds[image] = picId!!
                    }
                    currentLatch.countDown()
                }
            })
        }
    }

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        val image = images[position]
        holder.imageView.setData(image.bMiddleUrl)
        holder.imageView.setOnClickListener {
            onImageClick(position, it)
        }
        holder.imageView.setDeleteListener(object : WeiboForwardImageView.DeleteListener {
            override fun onDelete() {
                // The position was captured when the holder was bound; the check skips removal
                // when it no longer lies inside the list.
                if (position in images.indices) {
                    val remove = images.removeAt(position)
                    debug(PageType.WEIBO_FORWARD, "remove position:$position, url:${remove.bMiddleUrl}")
                    notifyDataSetChanged()
                }
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutRes.layout_weibo_forward_image, parent, false)
        return ImageHolder(view)
    }

    fun setImages(images: List<WeiboCardImageBean>) {
        this.images.clear()
        this.images.addAll(images)
        val request = WeiboApiRequest(String::class.java)
        request.setGsid(UserManager.getGsid())
        ThreadUtils.execute {
            uploadImages(images, request)
        }
        notifyDataSetChanged()
    }

    private val tag: String
        get() = javaClass.simpleName

    /**
     * Returns the adapter's own list, so changes made by the caller affect what is shown.
     */
    fun getImages(): List<WeiboCardImageBean> {
        return images
    }

    fun getLatch(): CountDownLatch? {
        return latch
    }

    fun getUploadedIds(): HashMap<String, String> {
        return uploadedIds
    }

    override fun getItemCount(): Int {
        return images.size
    }

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: WeiboForwardImageView = view.findViewById(IdRes.iv_image)
    }
}
