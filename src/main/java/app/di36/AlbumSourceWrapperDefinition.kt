/*
 * Supplies Koin with a new AlbumSourceWrapper around the AlbumPageSource resolved from the scope
 * each time invoke runs.
 */
package app.di36

import app.album.AlbumSourceWrapper
import app.domain.repository.AlbumPageSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

class AlbumSourceWrapperDefinition(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Lookup is by type, so a missing AlbumPageSource binding fails here with a Koin error.
        val albumsRepository: AlbumPageSource = scope.get()
        return AlbumSourceWrapper(albumsRepository)
    }
}
