/*
 * Each Koin definition of the news feed module is written as a named Function2 class, so the
 * module body can register instances. Every invoke ignores its ParametersHolder and resolves each
 * constructor argument from the scope by type. Each of those types must therefore be bound in the
 * scope.
 */
package feature.newsfeed

import app.news.NewsRepository
import changesim.StatusLoader
import kotlin.jvm.internal.Lambda
import newsfeed.StateHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definitions of [NewsFeedModule] as classes, for the module body that registers them one by one
 * (app.di10.ModuleConfigurator). Each builds what the matching lambda there builds.
 */
object NewsFeedWebViewFactories {

    class WebViewStoreProvider(arity: Int) : Lambda<StateHolder.Factory>(arity), Function2<Scope, ParametersHolder, StateHolder.Factory> {
        override fun invoke(p1: Scope, p2: ParametersHolder): StateHolder.Factory = StateHolder.Factory(p1.get())
    }

    class ComponentCreator(arity: Int) : Lambda<DefaultNewsFeedComponent>(arity),
        Function2<Scope, ParametersHolder, DefaultNewsFeedComponent> {
        /**
         * Three get() calls take their types from the constructor parameters in order.
         */
        override fun invoke(p1: Scope, p2: ParametersHolder): DefaultNewsFeedComponent =
            DefaultNewsFeedComponent(p1.get(), p1.get(), p1.get())
    }

    class WebViewComponentCreator(arity: Int) : Lambda<DefaultNewsFeedWebViewComponent>(arity),
        Function2<Scope, ParametersHolder, DefaultNewsFeedWebViewComponent> {
        /**
         * The back callback is requested as the function type () -> Unit, so the scope must hold a
         * definition of exactly that type.
         */
        override fun invoke(p1: Scope, p2: ParametersHolder): DefaultNewsFeedWebViewComponent =
            DefaultNewsFeedWebViewComponent(p1.get(), p1.get(), p1.get<() -> Unit>(), p1.get())
    }

    class ApiFactory(arity: Int) : Lambda<NewsRepository>(arity), Function2<Scope, ParametersHolder, NewsRepository> {
        override fun invoke(p1: Scope, p2: ParametersHolder): NewsRepository = NewsRepository(p1.get())
    }

    class RepositoryProvider(arity: Int) : Lambda<StatusLoader>(arity), Function2<Scope, ParametersHolder, StatusLoader> {
        override fun invoke(p1: Scope, p2: ParametersHolder): StatusLoader = StatusLoader(p1.get())
    }
}
