/*
 * Holds the signed-in user and the guest identity. Each is loaded lazily as JSON from the same
 * preferences store and written back on every set. Both loads and both setters push the session
 * gsid into gsidLiveData, and setting a guest also rewrites the SUB cookies through CookieHelper.
 * Lookups prefer the user's id and gsid, fall back to the guest's, and return an empty string when
 * neither has one.
 */
package app.account2

import androidx.lifecycle.MutableLiveData
import app.device.JsonUtils
import app.device.PrefUtils
import app.log.PageType
import app.logcore.Logger
import com.pelvotor.lib.base.manager.guest.bean.GuestInfo
import com.pelvotor.lib.base.manager.user.bean.User

object UserManager {
    
    @JvmStatic
    @get:JvmName("gsidLiveData")
    val gsidLiveData = MutableLiveData<String>()
    @JvmStatic fun getGsidLiveData() = gsidLiveData
    /**
     * gsidLiveData, getGsidLiveData and GSID_LIVEDATA all return the same LiveData object.
     */
    @JvmStatic
    val GSID_LIVEDATA get() = gsidLiveData
    
    /**
     * Every read goes back to preferences while the field is still null, and every read also
     * refreshes cachedIdstr from the result.
     */
    private var cachedUser: User? = null
        get() {
            if (field == null) {
                val userJson = PrefUtils.getString(
                    "HD_USER",
                    "com.sina.news.pad.key_user_bean",
                    ""
                )
                
                field = JsonUtils.fromJson(userJson, User::class.java)?.apply {
                    postGsid(gsid)
                }
            }
            cachedIdstr = field?.idstr ?: ""
            return field
        }
    
    private var cachedGuest: GuestInfo? = null
        get() {
            if (field == null) {
                val guestJson = PrefUtils.getString(
                    "HD_USER",
                    "com.sina.news.pad.key_guest_info",
                    ""
                )
                field = JsonUtils.fromJson(guestJson, GuestInfo::class.java)?.apply {
                    postGsid(gsid)
                }
            }
            return field
        }
    private var cachedIdstr: String = ""
    
    
    fun logout() {
        setUser(null)
    }
    
    /**
     * A null or empty gsid always posts an empty string. Any other gsid is posted only when the
     * current value is empty or different. Example: with current value "a", gsid "a" posts nothing
     * and gsid "b" posts "b".
     */
    private fun postGsid(gsid: String?) {
        // A null or empty gsid is logged as is, and any other gsid is masked.
        Logger.debug(PageType.ACCOUNT, "HDUserManager.postGsid() gsid = ${if (gsid.isNullOrEmpty()) gsid else "***"}")
        if (gsid.isNullOrEmpty()) {
            gsidLiveData.postValue("")
        } else if (gsidLiveData.value.isNullOrEmpty()) {
            gsidLiveData.postValue(gsid)
        } else if (gsid != gsidLiveData.value) {
            gsidLiveData.postValue(gsid)
        }
    }
    
    @JvmStatic
    fun hasUser(): Boolean {
        return getUser() != null
    }
    
    @JvmStatic
    fun hasGuest(): Boolean {
        return getGuestInfo() != null
    }
    
    /**
     * Returns the id stored by the last read of cachedUser, so it stays empty until getUser,
     * hasUser or another reader has run.
     */
    fun getUserIdstr(): String = cachedIdstr

    fun getCachedIdstr(): String = cachedIdstr

    @JvmStatic
    fun isLogin(): Boolean = hasUser()

    @JvmStatic
    fun getInstance(): UserManager = this

    fun getUserId(): String = getUid()
    
    fun getUser(): User? {
        return cachedUser
    }
    
    
    fun setUser(user: User?) {
        cachedUser = user
        
        if (user == null) {
            PrefUtils.remove(
                "HD_USER",
                "com.sina.news.pad.key_user_bean"
            )
        }
        PrefUtils.putString(
            "HD_USER",
            "com.sina.news.pad.key_user_bean",
            JsonUtils.toJson(user)
        )
        
        postGsid(user?.gsid)
    }
    
    /**
     * Example: a user with idstr "" and a guest with uid "g" gives "g", and no user and no guest
     * gives "".
     */
    fun getUid(): String {
        val user = getUser()
        if (user?.idstr.isNullOrEmpty()) {
            return getGuestInfo()?.uid ?: ""
        } else {
            return getUser()?.idstr ?: ""
        }
    }
    
    fun getGsid(): String {
        val gsid = getUser()?.gsid
        if (gsid.isNullOrEmpty()) {
            return getGuestInfo()?.gsid ?: ""
        } else {
            return gsid
        }
    }
    
    fun getGuestInfo(): GuestInfo? {
        return cachedGuest
    }
    
    /**
     * Unlike setUser, this also rewrites the SUB cookies, using an empty value when the guest or
     * its gsid is null.
     */
    fun setGuestInfo(guestInfo: GuestInfo?) {
        cachedGuest = guestInfo
        PrefUtils.putString(
            "HD_USER",
            "com.sina.news.pad.key_guest_info",
            JsonUtils.toJson(guestInfo)
        )
        
        postGsid(guestInfo?.gsid)
        
        CookieHelper.syncSubCookies(guestInfo?.gsid ?: "")
    }
    
    
}
