/*
 * Registers the showcase screen's dependency graph in Koin: it pulls in the per-feature showcase
 * modules, then declares the network APIs, data source, use cases, view models, agreement flow and
 * the tab component's holders. Most entries are factories, so every injection gets a new instance.
 * Singles are used for the state holder, store holder, catalog and refresh observers, the event
 * channel and the data source, so all consumers share those. Lookups happen only when an instance
 * is requested, so the order of declarations here does not affect resolution.
 */
package my.beeline.hub.ui.showcase.di

import my.beeline.hub.coredata.accountprefs.AccountHolder
import my.beeline.hub.showcase.ShowcaseRepository
import my.beeline.hub.showcase.models.services.ShowcaseCatalogStateObserver
import my.beeline.hub.ui.showcase.ShowcaseViewModel
import app.showcase.catalog.ServicesCatalogViewModel
import catalog.CatalogServicesUseCase
import my.beeline.hub.ui.showcase.domain.GetShowcaseCategoriesUseCase
import my.beeline.hub.ui.showcase.domain.RefreshBonusesUseCase
import my.beeline.hub.ui.showcase.domain.RefreshShowcaseUseCase
import my.beeline.hub.ui.showcase.domain.ShowcaseRefreshObserver
import my.beeline.hub.ui.showcase.domain.ShowcaseUseCases
import my.beeline.hub.ui.showcase.feature.channels.di.channelsShowcaseModule
import my.beeline.hub.ui.showcase.feature.credit.di.creditShowcaseModule
import my.beeline.hub.ui.showcase.feature.games.di.gamesShowcaseModule
import my.beeline.hub.ui.showcase.feature.hitter.di.hitterShowcaseModule
import my.beeline.hub.ui.showcase.feature.movies.di.moviesShowcaseModule
import my.beeline.hub.ui.showcase.feature.news.di.newsShowcaseModule
import my.beeline.hub.ui.showcase.feature.rewards.di.rewardsShowcaseModule
import my.beeline.hub.ui.showcase.feature.services.di.servicesShowcaseModule
import my.beeline.hub.ui.showcase.feature.shop.di.shopShowcaseModule
import my.beeline.hub.ui.showcase.feature.talroVo.di.sportShowcaseModule
import my.beeline.hub.ui.showcase.feature.stories.di.storiesShowcaseModule
import my.beeline.hub.ui.showcase.feature.topActions.di.topActionsShowcaseModule
import app.events.flow.BooleanEventSource
import app.events.flow.UnitEventChannel
import app.events.flow.UnitEventSource
import app.showcase.categories.AuthSessionHolder
import app.showcase.categories.CatalogObserverHolder
import app.showcase.categories.DataSourceHolder
import app.showcase.categories.ProfileHolder
import app.showcase.categories.ServiceHolder
import app.showcase.categories.ShowcaseCategoriesMapper
import app.showcase.categories.ShowcaseComponent as ShowcaseBlocks
import app.showcase.categories.ShowcaseDependencies
import app.showcase.categories.ShowcaseStateHolder
import app.showcase.categories.ShowcaseStoreHolder
import app.showcase.ui2.ShowcaseViewModel as ShowcaseViewModel2
import core.AnalyticsService
import app.talrovo.TalroVoViewModel
import beltelio.TalroVoFetcher
import beltelio.TalroVoHolder
import beltelio.TalroVoSource
import navigation.ShowcaseNavigator
import org.koin.dsl.bind
import showcase.HeaderComponentFactory
import showcase.ShowcaseComponent
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import serviceagreement.ServiceAgreementViewModel
import agreementdata.AgreementRepository
import agreementdata.OpenServiceListener
import app.services3.ServiceAgreementChecker
import data.agreement.AgreementLoader
import data.agreement.AgreementSaver
import app.datasource.AccountDataSource
import app.datasource.RoutingDataSource
import app.datasource.ShowcaseApi
import app.datasource.ShowcasePublicApi
import my.beeline.hub.di.Constants
import retrofit2.Retrofit
import settings.FavoriteSettingsViewModel
import showcase.favorites.TopActionsRepository

/**
 * A plain function object of type (Module) -> Unit, so it can be passed as moduleDeclaration;
 * Koin's module() calls invoke once on the new Module when showcaseModule is first initialised.
 */
