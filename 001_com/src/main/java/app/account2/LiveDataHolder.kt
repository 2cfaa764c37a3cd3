package app.account2

import androidx.lifecycle.MutableLiveData as s_2

object LiveDataHolder {
    /**
     * JvmStatic exposes these to Java as static getters.
     */
    @JvmStatic
    val primaryStringLiveData = s_2<String>()
    @JvmStatic
    val secondaryStringLiveData = s_2<String>()
}
