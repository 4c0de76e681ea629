/*
 * Builds a CreditFetcher over the AccountDataSource resolved from the Koin container.
 */
package priceplan.di

import app.credits.CreditFetcher
import app.datasource.AccountDataSource
import org.koin.core.definition.Definition

val PricePlanServiceDefinition: Definition<CreditFetcher> = {
    CreditFetcher(get<AccountDataSource>())
}
