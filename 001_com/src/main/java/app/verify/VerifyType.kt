package app.verify

import com.pelvotor.lib.base.manager.user.bean.User

/** The verification badge a weibo user carries. */
enum class VerifyType { None, Blue, Gold, Grey, BusinessGold, Red, Yellow }

/** Reads a user's badge from verified / verified_type: 0 a person, 1–7 an organisation, 8 a business, 220 a rising account. */
object VerifyTypes {
    @JvmStatic
    fun of(user: User?): VerifyType {
        if (user == null || !user.verified) return VerifyType.None
        return when (user.verified_type) {
            0 -> VerifyType.Yellow
            in 1..7 -> VerifyType.Blue
            8 -> VerifyType.BusinessGold
            220 -> VerifyType.Red
            -1 -> VerifyType.None
            else -> VerifyType.Grey
        }
    }
}
