package dispatchers

import kotlinx.coroutines.CoroutineDispatcher

/** A coroutine dispatcher as the app hands it around. */
abstract class BaseDispatcher(val dispatcher: CoroutineDispatcher)
