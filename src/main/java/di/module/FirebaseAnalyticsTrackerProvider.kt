/*
 * Koin definition for FirebaseAnalyticsTracker; its one constructor argument is looked up in the
 * scope by type, so a missing binding fails when the tracker is first resolved.
 */
package di.module

import app.analytics6.FirebaseAnalyticsTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FirebaseAnalyticsTrackerProvider : Function2<Scope, ParametersHolder, FirebaseAnalyticsTracker> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FirebaseAnalyticsTracker {
        return FirebaseAnalyticsTracker(
            scope.get(),
        )
    }
}
