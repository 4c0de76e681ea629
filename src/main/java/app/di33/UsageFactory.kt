/*
 * Builds a DefaultB2BPricePlanUsageComponent from the scope's ComponentContext and the
 * PostpaidRoamingViewModel.Factory type that CardLimitsFactory builds. The passed parameters are
 * ignored.
 */
package app.di33

import com.arkivanov.decompose.ComponentContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.priceplan.usages.PostpaidRoamingViewModel
import extrapackage.DefaultB2BPricePlanUsageComponent

class UsageFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(p1: Scope, parametersHolder: ParametersHolder): Any {
        val componentContext: ComponentContext = p1.get()
        val factory: PostpaidRoamingViewModel.Factory = p1.get()
        return DefaultB2BPricePlanUsageComponent(componentContext = componentContext, factory = factory)
    }
}
