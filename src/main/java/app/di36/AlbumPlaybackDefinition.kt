/*
 * Koin definition that assembles an AlbumPlayback from two scope lookups, an AlbumPageSource and
 * PlayerUtils, passed to the constructor in that order.
 */
package app.di36

import app.album.AlbumPlayback
import app.domain.repository.AlbumPageSource
import app.domain.settings.PlayerUtils
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

class AlbumPlaybackDefinition(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    /**
     * Injection parameters are not read, so every dependency comes from the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val albumsRepository: AlbumPageSource = scope.get()
         val playerParametersUtils: PlayerUtils = scope.get()
        return AlbumPlayback(albumsRepository, playerParametersUtils)
    }
}
