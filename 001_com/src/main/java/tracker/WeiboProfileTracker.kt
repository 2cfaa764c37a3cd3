package tracker

/** The profile page being shown (nickname, uid), so what is logged meanwhile can name it. */
object WeiboProfileTracker {
    var nickname: String? = null
        private set
    var uid: String? = null
        private set

    fun attach(nickname: String?, uid: String?) {
        this.nickname = nickname
        this.uid = uid
    }

    fun detach() {
        nickname = null
        uid = null
    }
}
