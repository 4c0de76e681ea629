/*
 * Koin definition combining three scope lookups, a TrackRepository, an OfflineListenedRepository
 * and an EmptyTag, into one OfflineListenedStore.
 */
package app.di36

import storage.OfflineListenedRepository
import app.domain.repository.EmptyTag
import app.domain.repository.TrackRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import offline.OfflineListenedStore

class OfflineListenedStoreDefinition(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val tracksRepository: TrackRepository = scope.get()
         val offlineListenedRepository: OfflineListenedRepository = scope.get()
         val emptyTag: EmptyTag = scope.get()

        // The arguments keep the constructor's order of tracks, offline-listened repository, then
        // tag, and any missing binding stops creation before this line.
        return OfflineListenedStore(tracksRepository, offlineListenedRepository, emptyTag)
    }
}
