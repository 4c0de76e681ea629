/*
 * Provides Koin with a WalletBridge created through its no-argument constructor.
 */
package app.di36

import app.domain.repository.TracksRepositoryProxy
import app.wallet.bridge.WalletBridge
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

class WalletBridgeDefinition(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val tracksRepositeryProxy: TracksRepositoryProxy = scope.get()
        // The bridge receives no constructor dependencies from this definition, and each invoke
        // returns a new instance.
        return WalletBridge()
    }
}
