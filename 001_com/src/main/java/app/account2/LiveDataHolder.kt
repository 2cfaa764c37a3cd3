package app.account2

import androidx.lifecycle.MutableLiveData

/**
 * Exposes two process-wide string LiveData objects, both empty until a value is set.
 */
object LiveDataHolder {
    @JvmStatic
    val primaryStringLiveData = MutableLiveData<String>()
    @JvmStatic
    val secondaryStringLiveData = MutableLiveData<String>()
}
