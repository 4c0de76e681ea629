/*
 * Acts as a no-argument function, so it can be supplied wherever a () -> Any supplier is expected.
 * Target must match the type cast in its id branch, or invoke throws ClassCastException.
 */
package quaretec

import apikey.ApiKeyProvider
import my.beeline.hub.feature.fixmoving.DefaultQuareTecComponent
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.qualifier.Qualifier
import simply.SimplyFrameLayout

// id 0 builds from an address selection config; any other id resolves ApiKeyProvider through Koin.
class DalnoViaLazyProvider(
    val id: Int,
    val target: Any,
) : () -> Any {
    override fun invoke(): Any {
        return if (id == 0) {
            // The config is returned wrapped in a one-element list.
            listOf(target as DefaultQuareTecComponent.Config.AddressSelection)
        } else {
            val el = target as SimplyFrameLayout
            val thisRef: KoinComponent = el
            // A scoped component resolves from its own scope; any other component resolves from
            // the Koin root scope.
            val koin = if (thisRef is KoinScopeComponent) thisRef.scope else { thisRef.getKoin().scopeRegistry.rootScope }
            val parameters = null
            val qualifier: Qualifier? = null
            // With no qualifier or parameters, the unqualified ApiKeyProvider definition is
            // resolved.
            koin.get<ApiKeyProvider>(ApiKeyProvider::class, qualifier, parameters)
        }
    }
}
