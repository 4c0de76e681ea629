/*
 * Koin definition producing a CountBridge backed by the CountSource from the scope, the same type
 * that feeds AlbumCounter and CountLoader.
 */
package app.di36

import app.domain.repository.CountSource
import app.wallet.bridge.CountBridge
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

class CountBridgeDefinition(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Only the CountSource type decides which binding Koin returns, not this local name.
        val profileRepository: CountSource = scope.get()
        return CountBridge(profileRepository)
    }
}
