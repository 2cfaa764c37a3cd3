package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * This pairs a ViewModel class with its creating lambda, matched by exact class.
 */
class ViewModelInitializer<T : ViewModel>(
        /**
         * ViewModel class that the [initializer] creates
         */
        val viewModelClass: Class<T>,
        /**
         * Lambda that creates a ViewModel
         */
        val initializer: (CreationExtras) -> T
)
