/*
 * Koin module giving a fresh BetaPreferences per request, its argument resolved by get().
 */
package app.di2

import org.koin.dsl.module
import prefs.beta.BetaPreferences

val appModule = module {
    factory { BetaPreferences(get()) }
}
