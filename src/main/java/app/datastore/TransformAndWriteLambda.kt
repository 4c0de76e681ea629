/*
 * Loads the current data and runs the transform in the given context. It throws if the held
 * value's hash no longer matches the stored hash, writes only when the new value differs by
 * `equals`, and returns the new value.
 */
package app.datastore

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class TransformAndWriteLambda(
  private val store: DataStoreImpl<Any>,
  private val context: CoroutineContext,
  private val transform: suspend (Any?) -> Any?
) : suspend () -> Any? {
  override suspend fun invoke(): Any? {
    val curData = store.loadData(true)
    val newData = withContext(
      context = context,
      block = {
        transform.invoke(curData.value)
      }
    )

    if (curData.value.hashCode() != curData.storedHash) {
      throw IllegalStateException(
        "Data in DataStore was mutated but DataStore is only compatible with Immutable types."
      )
    }

    if (curData.value != newData) {
      store.writeData(newData, true)
    }
    return newData
  }
}
