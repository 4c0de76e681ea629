/*
 * Provides a fresh default buy-number dependency provider on every Koin lookup.
 */
package app.di46

import app.buynumber.DefaultBuyNumberDependencyProvider
import org.koin.dsl.module

object BuyNumberModule {
    val module = module {
        factory {
            DefaultBuyNumberDependencyProvider()
        }
    }
}
