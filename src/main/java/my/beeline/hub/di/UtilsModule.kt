package my.beeline.hub.di

import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.Router
import my.beeline.hub.network.BaseErrorHandler
import my.beeline.hub.session.SessionExpiredHolder
import my.beeline.hub.ui.common.base.DefaultExceptionHandler
import my.beeline.hub.ui.common.base.ExceptionHandler
import app.lifecycle3.ErrorReporter

import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.onOptions
import org.koin.dsl.module

val utilsModule = module {
    // A new handler is created on every request, and it is also bound as
    // ExceptionHandler, so injecting that interface returns this handler.
    factory { DefaultExceptionHandler(get<BaseErrorHandler>(),get<Router>(), get<LocalizationManager>(), get<SessionExpiredHolder>()) }.onOptions { bind<ExceptionHandler>(); bind<ErrorReporter>() }
}
