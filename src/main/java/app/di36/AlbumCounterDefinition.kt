/*
 * Builds an AlbumCounter for Koin from the CountSource found in the requesting scope, ignoring any
 * injection parameters.
 */
package app.di36

import app.album.AlbumCounter
import app.domain.repository.CountSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

class AlbumCounterDefinition(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Koin matches on the CountSource type and throws if no such definition is reachable.
        val albumsRepository: CountSource = scope.get()
        return AlbumCounter(albumsRepository)
    }
}
