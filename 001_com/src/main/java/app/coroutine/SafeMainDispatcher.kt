/*
 * Sealed main-dispatcher base that also supports Delay, limiting subclasses to this package and
 * module.
 */
package app.coroutine

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

@OptIn(InternalCoroutinesApi::class)
sealed class
SafeMainDispatcher : MainCoroutineDispatcher(), Delay
