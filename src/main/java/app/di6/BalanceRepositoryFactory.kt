package app.di6

import app.rewards.RewardsComponent
import com.arkivanov.decompose.ComponentContext
import kotlin.jvm.internal.Lambda

/**
 * Builds a RewardsComponent from the ComponentContext resolved in the given scope; params are
 * ignored.
 */
class BalanceRepositoryFactory(arity: Int) : Lambda<Any?>(arity), Function2<dJ.b_2, aJ.a_2, Any?> {
    override fun invoke(scope: dJ.b_2, params: aJ.a_2): Any? {
        val componentContext = scope.a(ComponentContext::class, null, null) as ComponentContext
        return RewardsComponent(componentContext)
    }
}
