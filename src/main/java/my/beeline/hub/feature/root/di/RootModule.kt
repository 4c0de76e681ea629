/*
 * Koin module that builds RootViewModel from its constructor and merges the definitions of five
 * other modules.
 */
package my.beeline.hub.feature.root.di

import my.beeline.hub.feature.root.RootViewModel

import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

val rootModule = module {
    viewModelOf(::RootViewModel)
    includes(app.di45.module, app.di31.appModule, di10.ServiceModule, app.di17.TopUpModule.module, deeplink.di.DeeplinkModule.module)
}
