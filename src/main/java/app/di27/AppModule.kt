/*
 * Registers a fixed set of application types in a Koin module as singletons keyed to the root
 * scope, and lets debugMode choose between two sets of definitions for five of them. The
 * file-level opt-in to KoinInternalApi lets it call low-level Koin registration APIs such as
 * BeanDefinition, SingleInstanceFactory and Module.indexPrimaryType directly. invoke runs straight
 * through. Each step builds a BeanDefinition that pairs a type with its definition object, then
 * either indexes it through a SingleInstanceFactory or passes it, with the module, to
 * CrashReportingHelper.registerCallback. The only state is debugMode, read once per call to pick a
 * branch, so one invoke registers 44 definitions: 5 from the branch and 39 shared ones.
 */
@file:OptIn(KoinInternalApi::class)

package app.di27

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.named
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.instance.SingleInstanceFactory
import app.superpower.ui.AccountDefinition
import app.di52.AnalyticsDefinitionC
import analytics.AnalyticsDefinitionD
import app.di51.ApiClientDefinitionA
import app.di51.ApiClientDefinitionB
import app.di51.ApiClientDefinitionC
import app.di51.ApiClientDefinitionD
import api.ApiClientDefinitionE
import app.di.modules.AppDefinitions
import app.di.modules.AuthDefinitions
import app.di.modules.ConfigRepositoryDefinition
import app.di.modules.DataCollectionDefinition
import app.di.modules.FactoryFunction1
import app.di.modules.ModuleBindingP1
import app.di.modules.ModuleBindingT2
import app.di.modules.ServiceDefinition as BindingServiceDefinition
import app.alnevia.ModuleOptionsA
import app.alnevia.PricePlanCatalogDefinition
import app.alnevia.ServiceDefinitionG
import app.resolve.ConfigProviderE
import app.tasks.CrashReportingHelper
import app.di4.DefinitionLambdas
import app.di.modules2.DefinitionDispatcher
import app.otp.DiModuleLambda
import app.di.definitions.DataModuleDefinition
import network.NetworkDefinitions
import network.ServiceDefinition
import network.ServiceDefinitions
import app.lambdas.ParserDefinitionA
import app.mobileid.di.DefinitionLambda
import app.di18.DefinitionFactory
import app.di27.StorageDefinitions
import playback.TrackQueueManager
import referral.ReferralRepository
import app.ui2.ModuleRegistrar
import app.coroutines2.ModuleScopeOptions
import screens.Clock
import screens.ProfileRepository
import screens.ScreenDefinitionB
import screens.ScreenDefinitionC
import screens.ScreenDefinitionD
import screens.ScreenDefinitionE
import screens.ScreenDefinitionF
import app.di15.HttpDefinitionB
import services.ServiceDefinitions as CoreServiceDefinitions
import welvaro.NewSettingsDefinition
import app.di13.ModuleDefinition
import di.modules3.CacheDefinitionA
import app.domain.repository.AlbumPageSource
import app.domain.repository.ArtistPageSource
import androidx.media3.datasource.cache.Cache
import app.domain.repository.CountSource
import app.domain.repository.Dao
import app.domain.repository.DatabaseReader
import app.domain.repository.EmptyTag
import app.domain.repository.EventDefinitionO
import app.domain.repository.EventDefinitionP
import app.domain.repository.EventDefinitionQ
import app.domain.repository.GenrePageSource
import app.domain.repository.OfflineSource
import app.domain.repository.PlaylistPageSource
import app.domain.repository.Refresher
import app.domain.repository.RouteDefinitionK
import app.domain.repository.SearchResultSource
import app.domain.repository.TrackCache
import app.domain.repository.TrackPageSource
import app.domain.repository.TrackRepository
import app.domain.repository.TrackSearchSource
import app.domain.repository.TracksRepositoryProxy
import app.auth.session.DatabaseFactory
import app.auth.session.LazyProvider
import app.domain.api.Counter
import app.domain.api.PlayerListener
import app.domain.api.PlaylistObserver
import app.domain.api.ViewDefinitionA
import app.domain.api.ViewDefinitionB
import app.domain.api.ViewDefinitionD
import app.domain.api.ViewDefinitionE
import app.domain.api.ViewDefinitionI
import app.domain.api.ViewDefinitionJ
import app.domain.api.ViewDefinitionK
import app.domain.api.ViewDefinitionM

// Registers the module's singleton definitions; the first group depends on debugMode.
class AppModule(@JvmField val debugMode: Boolean) : (Module) -> Unit {

