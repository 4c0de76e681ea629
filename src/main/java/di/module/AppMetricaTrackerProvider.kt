/*
 * Koin definition for AppMetricaTracker; being internal, only this module can reference it, and
 * both constructor arguments are resolved from the scope by type.
 */
package di.module

import analytics4.AppMetricaTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AppMetricaTrackerProvider : Function2<Scope, ParametersHolder, AppMetricaTracker> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AppMetricaTracker {
        return AppMetricaTracker(
            scope.get(),
            scope.get(),
        )
    }
}