object ShowcaseModuleDefinition : (Module) -> Unit {
    /**
     * includes makes the listed feature modules load together with this one, so their definitions
     * can be resolved alongside the ones below.
     */
    override fun invoke(module: Module) {
        // Feature modules
        module.includes(
            storiesShowcaseModule,
            channelsShowcaseModule,
            creditShowcaseModule,
            gamesShowcaseModule,
            hitterShowcaseModule,
            moviesShowcaseModule,
            newsShowcaseModule,
            rewardsShowcaseModule,
            servicesShowcaseModule,
            shopShowcaseModule,
            topActionsShowcaseModule,
            sportShowcaseModule,
        )

        // The showcase API of its use cases, on the app's api-result Retrofit
        module.single { get<Retrofit>(Constants.RetrofitType.REQUEST_RETROFIT).create(ShowcaseApi::class.java) }
        // Both API interfaces come from the same qualified Retrofit instance, so they share its
        // base URL and converters; each is created once and reused.
        module.single { get<Retrofit>(Constants.RetrofitType.REQUEST_RETROFIT).create(ShowcasePublicApi::class.java) }
        // Registered under the AccountDataSource interface, so consumers asking for that type get
        // this single RoutingDataSource, built from four graph-resolved dependencies.
        module.single<AccountDataSource> { RoutingDataSource(get(), get(), get(), get()) }

        // Use cases
        module.factoryOf(::RefreshShowcaseUseCase)
        module.factoryOf(::RefreshBonusesUseCase)
        module.factory {
            // Spelling out the two types pins exactly which definitions feed this use case instead
            // of relying on constructor inference.
            GetShowcaseCategoriesUseCase(
                get<ShowcaseRepository>(),
                get<AccountHolder>(),
            )
        }
        module.factoryOf(::ShowcaseUseCases)
        // Single, so every consumer observes the same catalog state object.
        module.singleOf(::ShowcaseCatalogStateObserver)
        // bind registers the same instance under BooleanEventSource as well, so both lookups
        // return one object.
        module.singleOf(::ShowcaseRefreshObserver).bind<BooleanEventSource>() // the tab root's refresh (DataSourceHolder) reaches the blocks

        // ViewModel
        module.factoryOf(::ShowcaseViewModel)
        // The services catalogue sheet's view model (DefaultShopComponent injects it)
        module.factoryOf(::CatalogServicesUseCase)
        module.factoryOf(::ServicesCatalogViewModel)
        module.factoryOf(::ServiceAgreementChecker) // its agreement check on a service's tap (OnClickSuspend)
        // The favourites settings (DefaultEditTopActionsComponent passes its initial favourites)
        module.factoryOf(::TopActionsRepository)
        // The first constructor argument comes from the parameters supplied at injection time, so
        // a request without parametersOf fails; the other five are resolved from the graph.
        module.factory { params -> FavoriteSettingsViewModel(params.get(), get(), get(), get(), get(), get()) }
        // The partners' agreement (PartnersAgreementPresenter injects it)
        module.factoryOf(::ServiceAgreementViewModel)
        module.factoryOf(::AgreementLoader)
        module.factoryOf(::AgreementSaver)
        // Any request for AgreementRepository.AgreementListener receives a new OpenServiceListener
        // wrapping one resolved dependency.
        module.factory<AgreementRepository.AgreementListener> { OpenServiceListener(get()) }
        module.factoryOf(::AgreementRepository)

        // ShowcaseFragment's component (showcase.DefaultShowcaseComponent) and its view model's parts.
        module.factory<ShowcaseComponent.Factory> { HeaderComponentFactory(get(), get()) }
        // A constructor reference to the nested factory class, with its parameters resolved from
        // the graph.
        module.factoryOf(ShowcaseViewModel2::ShowcaseViewModelFactory)
        // Single, so the state and store holders below keep one shared state for the container's
        // lifetime.
        module.singleOf(::ShowcaseStateHolder)
        module.singleOf(::ShowcaseStoreHolder)
        module.factoryOf(::ShowcaseDependencies)
        // Each request builds six new holders, each wrapping one resolved dependency, and bundles
        // them into one ShowcaseBlocks.
        module.factory { ShowcaseBlocks(ServiceHolder(get()), AuthSessionHolder(get()), DataSourceHolder(get()), ProfileHolder(get()), ShowcaseCategoriesMapper(get()), CatalogObserverHolder(get())) }
        // One channel registered under both types, so emitters on UnitEventChannel and collectors
        // via UnitEventSource share the same instance.
        module.single { UnitEventChannel() }.bind<UnitEventSource>()
        // The anonymous object overrides nothing, so every navigator call runs the interface's
        // default bodies.
        module.factory<ShowcaseNavigator> { object : ShowcaseNavigator {} }
        // TalroVo view model, holder, fetcher and source are factories, so each injection creates
        // a fresh chain.
        module.factoryOf(::TalroVoViewModel)
        module.factoryOf(::TalroVoHolder)
        module.factoryOf(::TalroVoFetcher)
        module.factoryOf(::TalroVoSource)
        // Also a factory, so every consumer gets its own AnalyticsService.
        module.factoryOf(::AnalyticsService)
    }
}
