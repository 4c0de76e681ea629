package app.di36

import aJ.a_2
import app.domain.i.GhashTable
import app.domain.repository.EventDefinitionO
import dJ.b_2
import kotlin.jvm.internal.Lambda
import app.di.function.p_2

/**
 * Builds a GhashTable whose only dependency is the resolved EventDefinitionO.
 */
class ConfigHolderFactory(arity: Int) : Lambda<GhashTable>(arity), p_2<b_2, a_2, GhashTable> {
    override fun invoke(p1: b_2, p2: a_2): GhashTable {
        return GhashTable(
            p1.get<EventDefinitionO>(null, null)
        )
    }
}
