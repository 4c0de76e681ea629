package newsdi

import app.news3.NewsPresenter
import com.arkivanov.decompose.ComponentContext
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import quavato.NewsViewModel
import ui.showcase.news.NewsDataSource

/**
 * Factory blocks of the showcase news definitions (registered by app.di.modules.ModuleInitializer):
 * each builds a new instance from the scope on every lookup.
 */
object NewsModuleDefinitions {

    /** Builds the NewsDataSource from the account data source and the translator. */
    class ObserverAdapter(arity: Int) : Lambda<NewsDataSource>(arity), Function2<Scope, ParametersHolder, NewsDataSource> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): NewsDataSource {
            return NewsDataSource(scope.get(), scope.get())
        }
    }

    /** Builds the news view model; its data source comes from ObserverAdapter's definition. */
    class NewsViewModelBlock(arity: Int) : Lambda<NewsViewModel>(arity), Function2<Scope, ParametersHolder, NewsViewModel> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): NewsViewModel {
            return NewsViewModel(scope.get(), scope.get(), scope.get(), scope.get())
        }
    }

    /** Builds the news presenter for the component context passed as the lookup's parameter. */
    class PaymentStepFactory(arity: Int) : Lambda<NewsPresenter>(arity), Function2<Scope, ParametersHolder, NewsPresenter> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): NewsPresenter {
            return NewsPresenter(parameters.get<ComponentContext>())
        }
    }
}
