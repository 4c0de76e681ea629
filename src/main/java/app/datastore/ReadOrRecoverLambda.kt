package app.datastore

import androidx.datastore.core.CorruptionException
import kotlin.jvm.internal.Ref

class ReadOrRecoverLambda(
  private val initialData: Ref.ObjectRef<Any?>,
  private val storage: DataStoreImpl<Any>,
  private val versionRef: Ref.IntRef
) : suspend () -> Unit {

  override suspend fun invoke() {
    try {
      initialData.element = storage.readData()
      // Both fields are set only if readData succeeds; on corruption initialData keeps the value
      // it already held.
      versionRef.element = storage.coordinator.getVersion()
    } catch (ex: CorruptionException) {
      // On corruption, write the held data back and keep the version of that write
      versionRef.element = storage.writeData(initialData.element, true)
    }
  }
}
