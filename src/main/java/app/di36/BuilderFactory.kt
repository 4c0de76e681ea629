package app.di36

import aJ.a_2
import app.auth.session.EcdhProvider
import app.domain.i.ProfileStorageHolder
import app.domain.repository.EventDefinitionO
import dJ.b_2
import kotlin.jvm.internal.Lambda
import app.di.function.p_2

/**
 * Builds an EcdhProvider with no constructor arguments and assigns the event definition afterwards
 * through its property.
 */
class BuilderFactory(arity: Int) : Lambda<EcdhProvider>(arity), p_2<b_2, a_2, EcdhProvider> {
    override fun invoke(p1: b_2, p2: a_2): EcdhProvider {
        val eventDefinition = p1.get<EventDefinitionO>(null, null)
        // Resolved but not passed to the provider
        p1.get<ProfileStorageHolder>(null, null)
        val provider = EcdhProvider()
        provider.eventDefinition = eventDefinition
        return provider
    }
}
