/*
 * Koin definition that builds the event reporter from one scope-resolved dependency; the
 * parameters holder is ignored, so parameters passed by callers have no effect.
 */
package di.module

import app.analytics4.BeelineEventReporter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class EventReporterProvider : Function2<Scope, ParametersHolder, BeelineEventReporter> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BeelineEventReporter {
        return BeelineEventReporter(
            scope.get(),
        )
    }
}
