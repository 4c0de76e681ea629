package app.di27

import app.superpower.ui.AccountDefinition
import analytics.AnalyticsDefinitionC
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
class AppModule(@JvmField val debugMode: Boolean) : (YI.a_2) -> Unit {

    /**
     * Runs once per module passed in. It registers a fixed list of types, each built with the same
     * arguments apart from the type and its definition object, and each marked VI.c_2.Singleton.
     */
    override fun invoke(module: YI.a_2) {
        // Both branches register the same five types: ConfigProviderE, Refresher, LazyProvider,
        // DatabaseFactory and SearchResultSource. Only the definition object behind each type and
        // the order of registration change with debugMode. A type added to one branch must also be
        // added to the other, or it will exist in only one mode.
        if (debugMode) {
            // In debug mode ConfigProviderE is built from ModuleDefinition(3) rather than
            // DefinitionLambdas(3). The integer passed to each definition class is kept exactly as
            // written here.
            val configProviderBean =
                VI.a_2(cJ.b_2.e, ConfigProviderE::class, null,
                    ModuleDefinition(3),
                    VI.c_2.Singleton)
            module.b(WI.e_2(configProviderBean, 0))
            val refresherBean =
                VI.a_2(cJ.b_2.e, Refresher::class, null,
                    ConfigRepositoryDefinition(4),
                    VI.c_2.Singleton)
            module.b(WI.e_2(refresherBean, 0))
            val lazyProviderBean =
                VI.a_2(cJ.b_2.e, LazyProvider::class, null,
                    FactoryFunction1(6),
                    VI.c_2.Singleton)
            module.b(WI.e_2(lazyProviderBean, 0))
            // DatabaseFactory comes fourth in this branch but last in the other branch, so the
            // order of registration is not the same in both modes.
            val databaseFactoryBean =
                VI.a_2(cJ.b_2.e, DatabaseFactory::class, null,
                    StorageDefinitions(2),
                    VI.c_2.Singleton)
            module.b(WI.e_2(databaseFactoryBean, 0))
            // SearchResultSource is the last definition in the debug branch. That is why it goes
            // through CrashReportingHelper.registerCallback instead of the module.b(WI.e_2(...,
            // 0)) call used for the others.
            val searchResultSourceBean =
                VI.a_2(cJ.b_2.e, SearchResultSource::class, null,
                    ModuleBindingP1(5),
                    VI.c_2.Singleton)
            // The final definition of each group is handed over together with the module, rather
            // than wrapped by WI.e_2. Keep this call on whichever definition is last if the list
            // is reordered.
            CrashReportingHelper.registerCallback(searchResultSourceBean, module)
        } else {
            // Non-debug branch. It covers the same types as the debug branch, but they are built
            // from different definition objects. For example, LazyProvider uses
            // LazyProviderDefinition(2, 0) here instead of FactoryFunction1(6).
            val configProviderBean =
                VI.a_2(cJ.b_2.e, ConfigProviderE::class, null,
                    DefinitionLambdas(3),
                    VI.c_2.Singleton)
            module.b(WI.e_2(configProviderBean, 0))
            val refresherBean =
                VI.a_2(cJ.b_2.e, Refresher::class, null,
                    StorageDefinitions(1),
                    VI.c_2.Singleton)
            module.b(WI.e_2(refresherBean, 0))
            val lazyProviderBean =
                VI.a_2(cJ.b_2.e, LazyProvider::class, null,
                    LazyProviderDefinition(2, 0),
                    VI.c_2.Singleton)
            module.b(WI.e_2(lazyProviderBean, 0))
            // Here SearchResultSource is registered normally, because DatabaseFactory is the one
            // that closes this branch.
            val searchResultSourceBean =
                VI.a_2(cJ.b_2.e, SearchResultSource::class, null,
                    ServiceDefinitionG(4),
                    VI.c_2.Singleton)
            module.b(WI.e_2(searchResultSourceBean, 0))
            val databaseFactoryBean =
                VI.a_2(cJ.b_2.e, DatabaseFactory::class, null,
                    DatabaseFactoryDefinition(2, 0),
                    VI.c_2.Singleton)
            // Same closing step as in the debug branch, applied here to DatabaseFactory.
            CrashReportingHelper.registerCallback(databaseFactoryBean, module)
        }

        // Everything from here on is registered in both modes with the same definition objects.
        val eventDefinitionPBean =
            VI.a_2(cJ.b_2.e, EventDefinitionP::class, null,
                HttpDefinitionB(2),
                VI.c_2.Singleton)
        module.b(WI.e_2(eventDefinitionPBean, 0))
        val cacheBean =
            VI.a_2(cJ.b_2.e, Cache::class, null,
                CacheDefinitionA(1),
                VI.c_2.Singleton)
        module.b(WI.e_2(cacheBean, 0))
        // Some definition classes take a leading byte argument, always 0 here, followed by an
        // integer, for example CoreServiceDefinitions(0.toByte(), 3). Both values are passed on
        // unchanged.
        val trackRepositoryBean =
            VI.a_2(cJ.b_2.e, TrackRepository::class, null,
                CoreServiceDefinitions(0.toByte(), 3),
                VI.c_2.Singleton)
        module.b(WI.e_2(trackRepositoryBean, 0))
        val trackPageSourceBean =
            VI.a_2(cJ.b_2.e, TrackPageSource::class, null,
                ParserDefinitionA(0.toByte(), 2),
                VI.c_2.Singleton)
        module.b(WI.e_2(trackPageSourceBean, 0))
        val daoBean =
            VI.a_2(cJ.b_2.e, Dao::class, null,
                DaoDefinition(0),
                VI.c_2.Singleton)
        module.b(WI.e_2(daoBean, 0))
        val albumPageSourceBean =
            VI.a_2(cJ.b_2.e, AlbumPageSource::class, null,
                AuthDefinitions(0.toByte(), 2),
                VI.c_2.Singleton)
        module.b(WI.e_2(albumPageSourceBean, 0))
        val playlistPageSourceBean =
            VI.a_2(cJ.b_2.e, PlaylistPageSource::class, null,
                ModuleRegistrar(1),
                VI.c_2.Singleton)
        module.b(WI.e_2(playlistPageSourceBean, 0))
        val countSourceBean =
            VI.a_2(cJ.b_2.e, CountSource::class, null,
                ApiClientDefinitionC(2),
                VI.c_2.Singleton)
        module.b(WI.e_2(countSourceBean, 0))
        val genrePageSourceBean =
            VI.a_2(cJ.b_2.e, GenrePageSource::class, null,
                DataCollectionDefinition(1),
                VI.c_2.Singleton)
        module.b(WI.e_2(genrePageSourceBean, 0))
        val artistPageSourceBean =
            VI.a_2(cJ.b_2.e, ArtistPageSource::class, null,
                BindingServiceDefinition(0.toByte(), 2),
                VI.c_2.Singleton)
        module.b(WI.e_2(artistPageSourceBean, 0))
        val eventDefinitionOBean =
            VI.a_2(cJ.b_2.e, EventDefinitionO::class, null,
                ModuleBindingT2(2),
                VI.c_2.Singleton)
        module.b(WI.e_2(eventDefinitionOBean, 0))
        val eventDefinitionQBean =
            VI.a_2(cJ.b_2.e, EventDefinitionQ::class, null,
                DataModuleDefinition(2),
                VI.c_2.Singleton)
        module.b(WI.e_2(eventDefinitionQBean, 0))
        val offlineSourceBean =
            VI.a_2(cJ.b_2.e, OfflineSource::class, null,
                NetworkDefinitions(1),
                VI.c_2.Singleton)
        module.b(WI.e_2(offlineSourceBean, 0))
        val trackQueueManagerBean =
            VI.a_2(cJ.b_2.e, TrackQueueManager::class, null,
                ServiceDefinitions(1),
                VI.c_2.Singleton)
        module.b(WI.e_2(trackQueueManagerBean, 0))
        val trackSearchSourceBean =
            VI.a_2(cJ.b_2.e, TrackSearchSource::class, null,
                ServiceDefinition(1),
                VI.c_2.Singleton)
        module.b(WI.e_2(trackSearchSourceBean, 0))
        val screenDefinitionEBean =
            VI.a_2(cJ.b_2.e, ScreenDefinitionE::class, null,
                ConfigRepositoryDefinition(3),
                VI.c_2.Singleton)
        module.b(WI.e_2(screenDefinitionEBean, 0))
        val referralRepositoryBean =
            VI.a_2(cJ.b_2.e, ReferralRepository::class, null,
                FactoryFunction1(5),
                VI.c_2.Singleton)
        module.b(WI.e_2(referralRepositoryBean, 0))
        val routeDefinitionKBean =
            VI.a_2(cJ.b_2.e, RouteDefinitionK::class, null,
                ModuleBindingP1(4),
                VI.c_2.Singleton)
        module.b(WI.e_2(routeDefinitionKBean, 0))
        val tracksRepositoryProxyBean =
            VI.a_2(cJ.b_2.e, TracksRepositoryProxy::class, null,
                TracksRepositoryProxyDefinition(2, 0),
                VI.c_2.Singleton)
        module.b(WI.e_2(tracksRepositoryProxyBean, 0))
        // TrackCache goes through CrashReportingHelper.registerCallback in the middle of the list,
        // not at the end. Definitions after it are still registered the usual way.
        val trackCacheBean =
            VI.a_2(cJ.b_2.e, TrackCache::class, null,
                TrackCacheDefinition(2, 0),
                VI.c_2.Singleton)
        // This is the third point where a definition is handed over with the module instead of
        // through module.b. It sits between TracksRepositoryProxy and ScreenDefinitionF.
        CrashReportingHelper.registerCallback(trackCacheBean, module)
        val screenDefinitionFBean =
            VI.a_2(cJ.b_2.e, ScreenDefinitionF::class, null,
                AppDefinitions(5),
                VI.c_2.Singleton)
        module.b(WI.e_2(screenDefinitionFBean, 0))
        val profileRepositoryBean =
            VI.a_2(cJ.b_2.e, ProfileRepository::class, null,
                NewSettingsDefinition(3),
                VI.c_2.Singleton)
        module.b(WI.e_2(profileRepositoryBean, 0))
        // Clock is registered as a single shared instance like every other type here. Anything
        // that needs a separate instance per request cannot get one from this definition.
        val clockBean =
            VI.a_2(cJ.b_2.e, Clock::class, null,
                ModuleScopeOptions(1),
                VI.c_2.Singleton)
        module.b(WI.e_2(clockBean, 0))
        val screenDefinitionBBean =
            VI.a_2(cJ.b_2.e, ScreenDefinitionB::class, null,
                AccountDefinition(2),
                VI.c_2.Singleton)
        module.b(WI.e_2(screenDefinitionBBean, 0))
        val screenDefinitionCBean =
            VI.a_2(cJ.b_2.e, ScreenDefinitionC::class, null,
                ScreenDefinitionCFactory(0),
                VI.c_2.Singleton)
        module.b(WI.e_2(screenDefinitionCBean, 0))
        val screenDefinitionDBean =
            VI.a_2(cJ.b_2.e, ScreenDefinitionD::class, null,
                ScreenDefinitionDFactory(0),
                VI.c_2.Singleton)
        module.b(WI.e_2(screenDefinitionDBean, 0))
        val viewDefinitionABean =
            VI.a_2(cJ.b_2.e, ViewDefinitionA::class, null,
                DefinitionDispatcher(4),
                VI.c_2.Singleton)
        module.b(WI.e_2(viewDefinitionABean, 0))
        val viewDefinitionBBean =
            VI.a_2(cJ.b_2.e, ViewDefinitionB::class, null,
                PricePlanCatalogDefinition(4),
                VI.c_2.Singleton)
        module.b(WI.e_2(viewDefinitionBBean, 0))
        val counterBean =
            VI.a_2(cJ.b_2.e, Counter::class, null,
                ModuleOptionsA(4),
                VI.c_2.Singleton)
        module.b(WI.e_2(counterBean, 0))
        val viewDefinitionDBean =
            VI.a_2(cJ.b_2.e, ViewDefinitionD::class, null,
                AnalyticsDefinitionC(3),
                VI.c_2.Singleton)
        module.b(WI.e_2(viewDefinitionDBean, 0))
        val emptyTagBean =
            VI.a_2(cJ.b_2.e, EmptyTag::class, null,
                AnalyticsDefinitionD(0.toByte(), 2),
                VI.c_2.Singleton)
        module.b(WI.e_2(emptyTagBean, 0))
        val viewDefinitionEBean =
            VI.a_2(cJ.b_2.e, ViewDefinitionE::class, null,
                DefinitionFactory(0.toByte(), 3),
                VI.c_2.Singleton)
        module.b(WI.e_2(viewDefinitionEBean, 0))
        val playerListenerBean =
            VI.a_2(cJ.b_2.e, PlayerListener::class, null,
                DefinitionLambda(1),
                VI.c_2.Singleton)
        module.b(WI.e_2(playerListenerBean, 0))
        val viewDefinitionIBean =
            VI.a_2(cJ.b_2.e, ViewDefinitionI::class, null,
                ApiClientDefinitionA(2),
                VI.c_2.Singleton)
        module.b(WI.e_2(viewDefinitionIBean, 0))
        val viewDefinitionJBean =
            VI.a_2(cJ.b_2.e, ViewDefinitionJ::class, null,
                ApiClientDefinitionB(2),
                VI.c_2.Singleton)
        module.b(WI.e_2(viewDefinitionJBean, 0))
        val viewDefinitionKBean =
            VI.a_2(cJ.b_2.e, ViewDefinitionK::class, null,
                ApiClientDefinitionD(0.toByte(), 2),
                VI.c_2.Singleton)
        module.b(WI.e_2(viewDefinitionKBean, 0))
        val viewDefinitionMBean =
            VI.a_2(cJ.b_2.e, ViewDefinitionM::class, null,
                ApiClientDefinitionE(2),
                VI.c_2.Singleton)
        module.b(WI.e_2(viewDefinitionMBean, 0))
        val playlistObserverBean =
            VI.a_2(cJ.b_2.e, PlaylistObserver::class, null,
                DiModuleLambda(0.toByte(), 2),
                VI.c_2.Singleton)
        module.b(WI.e_2(playlistObserverBean, 0))
        // DatabaseReader is the last definition overall. Like the last definition of each branch
        // above, it is passed to CrashReportingHelper.registerCallback together with the module.
        val databaseReaderBean =
            VI.a_2(cJ.b_2.e, DatabaseReader::class, null,
                DatabaseReaderDefinition(0.toByte(), 0),
                VI.c_2.Singleton)
        // Nothing is registered after this call. New definitions added below it would change which
        // one closes the list.
        CrashReportingHelper.registerCallback(databaseReaderBean, module)
    }
}
