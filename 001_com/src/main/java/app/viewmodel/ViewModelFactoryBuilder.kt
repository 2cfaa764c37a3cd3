/*
 * Collects ViewModel initializers in order and packs them into a ViewModelFactory, where a later
 * addition for the same class wins.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class ViewModelFactoryBuilder {

    private val initializers = mutableListOf<ViewModelInitializer<*>>()

    fun build(): ViewModelProvider.Factory {
        // Built from a snapshot, so later additions don't reach this factory.
        return ViewModelFactory(*initializers.toTypedArray())
    }

    fun <T : ViewModel> addInitializer(clazz: KClass<T>, initializer: (CreationExtras) -> T) {
        initializers.add(
                ViewModelInitializer(clazz.java, initializer)
        )
    }
}
