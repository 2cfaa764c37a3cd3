package app.verify

import com.pelvotor.lib.base.manager.user.bean.User

/** The badge drawn on a user's avatar. */
enum class VerifyType { None, Blue, Gold, Grey, BusinessGold, Red, Yellow }

/**
 * The badge of a user from its verification fields: a verified person gets the yellow badge, a
 * verified organisation the blue one, the other verified kinds the remaining badges.
 */
object VerifyTypes {
    @JvmStatic
    fun of(user: User?): VerifyType {
        if (user == null || !user.verified) return VerifyType.None
        return when (user.verified_type) {
            0 -> VerifyType.Yellow
            in 1..7 -> VerifyType.Blue
            8 -> VerifyType.BusinessGold
            10 -> VerifyType.Red
            200, 220 -> VerifyType.Gold
            else -> VerifyType.Grey
        }
    }
}
