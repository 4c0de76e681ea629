/*
 * Declares a Koin module for the identification start and user registration pieces, where each
 * get() resolves a constructor argument from the graph.
 */
package app.di48

import identification.IdentificationNavigator
import identification.start.StartIdentificationComponentFactory
import identification.start.IdentificationStartViewModel
import my.beeline.hub.identification.selfservice.register.UserRegisterComponentFactoryImpl
import my.beeline.hub.identification.selfservice.register.UserRegisterViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val appModule = module {
    // Factory definitions build a new instance on every request instead of sharing one.
    factory { StartIdentificationComponentFactory() }
    factory { UserRegisterComponentFactoryImpl() }
    factory { UserRegisterViewModel(get(), get()) }
    factory { IdentificationNavigator(get(), get()) }
    // The viewModel DSL lets Koin create this through the Android ViewModel machinery, so it is
    // kept across configuration changes of its owner.
    viewModel { IdentificationStartViewModel(get(), get()) }
}
