package app.evvilor

import java.util.function.Supplier

/**
 * Registry of boolean suppliers keyed by id.
 *
 * Dispatching an id that has no registered supplier returns false.
 */
object EvviLorRegistry {
	private val handlers = mutableMapOf<Int, Supplier<Boolean>>()

	@JvmStatic
	fun register(id: Int, handler: Supplier<Boolean>) {
		// Registering an id again replaces its earlier handler, and there is no unregister.
		handlers[id] = handler
	}

	@JvmStatic
	fun dispatch(id: Int): Boolean {
		val handle = handlers[id] ?: return false
		return handle.get()
	}
}