    /**
     * Runs once per module passed in. It registers a fixed list of types, each built with the same
     * arguments apart from the type and its definition object, and each marked Kind.Singleton.
     */
    override fun invoke(module: Module) {
        // debugMode is fixed when the instance is built, so every invoke on the same AppModule
        // takes the same branch. Both branches register the same five types: ConfigProviderE,
        // Refresher, LazyProvider, DatabaseFactory and SearchResultSource. Only the definition
        // objects and the order of the last two differ, and the shared group below is registered
        // the same way in either case.
        if (debugMode) {
            // The arguments are, in order: the scope qualifier named("_root_"), which is Koin's
            // root scope; the primary type used as the lookup key; a null qualifier, so the type
            // alone identifies the binding; the definition object Koin calls to create the
            // instance; and Kind.Singleton. Every bean below repeats this pattern.
            val configProviderBean =
                BeanDefinition(named("_root_"), ConfigProviderE::class, null,
                    ModuleDefinition(3),
                    Kind.Singleton)
            // SingleInstanceFactory builds the instance on first resolution and returns that same
            // object afterwards, so no definition runs during invoke. indexPrimaryType only files
            // the factory under a key made from the type, the null qualifier and the root scope.
            module.indexPrimaryType(SingleInstanceFactory(configProviderBean))
            // ConfigRepositoryDefinition appears again with 3 for ScreenDefinitionE in the shared
            // group. The number is the only difference between the two definition objects passed,
            // so changing it here does not affect that other binding.
            val refresherBean =
                BeanDefinition(named("_root_"), Refresher::class, null,
                    ConfigRepositoryDefinition(4),
                    Kind.Singleton)
            module.indexPrimaryType(SingleInstanceFactory(refresherBean))
            // FactoryFunction1 takes 6 here and 5 for ReferralRepository below. ModuleBindingP1
            // takes 5 for SearchResultSource in this branch and 4 for RouteDefinitionK later. A
            // definition class alone therefore does not identify a binding; keep each number
            // paired with its type when editing.
            val lazyProviderBean =
                BeanDefinition(named("_root_"), LazyProvider::class, null,
                    FactoryFunction1(6),
                    Kind.Singleton)
            module.indexPrimaryType(SingleInstanceFactory(lazyProviderBean))
            // StorageDefinitions takes 2 here for DatabaseFactory, while the other branch passes
            // StorageDefinitions(1) for Refresher instead.
            val databaseFactoryBean =
                BeanDefinition(named("_root_"), DatabaseFactory::class, null,
                    StorageDefinitions(2),
                    Kind.Singleton)
            module.indexPrimaryType(SingleInstanceFactory(databaseFactoryBean))
            // SearchResultSource is the last definition in the debug branch. That is why it goes
            // through CrashReportingHelper.registerCallback instead of the module.indexPrimaryType(SingleInstanceFactory(...,
            // 0)) call used for the others.
            val searchResultSourceBean =
                BeanDefinition(named("_root_"), SearchResultSource::class, null,
                    ModuleBindingP1(5),
                    Kind.Singleton)
            // The final definition of each group is handed over together with the module, rather
            // than wrapped in a SingleInstanceFactory. Keep this call on whichever definition is last if the list
            // is reordered.
            CrashReportingHelper.registerCallback(searchResultSourceBean, module)
        } else {
            // For ConfigProviderE the definition class changes from ModuleDefinition to
            // DefinitionLambdas, but the argument 3 stays the same.
            val configProviderBean =
                BeanDefinition(named("_root_"), ConfigProviderE::class, null,
                    DefinitionLambdas(3),
                    Kind.Singleton)
            module.indexPrimaryType(SingleInstanceFactory(configProviderBean))
            val refresherBean =
                BeanDefinition(named("_root_"), Refresher::class, null,
                    StorageDefinitions(1),
                    Kind.Singleton)
            module.indexPrimaryType(SingleInstanceFactory(refresherBean))
            // LazyProviderDefinition takes two ints, 2 and 0, as DatabaseFactoryDefinition,
            // TracksRepositoryProxyDefinition and TrackCacheDefinition do further down. None of
            // these four is imported, so each name resolves from this package, app.di27.
            val lazyProviderBean =
                BeanDefinition(named("_root_"), LazyProvider::class, null,
                    LazyProviderDefinition(2, 0),
                    Kind.Singleton)
            module.indexPrimaryType(SingleInstanceFactory(lazyProviderBean))
            // SearchResultSource comes fourth here and is indexed through SingleInstanceFactory
            // like its neighbours. In the debug branch it comes last and goes to the helper
            // instead.
            val searchResultSourceBean =
                BeanDefinition(named("_root_"), SearchResultSource::class, null,
                    ServiceDefinitionG(4),
                    Kind.Singleton)
            module.indexPrimaryType(SingleInstanceFactory(searchResultSourceBean))
            // DatabaseFactory is last in this branch. It swaps places with SearchResultSource
            // compared with the debug branch, so which of the two types goes through
            // CrashReportingHelper depends on debugMode.
            val databaseFactoryBean =
                BeanDefinition(named("_root_"), DatabaseFactory::class, null,
                    DatabaseFactoryDefinition(2, 0),
                    Kind.Singleton)
            // As in the debug branch, this bean is not wrapped in a SingleInstanceFactory here.
            // How it is indexed is left to CrashReportingHelper.registerCallback, which receives
            // both the definition and the module.
            CrashReportingHelper.registerCallback(databaseFactoryBean, module)
        }

        // Every definition from here on is registered whatever debugMode is: 39 in all.
        // Thirty-seven go through indexPrimaryType, and two, TrackCache and DatabaseReader, go
        // through CrashReportingHelper.registerCallback.
        val eventDefinitionPBean =
            BeanDefinition(named("_root_"), EventDefinitionP::class, null,
                HttpDefinitionB(2),
                Kind.Singleton)
        module.indexPrimaryType(SingleInstanceFactory(eventDefinitionPBean))
        // Cache is the androidx media3 datasource cache interface. As a root-scope singleton,
        // every consumer resolving Cache gets the same shared instance once it has been created.
        val cacheBean =
            BeanDefinition(named("_root_"), Cache::class, null,
                CacheDefinitionA(1),
                Kind.Singleton)
        module.indexPrimaryType(SingleInstanceFactory(cacheBean))
        // CoreServiceDefinitions is the alias for services.ServiceDefinitions. It is separate from
        // network.ServiceDefinitions, used for TrackQueueManager, and from the
        // BindingServiceDefinition alias used for ArtistPageSource. Like several classes here, it
        // takes a byte 0 before its int.
        val trackRepositoryBean =
            BeanDefinition(named("_root_"), TrackRepository::class, null,
                CoreServiceDefinitions(0.toByte(), 3),
                Kind.Singleton)
        module.indexPrimaryType(SingleInstanceFactory(trackRepositoryBean))
        val trackPageSourceBean =
            BeanDefinition(named("_root_"), TrackPageSource::class, null,
                ParserDefinitionA(2),
                Kind.Singleton)
        module.indexPrimaryType(SingleInstanceFactory(trackPageSourceBean))
        // DaoDefinition, like ScreenDefinitionCFactory and ScreenDefinitionDFactory, is not
        // imported and so comes from this package. Its only argument is 0.
        val daoBean =
            BeanDefinition(named("_root_"), Dao::class, null,
                DaoDefinition(0),
                Kind.Singleton)
        module.indexPrimaryType(SingleInstanceFactory(daoBean))
        val albumPageSourceBean =
            BeanDefinition(named("_root_"), AlbumPageSource::class, null,
                AuthDefinitions(0.toByte(), 2),
                Kind.Singleton)
        module.indexPrimaryType(SingleInstanceFactory(albumPageSourceBean))
        val playlistPageSourceBean =
            BeanDefinition(named("_root_"), PlaylistPageSource::class, null,
                ModuleRegistrar(1),
                Kind.Singleton)
        module.indexPrimaryType(SingleInstanceFactory(playlistPageSourceBean))
        val countSourceBean =
            BeanDefinition(named("_root_"), CountSource::class, null,
                ApiClientDefinitionC(2),
                Kind.Singleton)
        module.indexPrimaryType(SingleInstanceFactory(countSourceBean))
        val genrePageSourceBean =
            BeanDefinition(named("_root_"), GenrePageSource::class, null,
                DataCollectionDefinition(1),
                Kind.Singleton)
        module.indexPrimaryType(SingleInstanceFactory(genrePageSourceBean))
        val artistPageSourceBean =
            BeanDefinition(named("_root_"), ArtistPageSource::class, null,
                BindingServiceDefinition(0.toByte(), 2),
                Kind.Singleton)
        module.indexPrimaryType(SingleInstanceFactory(artistPageSourceBean))
        val eventDefinitionOBean =
            BeanDefinition(named("_root_"), EventDefinitionO::class, null,
                ModuleBindingT2(2),
                Kind.Singleton)
        module.indexPrimaryType(SingleInstanceFactory(eventDefinitionOBean))
        val eventDefinitionQBean =
            BeanDefinition(named("_root_"), EventDefinitionQ::class, null,
                DataModuleDefinition(2),
                Kind.Singleton)
        module.indexPrimaryType(SingleInstanceFactory(eventDefinitionQBean))
        val offlineSourceBean =
            BeanDefinition(named("_root_"), OfflineSource::class, null,
                NetworkDefinitions(1),
                Kind.Singleton)
        module.indexPrimaryType(SingleInstanceFactory(offlineSourceBean))
        // ServiceDefinitions here and ServiceDefinition on the next entry both come from the
        // network package. They are different classes, even though their names differ by one
        // letter and both receive 1.
        val trackQueueManagerBean =
            BeanDefinition(named("_root_"), TrackQueueManager::class, null,
                ServiceDefinitions(1),
                Kind.Singleton)
        module.indexPrimaryType(SingleInstanceFactory(trackQueueManagerBean))
        val trackSearchSourceBean =
            BeanDefinition(named("_root_"), TrackSearchSource::class, null,
                ServiceDefinition(1),
                Kind.Singleton)
        module.indexPrimaryType(SingleInstanceFactory(trackSearchSourceBean))
        val screenDefinitionEBean =
            BeanDefinition(named("_root_"), ScreenDefinitionE::class, null,
                ConfigRepositoryDefinition(3),
                Kind.Singleton)
        module.indexPrimaryType(SingleInstanceFactory(screenDefinitionEBean))
        val referralRepositoryBean =
            BeanDefinition(named("_root_"), ReferralRepository::class, null,
                FactoryFunction1(5),
                Kind.Singleton)
        module.indexPrimaryType(SingleInstanceFactory(referralRepositoryBean))
        val routeDefinitionKBean =
            BeanDefinition(named("_root_"), RouteDefinitionK::class, null,
                ModuleBindingP1(4),
                Kind.Singleton)
        module.indexPrimaryType(SingleInstanceFactory(routeDefinitionKBean))
        // TracksRepositoryProxy and TrackCache, the entry right after it, both use two-int
        // definitions from this package with the same 2 and 0. Only the definition class tells
        // them apart.
        val tracksRepositoryProxyBean =
            BeanDefinition(named("_root_"), TracksRepositoryProxy::class, null,
                TracksRepositoryProxyDefinition(2, 0),
                Kind.Singleton)
        module.indexPrimaryType(SingleInstanceFactory(tracksRepositoryProxyBean))
        val trackCacheBean =
            BeanDefinition(named("_root_"), TrackCache::class, null,
                TrackCacheDefinition(2, 0),
                Kind.Singleton)
        // TrackCache goes to CrashReportingHelper.registerCallback with the module even though it
        // is not the last entry. ScreenDefinitionF and everything after it go back to
        // indexPrimaryType. Moving this entry does not change which path it takes; only switching
        // the call does.
        CrashReportingHelper.registerCallback(trackCacheBean, module)
        val screenDefinitionFBean =
            BeanDefinition(named("_root_"), ScreenDefinitionF::class, null,
                AppDefinitions(5),
                Kind.Singleton)
        module.indexPrimaryType(SingleInstanceFactory(screenDefinitionFBean))
        val profileRepositoryBean =
            BeanDefinition(named("_root_"), ProfileRepository::class, null,
                NewSettingsDefinition(3),
                Kind.Singleton)
        module.indexPrimaryType(SingleInstanceFactory(profileRepositoryBean))
        val clockBean =
            BeanDefinition(named("_root_"), Clock::class, null,
                ModuleScopeOptions(1),
                Kind.Singleton)
        module.indexPrimaryType(SingleInstanceFactory(clockBean))
        val screenDefinitionBBean =
            BeanDefinition(named("_root_"), ScreenDefinitionB::class, null,
                AccountDefinition(2),
                Kind.Singleton)
        module.indexPrimaryType(SingleInstanceFactory(screenDefinitionBBean))
        // ScreenDefinitionC and ScreenDefinitionD use factory classes from this package, each with
        // 0. The other screen types use imported definition classes with nonzero numbers.
        val screenDefinitionCBean =
            BeanDefinition(named("_root_"), ScreenDefinitionC::class, null,
                ScreenDefinitionCFactory(0),
                Kind.Singleton)
        module.indexPrimaryType(SingleInstanceFactory(screenDefinitionCBean))
        val screenDefinitionDBean =
            BeanDefinition(named("_root_"), ScreenDefinitionD::class, null,
                ScreenDefinitionDFactory(0),
                Kind.Singleton)
        module.indexPrimaryType(SingleInstanceFactory(screenDefinitionDBean))
        val viewDefinitionABean =
            BeanDefinition(named("_root_"), ViewDefinitionA::class, null,
                DefinitionDispatcher(4),
                Kind.Singleton)
        module.indexPrimaryType(SingleInstanceFactory(viewDefinitionABean))
        val viewDefinitionBBean =
            BeanDefinition(named("_root_"), ViewDefinitionB::class, null,
                PricePlanCatalogDefinition(4),
                Kind.Singleton)
        module.indexPrimaryType(SingleInstanceFactory(viewDefinitionBBean))
        // Counter is bound with ModuleOptionsA(4). Three definition classes in a row,
        // DefinitionDispatcher, PricePlanCatalogDefinition and ModuleOptionsA, all receive 4 but
        // come from different packages.
        val counterBean =
            BeanDefinition(named("_root_"), Counter::class, null,
                ModuleOptionsA(4),
                Kind.Singleton)
        module.indexPrimaryType(SingleInstanceFactory(counterBean))
        val viewDefinitionDBean =
            BeanDefinition(named("_root_"), ViewDefinitionD::class, null,
                AnalyticsDefinitionC(3),
                Kind.Singleton)
        module.indexPrimaryType(SingleInstanceFactory(viewDefinitionDBean))
        val emptyTagBean =
            BeanDefinition(named("_root_"), EmptyTag::class, null,
                AnalyticsDefinitionD(0.toByte(), 2),
                Kind.Singleton)
        module.indexPrimaryType(SingleInstanceFactory(emptyTagBean))
        // DefinitionFactory is one of the byte-first definitions, with 3 as its int.
        // CoreServiceDefinitions is the only other one here that uses 3.
        val viewDefinitionEBean =
            BeanDefinition(named("_root_"), ViewDefinitionE::class, null,
                DefinitionFactory(0.toByte(), 3),
                Kind.Singleton)
        module.indexPrimaryType(SingleInstanceFactory(viewDefinitionEBean))
        val playerListenerBean =
            BeanDefinition(named("_root_"), PlayerListener::class, null,
                DefinitionLambda(1),
                Kind.Singleton)
        module.indexPrimaryType(SingleInstanceFactory(playerListenerBean))
        val viewDefinitionIBean =
            BeanDefinition(named("_root_"), ViewDefinitionI::class, null,
                ApiClientDefinitionA(2),
                Kind.Singleton)
        module.indexPrimaryType(SingleInstanceFactory(viewDefinitionIBean))
        val viewDefinitionJBean =
            BeanDefinition(named("_root_"), ViewDefinitionJ::class, null,
                ApiClientDefinitionB(2),
                Kind.Singleton)
        module.indexPrimaryType(SingleInstanceFactory(viewDefinitionJBean))
        // ApiClientDefinitionA, B and C take one int. D takes a byte 0 first, and E comes from the
        // api package rather than app.di51. C is used earlier for CountSource.
        val viewDefinitionKBean =
            BeanDefinition(named("_root_"), ViewDefinitionK::class, null,
                ApiClientDefinitionD(0.toByte(), 2),
                Kind.Singleton)
        module.indexPrimaryType(SingleInstanceFactory(viewDefinitionKBean))
        val viewDefinitionMBean =
            BeanDefinition(named("_root_"), ViewDefinitionM::class, null,
                ApiClientDefinitionE(2),
                Kind.Singleton)
        module.indexPrimaryType(SingleInstanceFactory(viewDefinitionMBean))
        val playlistObserverBean =
            BeanDefinition(named("_root_"), PlaylistObserver::class, null,
                DiModuleLambda(0.toByte(), 2),
                Kind.Singleton)
        module.indexPrimaryType(SingleInstanceFactory(playlistObserverBean))
        // DatabaseReaderDefinition is the only byte-first definition whose int is 0 rather than 2
        // or 3. It is not imported, so it resolves from this package.
        val databaseReaderBean =
            BeanDefinition(named("_root_"), DatabaseReader::class, null,
                DatabaseReaderDefinition(0.toByte(), 0),
                Kind.Singleton)
        // The last registration of invoke goes through the helper, as the last entry of each
        // debugMode branch does. After this call invoke returns and does not touch the module
        // again.
        CrashReportingHelper.registerCallback(databaseReaderBean, module)
    }
}
