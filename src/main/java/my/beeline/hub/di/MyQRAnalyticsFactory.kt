/*
 * Koin factory building MyQRAnalytics from one dependency resolved out of the scope.
 */
package my.beeline.hub.di

import my.beeline.hub.analytics.MyQRAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class MyQRAnalyticsFactory : Function2<Scope, ParametersHolder, MyQRAnalytics> {
    /**
     * The argument type is inferred from the constructor parameter.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): MyQRAnalytics =
        MyQRAnalytics(scope.get())
}
