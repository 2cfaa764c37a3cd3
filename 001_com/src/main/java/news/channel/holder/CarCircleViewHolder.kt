/*
 * Binds three entries of a list item to navigation. Each click is ignored when ClickDebounce
 * reports a fast click. Otherwise it routes to the same page path and passes a ChannelBean under
 * "channel" that selects the tab. The follow entry also needs a signed-in user and opens
 * LoginDialog when there is none.
 */
package news.channel.holder

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.account2.UserManager
import channelres.IdRes
import app.util2.ClickDebounce
import com.pelvotor.lib.base.base.bean.ChannelBean
import com.news.hd.user_lib.dialog.LoginDialog
import router.Router

class CarCircleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val carCircleView: View
    private val recommendView: View
    private val followView: View

    init {
        // Listeners are set once in the constructor, not on bind, so they stay the same for every
        // item this holder shows; the item layout must contain all three ids.
        carCircleView = itemView.findViewById<View>(IdRes.mc_car_circle)
        recommendView = itemView.findViewById<View>(IdRes.mc_recommend)
        followView = itemView.findViewById<View>(IdRes.mc_follow)
        carCircleView.setOnClickListener {
            onCarCircleClick(it)
        }
        recommendView.setOnClickListener {
            onRecommendClick(it)
        }
        followView.setOnClickListener {
            onFollowClick(itemView, it)
        }

    }

    private fun onCarCircleClick(view: View) {
        if (ClickDebounce.isFastClick()) {
            return
        }
        Router.getInstance().build("/weibo/weibo_home_v2.pg")
            .withSerializable("channel", ChannelBean("tab_car_circle", "车友圈")).navigation()
    }

    private fun onRecommendClick(view: View) {
        if (ClickDebounce.isFastClick()) {
            return
        }
        Router.getInstance().build("/weibo/weibo_home_v2.pg")
            .withSerializable("channel", ChannelBean("tab_recommend", "推荐")).navigation()
    }

    private fun onFollowClick(itemView: View, view: View) {
        if (ClickDebounce.isFastClick()) {
            return
        }
        // The user check runs on each click, so a user who signs in later can navigate through the
        // same holder.
        if (UserManager.hasUser()) {
            Router.getInstance().build("/weibo/weibo_home_v2.pg")
                .withSerializable("channel", ChannelBean("tab_follow", "关注")).navigation()
        } else {
            val loginDialog: LoginDialog = LoginDialog()
            // The cast requires the item view's context to be an AppCompatActivity; any other
            // context throws ClassCastException.
            loginDialog.show(
                (itemView.getContext() as AppCompatActivity).getSupportFragmentManager(),
                "LoginDialog"
            )
        }
    }
}
