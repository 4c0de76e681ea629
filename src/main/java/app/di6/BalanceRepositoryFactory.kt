/*
 * Koin definition lambda: each invocation resolves a ComponentContext from the given scope and
 * returns a new RewardsComponent built on it, ignoring the parameters holder.
 */
package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.rewards.RewardsComponent
import com.arkivanov.decompose.ComponentContext
import kotlin.jvm.internal.Lambda

class BalanceRepositoryFactory(arity: Int) : Lambda<Any?>(arity), Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any? {
        val componentContext = scope.get<ComponentContext>(ComponentContext::class, null, null) as ComponentContext
        return RewardsComponent(componentContext)
    }
}
