/*
 * Koin module that pulls in the header feature's own bindings and supplies the showcase
 * implementations of its accounts-screen and click-routing interfaces, each created fresh on every
 * lookup.
 */
package my.beeline.hub.app.di

import my.beeline.hub.feature.header.api.di.AccountsScreenProvider
import my.beeline.hub.feature.header.api.di.ClickDataRouter
import my.beeline.hub.ui.showcase.data.DefaultAccountsScreenProvider
import my.beeline.hub.ui.showcase.data.DefaultClickDataRouter
import my.beeline.hub.feature.header.di.headerModule as featureHeaderModule
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.onOptions
import org.koin.dsl.module

val headerModule = module {
    includes(featureHeaderModule)
    factoryOf(::DefaultAccountsScreenProvider).onOptions { bind<AccountsScreenProvider>() }
    // A plain factory lambda is used here, so the single get() resolves DefaultClickDataRouter's
    // one dependency from the graph on each injection.
    factory { DefaultClickDataRouter(get()) }.onOptions { bind<ClickDataRouter>() }
}
