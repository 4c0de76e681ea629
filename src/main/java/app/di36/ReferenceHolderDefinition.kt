/*
 * Creates a ReferenceHolder for Koin around the EventHolder taken from the scope.
 */
package app.di36

import app.domain.repository.EventHolder
import app.holder2.ReferenceHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

class ReferenceHolderDefinition(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Koin throws here if no EventHolder definition is reachable.
        val eventHolder: EventHolder = scope.get()
        return ReferenceHolder(eventHolder)
    }
}
