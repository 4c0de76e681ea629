package app.di21

import app.config3.OdpSettings
import app.device3.TokenProvider
import app.hitter.ui.HitterViewModel
import app.providers.LazyInitializer
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Qualifier of the scope that holds the hitter-flow definitions.
 */
val hitterScopeQualifier: StringQualifier = named("hitter_scope")

/**
 * Koin definitions of the hitter flow.
 */
val hitterModule: Module = module {
    // These definitions resolve only through a scope created with hitterScopeQualifier.
    scope(hitterScopeQualifier) {
        factory {
            HandlerEntry()
        }
        factory {
            // These two are resolved before the preferences
            val odpSettings = get<OdpSettings>()
            val tokenProvider = get<TokenProvider>()
            // Its first argument is resolved after odpSettings and tokenProvider, not in parameter
            // order.
            ChangePasswordViewModel(get(), tokenProvider, odpSettings)
        }
        factory {
            KoinStarter(get(), get(), get(), get(), get(), get())
        }
        // Unlike the factories, this instance is kept by its ViewModel owner.
        viewModel {
            HitterViewModel(get(), get(), get(), get(), get())
        }
    }
}

/**
 * Value created on first access by [LazyInitializer].
 */
val hitterLazyValue = lazy(LazyInitializer(1))
