package app.coroutine

import kotlinx.coroutines.Delay
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Sealed, so subclasses must be declared in this package and module.
 */
sealed class
SafeMainDispatcher : MainCoroutineDispatcher(), Delay
