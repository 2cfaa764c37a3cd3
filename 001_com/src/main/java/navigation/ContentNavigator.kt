package navigation

import android.content.Intent
import android.view.View

/** Opens the profile of a user named in a card or a text mention. */
object ContentNavigator {
    private const val PROFILE = "com.pelvotor.module.weibo.home.ui.activity.WeiboProfileActivity"

    @JvmStatic
    fun navigate(view: View, name: String?) {
        if (name.isNullOrEmpty()) return
        view.context.startActivity(Intent().setClassName(view.context, PROFILE).putExtra("nickname", name))
    }

    @JvmStatic
    fun openByName(view: View, name: String) = navigate(view, name)
}
