package my.beeline.hub.ui.login.di

import my.beeline.hub.ui.login.LoginViewModel
import my.beeline.hub.ui.login.domain.GetNumberUseCase
import my.beeline.hub.ui.login.domain.LoginUseCases
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/**
 * Use cases are registered with factoryOf, so every injection gets a new instance, and the view
 * model is scoped to its owner by viewModelOf.
 */
val loginModule = module {
    factoryOf(::GetNumberUseCase)
    factoryOf(::LoginUseCases)
    viewModelOf(::LoginViewModel)
}
