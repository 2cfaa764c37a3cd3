package detail.view

import com.pelvotor.module.weibo.detail.bean.WeiboCommentDataBean
import com.pelvotor.module.weibo.detail.bean.WeiboDetailDataBean
import mvp.BaseView

/**
 * 微博详情页 View 接口。
 */
interface WeiboDetailView2 : BaseView {

    // 显示大 loading
    fun showLoading3();
    // 显示网络错误
    fun showNetworkError()
    // 显示错误信息
    fun showCommentError(message: String)
    // 显示提示消息
    fun showToast(message: String)
    // 设置标题
    fun showTitle(title: String)
    // 显示详情
    fun showDetail(detail: WeiboDetailDataBean)
    // 显示评论列表
    fun showComments(comments: List<WeiboCommentDataBean>, hasMore: Boolean)
    // 点赞失败
    fun praiseFailed(commentId: String, message: String? = null)
    // 更新点赞状态
    fun updateLikeState(commentId: String, isLiked: Boolean)
    // 转发失败
    fun repostFailed(statusId: String, message: String? = null)
    // 刷新完成
    fun showRefreshComplete()
    // 隐藏 loading
    fun hideLoading()
    // 设置转发是否可用
    fun setRepostEnabled(enabled: Boolean)
    
}
