/*
 * Koin definition that builds the AdjustAnalytics singleton, letting the scope resolve both
 * constructor arguments by their declared types.
 */
package di.module

import analytics3.AdjustAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AdjustAnalyticsProvider : Function2<Scope, ParametersHolder, AdjustAnalytics> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AdjustAnalytics {
        return AdjustAnalytics(
            scope.get(),
            scope.get(),
        )
    }
}
