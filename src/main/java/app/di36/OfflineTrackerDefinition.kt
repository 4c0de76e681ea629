/*
 * Builds an OfflineTracker for Koin that receives the AnalyticsTracker resolved from the scope.
 */
package app.di36

import app.analytics3.AnalyticsTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import offline.OfflineTracker

class OfflineTrackerDefinition(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // The binding is chosen by the AnalyticsTracker type, whatever the local variable is
        // called.
        val listenedRepository: AnalyticsTracker = scope.get()
        return OfflineTracker(listenedRepository)
    }
}
