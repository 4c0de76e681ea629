/*
 * Koin definition lambda that constructs one of two objects per call, picked by id. The passed
 * parameters are never read, and dependencies come from the scope.
 */
package app.di36

import android.content.Context
import app.connectivity.ConnectivityManagerImpl
import app.domain.settings.PlayerStateFlows
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

// Singleton factories; [id] selects which one is built.
internal class ContextDefinitions(arity: Int, val id: Int) :
    Lambda<Any?>(arity),
    Function2<Scope, ParametersHolder, Any?> {

    override operator fun invoke(scope: Scope, parameters: ParametersHolder): Any? {
        // Only id 0 gives PlayerStateFlows. Any other id, negatives included, builds
        // ConnectivityManagerImpl from the scope's Context, and the Koin lookup throws if no
        // Context is registered.
        return when (id) {
            0 -> PlayerStateFlows()
            else -> ConnectivityManagerImpl(scope.get<Context>())
        }
    }
}
