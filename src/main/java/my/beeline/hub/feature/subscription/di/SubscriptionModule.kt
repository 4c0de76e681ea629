package my.beeline.hub.feature.subscription.di

import my.beeline.hub.feature.subscription.api.SubscriptionComponent
import my.beeline.hub.feature.subscription.api.SubscriptionContentProvider
import my.beeline.hub.feature.subscription.ui.DefaultSubscriptionComponent
import my.beeline.hub.feature.subscription.ui.DefaultSubscriptionContentProvider
import my.beeline.hub.feature.subscription.ui.SubscriptionViewModel
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/**
 * Every binding is a factory, so each lookup builds a new instance; nothing here is shared between
 * callers.
 */
val subscriptionModule = module {
    factoryOf(::DefaultSubscriptionComponent) { bind<SubscriptionComponent>() }
    factoryOf(::DefaultSubscriptionContentProvider) { bind<SubscriptionContentProvider>() }
    // SubscriptionViewModel is registered without an interface and is resolved by its concrete
    // type.
    factoryOf(::SubscriptionViewModel)
}
