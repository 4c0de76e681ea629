/*
 * Provides Koin with a PlaylistMapper created through its no-argument constructor.
 */
package app.di36

import app.domain.mapper.PlaylistMapper
import app.domain.repository.TracksRepositoryProxy
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

class PlaylistMapperDefinition(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val tracksRepositeryProxy: TracksRepositoryProxy = scope.get()
        // The mapper gets no constructor dependencies, so each invoke returns an independent
        // instance.
        return PlaylistMapper()
    }
}
