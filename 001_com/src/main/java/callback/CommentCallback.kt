package callback

/** A comment row's praise tap: the post's mid, the comment's id and the state asked for (true = praise). */
fun interface CommentCallback {
    fun onCommentLike(id: String, commentId: String, isLiked: Boolean)
}
