/*
 * Registers the main-feature analytics classes in a Koin module so callers can obtain them by
 * type. Each get() resolves a constructor argument from the container by the parameter's type, so
 * those dependencies must be declared in a loaded module before these classes are requested.
 */
package my.beeline.hub.di

import my.beeline.hub.analytics.AuthAnalytics
import my.beeline.hub.analytics.BorrowMoneyAnalytics
import my.beeline.hub.analytics.DetailsAnalytics
import my.beeline.hub.analytics.FaqAnalytics
import my.beeline.hub.analytics.FaqQuestionsAnalytics
import my.beeline.hub.analytics.OnboardingAnalytics
import my.beeline.hub.analytics.PreferencesAnalyticsUserDataProvider
import my.beeline.hub.analytics.PricePlanDetailsAnalytics
import my.beeline.hub.analytics.VelveRiaAnalytics
import my.beeline.hub.analytics.RoamingAnalytics
import my.beeline.hub.analytics.ServicesAnalytics
import my.beeline.hub.analytics.SettingsAnalytics
import my.beeline.hub.analytics.SpecialOffersAnalytics
import my.beeline.hub.analytics.StartAnalytics
import my.beeline.hub.analytics.SuperPowerAnalytics
import my.beeline.hub.analytics.UnblockWebViewAnalytics
import my.beeline.hub.analytics.UsagesAnalytics
import my.beeline.hub.analytics.model.AnalyticsUserDataProvider
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

val mainFeatureAnalyticsModule: Module = module {
    // single keeps one instance per Koin container, built on first request and shared by every
    // later caller.
    single { StartAnalytics(get()) }
    single { OnboardingAnalytics(get()) }
    single { AuthAnalytics(get()) }
    single { UsagesAnalytics(get()) }
    single { UnblockWebViewAnalytics(get()) }
    single { SettingsAnalytics(get()) }
    single { FaqAnalytics(get()) }
    single { FaqQuestionsAnalytics(get()) }
    single { DetailsAnalytics(get()) }
    single { SpecialOffersAnalytics(get()) }
    single { VelveRiaAnalytics(get()) }
    single { PricePlanDetailsAnalytics(get()) }
    single { RoamingAnalytics(get()) }
    single { ServicesAnalytics(get()) }
    // Also resolvable as AnalyticsUserDataProvider
    factory { PreferencesAnalyticsUserDataProvider(get(), get()) } bind AnalyticsUserDataProvider::class
    // These factories also create a new instance per request, unlike the singles above.
    factory { SuperPowerAnalytics(get(), get()) }
    factory { BorrowMoneyAnalytics(get(), get()) }
    // Receives the module being built, so it can add more definitions after those above.
    MainFeatureAnalyticsModuleBlock.instance(this)
}
