/*
 * Koin definition lambda that produces a GhashTable whose only constructor argument is the
 * unqualified EventDefinitionO resolved from the calling scope; injection parameters are ignored.
 */
package app.di36

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.domain.i.GhashTable
import app.domain.repository.EventDefinitionO
import kotlin.jvm.internal.Lambda
class ConfigHolderFactory(arity: Int) : Lambda<GhashTable>(arity), Function2<Scope, ParametersHolder, GhashTable> {
    override fun invoke(p1: Scope, p2: ParametersHolder): GhashTable {
        return GhashTable(
            p1.get<EventDefinitionO>(null, null)
        )
    }
}
