/*
 * Koin definition that casts its arguments to `Scope` and `ParametersHolder` and returns a new
 * `AnalyticsTracker(0)` on each call.
 */
package app.di52

import analytics5.AnalyticsTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleDefinition : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        p1 as Scope
        p2 as ParametersHolder
        return AnalyticsTracker(0)
    }
}
