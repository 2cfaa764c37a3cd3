package app.weibo.data

import app.util2.GsonUtils
import com.pelvotor.module.weibo.card.bean.WeiboCardImageBean

/**
 * A post's pictures as the image preview route carries them: one JSON string per picture, read
 * back into beans on the preview page. Strings that do not read as a picture are left out.
 */
object WeiboImageDataSource {
    @JvmStatic
    fun create(images: List<WeiboCardImageBean>?): ArrayList<String> =
        images.orEmpty().mapTo(ArrayList()) { GsonUtils.toJson(it) }

    @JvmStatic
    fun convert(images: List<WeiboCardImageBean>?): ArrayList<String> = create(images)

    @JvmStatic
    fun toImageBeans(items: List<String>): List<WeiboCardImageBean> =
        items.mapNotNull { GsonUtils.fromJson(it, WeiboCardImageBean::class.java) }
}
