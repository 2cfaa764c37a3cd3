package app.verify

/** The verification badge a weibo user carries. */
enum class VerifyType { None, Blue, Gold, Grey, BusinessGold, Red, Yellow }
