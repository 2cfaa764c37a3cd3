package imagepreview

import com.google.gson.Gson
import com.pelvotor.module.weibo.card.bean.WeiboCardImageBean

/**
 * Images handed to the image viewer route as strings (one JSON object per image) and back.
 */
object WeiboImageDataSource {
    private val gson = Gson()

    @JvmStatic
    fun create(images: List<WeiboCardImageBean>): ArrayList<String> = images.mapTo(ArrayList()) { gson.toJson(it) }

    @JvmStatic
    fun toImageBeans(images: List<String>?): List<WeiboCardImageBean> =
        images.orEmpty().map { gson.fromJson(it, WeiboCardImageBean::class.java) }
}
