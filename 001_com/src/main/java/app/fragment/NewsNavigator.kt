package app.fragment

import android.os.Bundle
import android.util.Pair
import androidx.fragment.app.Fragment
import app.account2.UserSession
import app.base.AppBaseLibModule
import app.fragment.FragmentParentFinder.findParentContainer
import navigation.NewsExtrasFactory
import com.pelvotor.lib.base.base.bean.NewsItemBean
import router.Router

/**
 * Navigation entry points for news items.
 */
object NewsNavigator {

    /**
     * Opens the route held by [extras] in a pane of the parent container fragment.
     *
     * When the scale is above the double-pane threshold, the right pane is used, the call
     * is skipped if the bundle's "id" is the stored one, and the stored id is cleared.
     * Otherwise the left pane is used.
     */
    @JvmStatic
    fun openDoubleArticle(fragment: Fragment, extras: Pair<String, Bundle>) {
        // 1.7592592 is the double-pane threshold; a returned Float.MAX_VALUE counts as double
        // pane.
        val isDouble = AppBaseLibModule.scaleOrDefault(Float.MAX_VALUE) > 1.7592592f
        val target = if (isDouble) {
            val bundle = extras.second
            if (bundle.getString("id") == UserSession.getInstance().token) return

            // The stored token is cleared here, whereas openNewsItem stores the new id.
            UserSession.getInstance().token = ""
            val container = findParentContainer(fragment)
            // A missing container or pane leaves the call a no-op.
            container?.getRightFragment()
        } else {
            findParentContainer(fragment)?.getLeftFragment()
        }

        target?.apply {
            navigateSingleTop(extras.first, extras.second)
        }
    }

    /**
     * Opens a news item. In double-pane mode it is shown in the right pane of the parent
     * container unless it is the stored item; otherwise the article content page is
     * opened through the router.
     */
    @JvmStatic
    fun openNewsItem(fragment: Fragment, newsItem: NewsItemBean) {
        // Built before the branch but only used on the double-pane path.
        val extras = NewsExtrasFactory.create(
            newsItem.newsId,
            newsItem.channelId,
            newsItem.link,
            newsItem.recommendInfo,
            1
        )

        // Uses isLongScreen, not the scale threshold that openDoubleArticle checks.
        val isDouble = AppBaseLibModule.isLongScreen()
        if (isDouble) {
            val cmsId = newsItem.newsId
            if (cmsId == UserSession.getInstance().token) return
            // Storing the id makes a second call for the same item return early.
            UserSession.getInstance().token = cmsId

            findParentContainer(fragment)?.getRightFragment()?.apply {
                navigateSingleTop(extras.first, extras.second)
            }
        } else {
            // Passes the same values as the extras, with newsFrom 1.
            Router.getInstance()
                .build("/article/article_content_activity.pg")
                .withString("id", newsItem.newsId)
                .withString("channelId", newsItem.channelId)
                .withString("link", newsItem.link)
                .withString("recommend_info", newsItem.recommendInfo)
                .withInt("newsFrom", 1).navigation()
        }
    }
}
