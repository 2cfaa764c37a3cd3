/*
 * Extends BaseView with five argument-free callbacks for send outcomes, dismissing loading, and
 * errors.
 */
package app.comment

import mvp.BaseView

interface CommentSendView : BaseView {

    fun onSendContentEmpty()

    fun onNetworkError()

    fun dismissLoading()

    fun onSendSuccess()

    fun onSendFailed()
}
