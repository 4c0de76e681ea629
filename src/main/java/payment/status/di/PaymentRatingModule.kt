/*
 * Registers Koin factories for theme storage and the theme provider, so each lookup builds a new
 * instance.
 */
package payment.status.di

import app.theme.ThemeProvider
import app.theme.ThemeStorage
import org.koin.dsl.module

object PaymentRatingModule {

    val module = module {

        factory<ThemeStorage> { ThemeStorage(get(), get()) }

        factory<ThemeProvider> { ThemeProvider(get()) }
    }
}
