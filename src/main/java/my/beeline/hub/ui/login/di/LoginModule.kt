/*
 * Registers the login screen's number lookup, use-case bundle and view model with Koin.
 */
package my.beeline.hub.ui.login.di

import my.beeline.hub.di.MyNumberClientModuleConst
import my.beeline.hub.ui.login.LoginViewModel
import my.beeline.hub.ui.login.domain.GetNumberUseCase
import my.beeline.hub.ui.login.domain.LoginUseCases
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

val loginModule = module {
    // Written by hand so the API service resolves by its name qualifier rather than by type alone.
    factory { GetNumberUseCase(get(named(MyNumberClientModuleConst.MyNumberApi))) }
    factoryOf(::LoginUseCases)
    viewModelOf(::LoginViewModel)
}
