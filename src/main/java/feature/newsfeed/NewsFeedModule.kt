/*
 * Wires the news feed into Koin. The chain runs from a qualified Retrofit to NewsApi, then
 * NewsRepository, then StatusLoader, and finally the NewsFeedDependencies bundle used by both the
 * component factory and DefaultNewsFeedComponent. The qualified Retrofit, NewsApi and
 * AnalyticsTrackerHolder are singletons, so the API and analytics holder are shared across every
 * feed and web view instance. All other definitions are factories that build a fresh object per
 * get(). The web view component can only be resolved when NewsFeedWebViewArgs and a () -> Unit
 * callback are available to Koin.
 */
package feature.newsfeed

import app.analytics2.AnalyticsTrackerHolder
import my.beeline.hub.feature.error.api.ErrorComponent
import navigation4.Router
import app.news.NewsApi
import app.news.NewsRepository
import changesim.StatusLoader
import com.arkivanov.decompose.ComponentContext
import my.beeline.hub.localization.LocaleProvider
import localization.Translator
import my.beeline.hub.feature.newsfeed.domain.NewsFeedWebViewArgs
import newsfeed.NewsFeedComponent
import newsfeed.NewsFeedViewModel
import newsfeed.StateHolder
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.di27.CardsDefinition
import app.screens3.ScreenNavigator
import retrofit2.Retrofit

object NewsFeedModule {

    val koinModule = module {
        factory<NewsFeedComponent.Factory> {
            NewsFeedComponentFactory(
                get<NewsFeedViewModel.NewsFeedDependencies>(),
                get<ErrorComponent.Factory>(),
            )
        }

        factory {
            NewsFeedWebViewComponentFactory(get<StateHolder.Factory>())
        }

        factory {
            NewsRepository(api = get<NewsApi>())
        }

        // The news feed is served by the partners host (the first commit's R8 body, ModuleConfigurator kind 6).
        single(named("NewsFeedRetrofit")) { CardsDefinition(2)(this, it) as Retrofit }
        // NewsApi is created from the Retrofit qualified as NewsFeedRetrofit rather than from an
        // unqualified Retrofit.
        single { get<Retrofit>(named("NewsFeedRetrofit")).create(NewsApi::class.java) }

        single { AnalyticsTrackerHolder(get<ScreenNavigator>()) }

        factory { StateHolder.Factory(get<AnalyticsTrackerHolder>()) }

        // The repository slot is filled with the StatusLoader from the last definition, and the
        // resource provider with a Translator.
        factory {
            NewsFeedViewModel.NewsFeedDependencies(
                repository = get<StatusLoader>(),
                resourceProvider = get<Translator>(),
                analytics = get<AnalyticsTrackerHolder>(),
                router = get<Router>(),
                localeProvider = get<LocaleProvider>(),
            )
        }

        factory {
            val componentContext = get<ComponentContext>()
            val dependencies = get<NewsFeedViewModel.NewsFeedDependencies>()
            val errorFactory = get<ErrorComponent.Factory>()
            DefaultNewsFeedComponent(
                componentContext = componentContext,
                dependencies = dependencies,
                errorComponentFactory = errorFactory,
            )
        }

        factory {
            DefaultNewsFeedWebViewComponent(
                componentContext = get<ComponentContext>(),
                args = get<NewsFeedWebViewArgs>(),
                onBack = get<() -> Unit>(),
                factory = get<StateHolder.Factory>(),
            )
        }

        // Pages through the NewsRepository bound above (the NewsPager it implements).
        factory {
            StatusLoader(get<NewsRepository>())
        }
    }

    /**
     * lazy builds this list on first access and returns that same single-element list afterwards.
     */
    val modules by lazy { listOf(koinModule) }

}
