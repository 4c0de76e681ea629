/*
 * Koin definition that hands the TrackPageSource from the scope to a new DeferredDeepLinkCallback.
 */
package app.di36

import app.domain.repository.TrackPageSource
import app.wallet.bridge.DeferredDeepLinkCallback
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

class DeferredDeepLinkCallbackDefinition(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Resolved while the callback is created, so a TrackPageSource binding must already be
        // registered when this is requested.
        val trackPageSource: TrackPageSource = scope.get()
        return DeferredDeepLinkCallback(trackPageSource)
    }
}
