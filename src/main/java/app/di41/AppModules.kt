/*
 * Registers Koin factories for a web view repository, a movies interactor and a movies view model,
 * so each injection builds a new instance. Dependencies are resolved from the Koin graph when an
 * instance is created.
 */
package app.di41

import app.account.AccountInfo2
import com.arkivanov.decompose.ComponentContext
import app.device3.TokenProvider
import localization.Translator
import app.movies.MoviesViewModel
import app.movies2.MoviesInteractor
import app.webview.WebViewRepository
import my.beeline.hub.data.briretec.BriretecRepository
import org.koin.dsl.module

object AppModules {
    val module = module {
        factory {
            WebViewRepository(get<ComponentContext>())
        }
        factory {
            MoviesInteractor(
                get<AccountInfo2>(),
                get<BriretecRepository>(),
                get<Translator>(),
                get<TokenProvider>(),
            )
        }

        // Each untyped get() takes its type from the matching MoviesViewModel constructor
        // parameter, so changing that constructor changes what is looked up here.
        factory {
            MoviesViewModel(
                get(),
                get(),
                get(),
                get(),
            )
        }

    }

}
