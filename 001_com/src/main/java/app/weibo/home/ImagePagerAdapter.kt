/*
 * Pager adapter that creates one image fragment per bean, passing the bean's large image URL and
 * tag as arguments.
 */
package app.weibo.home

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.pelvotor.module.weibo.card.bean.WeiboCardImageBean
import com.pelvotor.module.weibo.home.ui.fragment.WeiboImageFragment

class ImagePagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    private var beans: List<WeiboCardImageBean>? = null

    override fun getItem(position: Int): Fragment {
        // An empty bean is used when no list is set, and getCount() is 0 in that case.
        val weiboCardImageBean: WeiboCardImageBean = beans?.get(position) ?: WeiboCardImageBean()
        var fragment = WeiboImageFragment()
        val bundle = Bundle()
        bundle.putString("url", weiboCardImageBean.largeUrl)
        bundle.putString("tag", weiboCardImageBean.imageTag)
        fragment.arguments = bundle
        return fragment
    }

    fun setBeans(beans: List<WeiboCardImageBean>?) {
        // The list is stored by reference, and notifyDataSetChanged makes the pager rebuild its
        // pages from it.
        this.beans = beans
        this.notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return beans?.size ?: 0
    }

}
