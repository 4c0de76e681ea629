package app.di36

import org.koin.core.parameter.ParametersHolder
import app.domain.i.GhashTable
import app.domain.repository.EventDefinitionO
import dJ.b_2
import kotlin.jvm.internal.Lambda
import app.di.function.p_2

/**
 * Builds a GhashTable whose only dependency is the resolved EventDefinitionO.
 */
class ConfigHolderFactory(arity: Int) : Lambda<GhashTable>(arity), p_2<b_2, ParametersHolder, GhashTable> {
    override fun invoke(p1: b_2, p2: ParametersHolder): GhashTable {
        return GhashTable(
            p1.get<EventDefinitionO>(null, null)
        )
    }
}
