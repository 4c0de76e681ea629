/*
 * Koin factory for QrScannerAnalytics; one dependency resolved from the scope.
 */
package my.beeline.hub.di

import my.beeline.hub.analytics.QrScannerAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class QrScannerAnalyticsFactory : Function2<Scope, ParametersHolder, QrScannerAnalytics> {
    /**
     * The argument type is inferred from the constructor, and holder is unused.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): QrScannerAnalytics =
        QrScannerAnalytics(scope.get())
}
