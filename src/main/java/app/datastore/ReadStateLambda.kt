/*
 * Returns the cached state once it is final. Otherwise it initializes the store, turning any
 * failure into a FailedState with version -1, and then loads state.
 */
package app.datastore

import kotlinx.coroutines.CoroutineScope

class ReadStateLambda(
  private val store: DataStoreImpl<Any>
) : suspend (CoroutineScope) -> State<Any> {

  override suspend fun invoke(scope: CoroutineScope): State<Any> {
    if (store.cache.currentState is FinalState) {
      return store.cache.currentState
    }
    try {
      store.initializeOrThrow()
    } catch (t: Throwable) {
      return FailedState<Any>(t, -1)
    }
    return store.loadState(false)
  }
}
