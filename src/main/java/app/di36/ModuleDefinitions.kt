/*
 * Koin definition lambda that chooses by id between a no-argument EventEmitter and an
 * InMemoryPlayerTypeStateHolder built from the scope's ProfileManager and MediaPlayerControls. The
 * invocation parameters are unused.
 */
package app.di36

import app.domain.settings.ProfileManager
import app.media2.MediaPlayerControls
import app.navigation4.EventEmitter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import player.InMemoryPlayerTypeStateHolder

// Singleton factories; [id] selects which one is built.
internal class ModuleDefinitions(arity: Int, val id: Int) :
    Lambda<Any?>(arity),
    Function2<Scope, ParametersHolder, Any?> {

    override operator fun invoke(scope: Scope, parameters: ParametersHolder): Any? {
        // Any id except 0 takes the else branch, so ids such as 1 or 5 all build the state holder.
        return when (id) {
            0 -> EventEmitter()
            else -> InMemoryPlayerTypeStateHolder(
                scope.get<ProfileManager>(),
                scope.get<MediaPlayerControls>(),
            )
        }
    }
}
