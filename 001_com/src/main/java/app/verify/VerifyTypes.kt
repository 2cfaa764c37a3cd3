package app.verify

import com.pelvotor.lib.base.manager.user.bean.User

/**
 * Badge of a user from the weibo verification fields: type 0 is a personal verification (yellow),
 * 1..7 organisations (blue), 200 and 220 members (red); an unverified user has none and any other
 * verified type shows grey.
 */
object VerifyTypes {
    @JvmStatic
    fun of(user: User?): VerifyType {
        if (user == null || !user.verified) return VerifyType.None
        return when (user.verified_type) {
            0 -> VerifyType.Yellow
            in 1..7 -> VerifyType.Blue
            200, 220 -> VerifyType.Red
            else -> VerifyType.Grey
        }
    }
}
