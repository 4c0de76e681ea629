/*
 * Koin definition that builds AnalyticsTracker from the Application held in the Koin scope; the
 * explicit type argument fixes what scope.get looks up.
 */
package di.module

import android.app.Application
import analytics7.AnalyticsTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AnalyticsTrackerProvider : Function2<Scope, ParametersHolder, AnalyticsTracker> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AnalyticsTracker {
        return AnalyticsTracker(
            scope.get<Application>(),
        )
    }
}
