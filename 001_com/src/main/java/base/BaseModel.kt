package base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * Base of the audio channel models: a coroutine scope on the main thread (models `launch {}` their
 * requests and touch their lists and listeners from it) holding the channel id. doLoadMore is the
 * load-more hook; a model that cannot page keeps the no-op.
 */
abstract class BaseModel(open val channelId: String) : CoroutineScope {

    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    open fun doLoadMore() = Unit
}
