/*
 * Builds a TrackRepositoryMapper for Koin around the TrackRepository resolved from the scope.
 */
package app.di36

import app.domain.mapper.TrackRepositoryMapper
import app.domain.repository.TrackRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

class TrackRepositoryMapperDefinition(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // This is the same TrackRepository type that OfflineListenedStore receives.
        val tracksRepository: TrackRepository = scope.get()
        return TrackRepositoryMapper(tracksRepository)
    }
}
