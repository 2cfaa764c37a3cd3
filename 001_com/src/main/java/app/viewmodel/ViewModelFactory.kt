/*
 * Creates ViewModels by comparing the requested class against each initializer's class and calling
 * the matching lambda with the creation extras.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelFactory(private vararg val initializers: ViewModelInitializer<*>) :
        ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {

        // every matching initializer is run, the last one wins
        var viewModel: T? = null
        initializers.forEach {
            if (it.viewModelClass == modelClass) {
                viewModel = it.initializer.invoke(extras) as? T
            }
        }
        // Throws when no initializer's class equals modelClass exactly, so a subclass or
        // superclass does not count as a match.
        return viewModel
                ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")

    }

}
