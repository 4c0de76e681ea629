/*
 * Koin definition that builds a CreditViewModel by resolving its router, showcase analytics,
 * credit fetcher, store holder and report sink from the container.
 */
package priceplan.di

import bellefen.ReportSink
import app.showcase.categories.ShowcaseStoreHolder
import app.credits.CreditFetcher
import navigation4.Router
import org.koin.core.definition.Definition
import my.beeline.hub.analytics.ShowcaseAnalytics
import app.showcase.credit.CreditViewModel

val PricePlanDetailsDefinition: Definition<CreditViewModel> = {
    CreditViewModel(
        get<Router>(),
        get<ShowcaseAnalytics>(),
        get<CreditFetcher>(),
        get<ShowcaseStoreHolder>(),
        get<ReportSink>()
    )
}
