/*
 * Koin definition lambda that constructs ActivateViewModel for id 0 and DefaultService for any
 * other id; neither uses the scope or the parameters.
 */
package app.di36

import app.domain.settings.ActivateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.services.DefaultService
import kotlin.jvm.internal.Lambda

// Singleton factories; [id] selects which one is built.
internal class SimpleDefinitions(arity: Int, val id: Int) :
    Lambda<Any?>(arity),
    Function2<Scope, ParametersHolder, Any?> {

    override operator fun invoke(scope: Scope, parameters: ParametersHolder): Any? {
        // MetadataDefinitions resolves this ActivateViewModel type for MetadataPlayerManager.
        return when (id) {
            0 -> ActivateViewModel()
            else -> DefaultService()
        }
    }
}
