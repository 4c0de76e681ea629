/*
 * Koin definition lambda that resolves EventDefinitionO, creates an EcdhProvider through its empty
 * constructor and sets that value on its eventDefinition field before returning it.
 */
package app.di36

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.auth.session.EcdhProvider
import app.domain.i.ProfileStorageHolder
import app.domain.repository.EventDefinitionO
import kotlin.jvm.internal.Lambda
class BuilderFactory(arity: Int) : Lambda<EcdhProvider>(arity), Function2<Scope, ParametersHolder, EcdhProvider> {
    override fun invoke(p1: Scope, p2: ParametersHolder): EcdhProvider {
        val eventDefinition = p1.get<EventDefinitionO>(null, null)
        // Resolved but not passed to the provider
        p1.get<ProfileStorageHolder>(null, null)
        // The discarded lookup above still needs a registered ProfileStorageHolder, or Koin fails
        // this build.
        val provider = EcdhProvider()
        provider.eventDefinition = eventDefinition
        return provider
    }
}
