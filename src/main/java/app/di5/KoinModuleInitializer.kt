/*
 * Provides the Koin module bodies and definition-options lambdas of several features as one
 * function object, where the integer id picks the branch each call runs. Options branches take a
 * BeanDefinition and assign it a new secondaryTypes list with one extra interface appended, so
 * Koin can also resolve that definition through that interface. Module branches take a Module and
 * build one BeanDefinition per definition, all in the root scope with no qualifier. Each
 * definition is wrapped in a factory or singleton InstanceFactory and stored in the module's
 * mappings under the key indexKey derives from type, qualifier and scope. Within a definition the
 * order is fixed: index the primary type, apply any options, then write the secondary keys so they
 * carry the final qualifier. The other branches cast and ignore their argument, test a string's
 * length, read a contact field or set a Compose test tag.
 */
package app.di5

import org.koin.core.qualifier.named
import android.webkit.WebView
import androidx.media3.exoplayer.ExoPlayer
import kz.brivarix.player.impl.paging.PlayerPagingListener
import my.beeline.hub.data.repository.velviVia.telneRo.category.TelneRoCategoryRepository
import my.beeline.hub.feature.messenger.data.model.MessengerBeelineContact

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.InstanceFactory
import org.koin.core.instance.SingleInstanceFactory

import koinfactoryindex.FactoryIndexing
import koinsingleindex.SingleIndexing

import hostcomponent.HostComponent
import pagecomponent.PageComponent
import panelcomponent.PanelComponent
import panelcontract.PanelContract
import listcontract.ListContract
import repository.ContentRepository
import repository.ContentSource
import storage.LocalStorage
import my.beeline.hub.feature.messenger.data.ChatEvent
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

import featuredi.BindOptions
import featuredi.FeatureDefinitions
import featuredata.FeatureDataSource
import featuredata.FeatureMapper
import featuredata.FeatureRepository
import featuredomain.FeatureInteractor
import featuredomain.LoadUseCase
import featurescreens.DetailsScreen
import featurescreens.DetailsViewModel
import featureui.ListScreen
import featureui.ListViewModel
import options.ExtraOptionsGroup
import options.OptionsGroup
import extras.ExtraOptions

import my.beeline.hub.feature.messenger.ui.notificationlist.di.notificationListModule

import widgetdi.WidgetDefinitions
import widgetscreen.WidgetScreen
import widgetui.WidgetViewModel
import widgetdata.WidgetRepository

import playermedia.MediaDefinitions
import playermedia.CacheFactoryDefinitions
import app.di36.PlaybackDefinitions
import playerservices.TimerDefinitions
import playerservices.QualityDefinitions
import playerservices.TracksDefinitions
import playerservices.ErrorDefinitions
import app.di27.NetworkDefinitions
import playerrepos.ChannelDefinitions
import playerrepos.ProgramDefinitions
import playerrepos.ArchiveDefinitions
import sharedlambdas.SettingsDefinitions
import sharedlambdas.MediaExtensionDefinitions
import sharedlambdas.PreferencesDefinitions
import sharedlambdas.LoggerDefinitions
import playermodule.StateHolderDefinition
import playermodule.AdsDefinition
import playermodule.PositionDefinition
import playermodule.FavoritesDefinition
import playermodule.HistoryDefinition
import playermodule.HistoryCacheDefinition
import playermodule.StreamUseCaseDefinition
import playermodule.VolumeDefinition
import playermodule.DeviceInfoDefinition
import playermodule.HeartbeatDefinition
import playermodule.StreamUrlDefinition
import di11.SessionDefinition
import playermodule.RepositoryDefinition
import playermodule.DrmDefinition
import playermodule.BitrateDefinition
import playerlambdas.AnalyticsDefinitions
import playerlambdas.PagingDefinitions
import playerlambdas.ProgramsDefinitions
import playerlambdas.SubtitleDefinitions
import playerlambdas.RenderersDefinitions
import playerlambdas.CacheDefinitions
import configlambdas.ConfigLambdas
import environment.EnvironmentDefinitions
import environment.DataSourceDefinitions
import downloadlambdas.DownloadDefinitions
import playerbuilder.ExoPlayerDefinitions
import selectionlambdas.SelectionDefinitions
import miscdefinitions.MiscDefinitions

import playback.PlaybackManagerImpl
import playbackapi.PlaybackManager
import tvchannels.ChannelRepositoryImpl
import tvchannelsapi.ChannelRepository
import playerdata.ProgramRepositoryImpl
import playerdata.PositionRepositoryImpl
import playerdata.FavoritesRepositoryImpl
import playerdata.HistoryRepositoryImpl
import playerdata.HistoryCacheImpl
import playercore.ProgramRepository
import playercore.PlayerSettings
import playercore.PlayerPreferences
import mediaextensions.MediaExtensions
import archive.ArchiveRepositoryImpl
import playerdomain.ArchiveRepository
import playerdomain.GetStreamUseCase
import playerdomain.GetProgramsUseCase
import playerdomain.PlayerRepository
import playerstate.PlayerStateHolderImpl
import player.PlayerStateHolder
import playerstate.PositionRepository
import playerstate.VolumeController
import playerstate.SubtitleController
import playerstate.QualityController
import adsimpl.AdsManagerImpl
import ads.AdsManager
import playercontracts.FavoritesRepository
import playercontracts.PlayerConfig
import playercontracts.PlayerEnvironment
import playercontracts.StreamUrlProvider
import playercontracts.PlayerLogger
import playercontracts.PlayerContractsHolder
import history.HistoryRepository
import history.HistoryCache
import playerusecases.GetStreamUseCaseImpl
import playerusecases.GetProgramsUseCaseImpl
import playercontrol.VolumeControllerImpl
import playercontrol.SubtitleControllerImpl
import playercontrol.QualityControllerImpl
import analyticsimpl.PlayerAnalyticsImpl
import analytics.PlayerAnalytics
import paging.PagingListener
import sleeptimer.SleepTimerImpl
import timer.SleepTimer
import tracksimpl.AudioTracksImpl
import tracks.AudioTracks
import playerhelpers.ErrorMapper
import app.network5.NetworkMonitor
import app.device2.DeviceInfo
import playerhelpers.BitrateEstimator
import heartbeat.HeartbeatSender
import mediasession.SessionConnector
import drm.DrmProvider
import downloads.DownloadTracker
import renderers.RenderersProvider
import mediaselection.TrackSelectorHolder
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import org.koin.core.definition.indexKey

/**
 * Definition options and module bodies for the Koin modules, selected by [id].
 */
@OptIn(KoinInternalApi::class)
class KoinModuleInitializer(val id: Int) : (Any?) -> Any? {

    /**
     * Runs the branch for id on input and returns that branch's result: a Boolean for id 11, the
     * contact's mobileNumber for id 17, and Unit for every other id. Each branch casts input to
     * the single type it expects, so a null or differently typed argument throws at the cast
     * instead of being skipped. The only state involved is the immutable id, so one instance can
     * be invoked any number of times and always runs the same branch.
     */
    override fun invoke(input: Any?): Any? {
        when (id) {
            // Ids 0, 1 and 2 only edit the definition they are given. The new interface becomes
            // resolvable only after the caller indexes secondaryTypes, the way ids 3 and 16 do
            // after running their own options lambdas.
            0 -> {
                val definition = input as BeanDefinition<*>
                // plus builds a new list and the result is assigned back, so the earlier list
                // object is untouched. A type that is already present is appended a second time,
                // not deduplicated.
                definition.secondaryTypes = definition.secondaryTypes + HostComponent.Factory::class
                return Unit
            }
            1 -> {
                val definition = input as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + PageComponent.Factory::class
                return Unit
            }
            2 -> {
                val definition = input as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + PanelComponent.Factory::class
                return Unit
            }
            // Builds the first feature module: three option-free factories, five factories that
            // pass through an options lambda and are indexed again afterwards, and one final
            // option-free factory.
            3 -> {
                val module = input as Module
                // Koin names its root scope "_root_". This value is passed as the scopeQualifier,
                // the first constructor argument, while the qualifier, the third argument, is
                // null. Each definition therefore lives in the root scope with no name.
                val rootQualifier = named("_root_")
                // Kind.Factory paired with FactoryInstanceFactory makes Koin build a new instance
                // on every resolution, so nothing here is shared between callers.
                val factoryKind = Kind.Factory
                // These three take no options, so indexPrimaryType alone stores each under the key
                // made from its primary type, the null qualifier and the root scope.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, DetailsScreen.Factory::class, null, FeatureDefinitions.DetailsScreenFactoryDefinition(2), factoryKind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, LoadUseCase.Factory::class, null, FeatureDefinitions.LoadUseCaseFactoryDefinition(2), factoryKind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, ListScreen.Factory::class, null, FeatureDefinitions.ListScreenFactoryDefinition(2), factoryKind)))

                // Each options lambda may change the qualifier or add bound types, which are then indexed.
                val repositoryOptions: (Any?) -> Any? = ModuleOptions(4)
                // also indexes the factory under its primary type before the options run. That key
                // is correct as long as the options leave the qualifier alone.
                val repositoryFactory = FactoryInstanceFactory(BeanDefinition(rootQualifier, FeatureRepository::class, null, FeatureDefinitions.RepositoryDefinition(2), factoryKind)).also { module.indexPrimaryType(it) }
                val repositoryDefinition = repositoryFactory.beanDefinition
                // The qualifier is captured before the options run so that a change made by the
                // options can be detected right after.
                val repositoryQualifier = repositoryDefinition.qualifier
                repositoryOptions.invoke(repositoryDefinition)
                // If the options gave the definition a different qualifier, the primary type is
                // indexed again under the new key. The first, unqualified key is not removed, so
                // both keys reach the same factory.
                if (repositoryDefinition.qualifier != repositoryQualifier) {
                    module.indexPrimaryType(repositoryFactory)
                }
                // Secondary types are read only after the options run, because the constructor
                // left the list at its empty default. For example, if the options append one
                // interface, the loop writes one key built from that interface, the current
                // qualifier and the root scope, and that key points at repositoryFactory.
                val empty = repositoryDefinition.secondaryTypes.isEmpty()
                // mappings is the module's own map, shared by every definition below. Writing a
                // key that is already present keeps only the later factory.
                val mappings = module.mappings
                if (!empty) {
                    for (type in repositoryDefinition.secondaryTypes) {
                        val mapping = indexKey(type, repositoryDefinition.qualifier, repositoryDefinition.scopeQualifier)
                        mappings[mapping] = repositoryFactory
                    }
                }

                // Same sequence as the repository: index the primary type, run the options,
                // re-index if the qualifier changed, then index each secondary type. Here the
                // primary type is the data source and the options lambda is BindOptions(0).
                val dataSourceOptions: (Any?) -> Any? = BindOptions(0)
                val dataSourceFactory = FactoryInstanceFactory(BeanDefinition(rootQualifier, FeatureDataSource::class, null, FeatureDefinitions.DataSourceDefinition(2), factoryKind)).also { module.indexPrimaryType(it) }
                val dataSourceDefinition = dataSourceFactory.beanDefinition
                val dataSourceQualifier = dataSourceDefinition.qualifier
                dataSourceOptions.invoke(dataSourceDefinition)
                if (dataSourceDefinition.qualifier != dataSourceQualifier) {
                    module.indexPrimaryType(dataSourceFactory)
                }
                // Checks isNotEmpty directly, with the same effect as the negated empty flag used
                // above. With no secondary types, no extra key is written.
                if (dataSourceDefinition.secondaryTypes.isNotEmpty()) {
                    for (type in dataSourceDefinition.secondaryTypes) {
                        val mapping = indexKey(type, dataSourceDefinition.qualifier, dataSourceDefinition.scopeQualifier)
                        mappings[mapping] = dataSourceFactory
                    }
                }

                // The interactor follows the same four steps with OptionsGroup(4). Only the types
                // actually present in secondaryTypes after the call get keys.
                val interactorOptions: (Any?) -> Any? = OptionsGroup(4)
                val interactorFactory = FactoryInstanceFactory(BeanDefinition(rootQualifier, FeatureInteractor::class, null, FeatureDefinitions.InteractorDefinition(2), factoryKind)).also { module.indexPrimaryType(it) }
                val interactorDefinition = interactorFactory.beanDefinition
                val interactorQualifier = interactorDefinition.qualifier
                interactorOptions.invoke(interactorDefinition)
                if (interactorDefinition.qualifier != interactorQualifier) {
                    module.indexPrimaryType(interactorFactory)
                }
                if (interactorDefinition.secondaryTypes.isNotEmpty()) {
                    for (type in interactorDefinition.secondaryTypes) {
                        val mapping = indexKey(type, interactorDefinition.qualifier, interactorDefinition.scopeQualifier)
                        mappings[mapping] = interactorFactory
                    }
                }

                // Same steps for the details view model, with ExtraOptionsGroup(4) as its options.
                val detailsOptions: (Any?) -> Any? = ExtraOptionsGroup(4)
                val detailsFactory = FactoryInstanceFactory(BeanDefinition(rootQualifier, DetailsViewModel::class, null, FeatureDefinitions.DetailsViewModelDefinition(2), factoryKind)).also { module.indexPrimaryType(it) }
                val detailsDefinition = detailsFactory.beanDefinition
                val detailsQualifier = detailsDefinition.qualifier
                detailsOptions.invoke(detailsDefinition)
                if (detailsDefinition.qualifier != detailsQualifier) {
                    module.indexPrimaryType(detailsFactory)
                }
                if (detailsDefinition.secondaryTypes.isNotEmpty()) {
                    for (type in detailsDefinition.secondaryTypes) {
                        val mapping = indexKey(type, detailsDefinition.qualifier, detailsDefinition.scopeQualifier)
                        mappings[mapping] = detailsFactory
                    }
                }

                // Same steps for the list view model, with ExtraOptions(2) as its options.
                val listOptions: (Any?) -> Any? = ExtraOptions(2)
                val listFactory = FactoryInstanceFactory(BeanDefinition(rootQualifier, ListViewModel::class, null, FeatureDefinitions.ListViewModelDefinition(2), factoryKind)).also { module.indexPrimaryType(it) }
                val listDefinition = listFactory.beanDefinition
                val listQualifier = listDefinition.qualifier
                listOptions.invoke(listDefinition)
                if (listDefinition.qualifier != listQualifier) {
                    module.indexPrimaryType(listFactory)
                }
                if (listDefinition.secondaryTypes.isNotEmpty()) {
                    for (type in listDefinition.secondaryTypes) {
                        val mapping = indexKey(type, listDefinition.qualifier, listDefinition.scopeQualifier)
                        mappings[mapping] = listFactory
                    }
                }

                // The mapper takes no options, so the factory returned by also is not kept; it is
                // reachable only through its primary-type key.
                FactoryInstanceFactory(BeanDefinition(rootQualifier, FeatureMapper::class, null, FeatureDefinitions.MapperDefinition(2), factoryKind)).also { module.indexPrimaryType(it) }
                return Unit
            }
            // Options lambda that binds the given definition to PanelContract. Like ids 0 to 2, it
            // writes no key itself.
            4 -> {
                val definition = input as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + PanelContract::class
                return Unit
            }
            // The cast is the only effect: a WebView argument is accepted and ignored, and any
            // other argument throws.
            5 -> {
                input as WebView
                return Unit
            }
            6 -> {
                // Options lambda that appends ListContract to the definition's bound types.
                val definition = input as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + ListContract::class
                return Unit
            }
            7 -> {
                val definition = input as BeanDefinition<*>
                // Options lambda: adds TelneRoCategoryRepository to the definition's bound
                // types.
                definition.secondaryTypes = definition.secondaryTypes + TelneRoCategoryRepository::class
                return Unit
            }
            8 -> {
                // Options lambda that appends ContentRepository.
                val definition = input as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + ContentRepository::class
                return Unit
            }
            9 -> {
                // Options lambda that appends ContentSource.
                val definition = input as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + ContentSource::class
                return Unit
            }
            10 -> {
                // CSALoaderViewModel's silent status check drops its errors.
                input as Throwable
                return Unit
            }
            // Returns true only when the string holds at most 10 UTF-16 chars. "abcdefghij" (10)
            // gives true and "abcdefghijk" (11) gives false.
            11 -> {
                val text = input as String
                return text.length <= 10
            }
            12 -> {
                // Options lambda that appends LocalStorage to the definition's bound types.
                val definition = input as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + LocalStorage::class
                return Unit
            }
            13 -> {
                // The notification list's API, store, use cases and view model: the main app's notification list module.
                (input as Module).includedModules.add(notificationListModule)
                return Unit
            }
            // Builds the player module. Every definition in it is a root-scope singleton: some are
            // bound to one interface in addition to their implementation type, and the rest only
            // to their primary type.
            14 -> {
                val module = input as Module
                val rootQualifier = named("_root_")
                // Kind.Singleton with SingleInstanceFactory keeps one instance per factory,
                // created the first time it is resolved. Nothing here requests eager creation at
                // start.
                val singleKind = Kind.Singleton
                // Registered only under its primary type, so it is resolved by that exact class.
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, androidx.media3.datasource.d_2.a_2::class, null, MediaDefinitions(0.toByte(), 11), singleKind)))

                // Singletons registered together with a secondary bound type.
                val playbackFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, PlaybackManagerImpl::class, null, PlaybackDefinitions(2, 1), singleKind)).also { module.indexPrimaryType(it) }
                val playbackType = PlaybackManager::class
                val playbackDefinition = playbackFactory.beanDefinition
                // Appending to secondaryTypes keeps the definition's own list consistent with the
                // extra key written below.
                playbackDefinition.secondaryTypes = playbackDefinition.secondaryTypes + playbackType
                // The key uses the interface type with the definition's own qualifier and scope,
                // which stay null and root here.
                val playbackMapping = indexKey(playbackType, playbackDefinition.qualifier, playbackDefinition.scopeQualifier)
                // The mappings local is declared once and reused by every bound singleton that
                // follows.
                val mappings = module.mappings
                mappings[playbackMapping] = playbackFactory

                // Channel repository: same three steps, bound to ChannelRepository.
                val channelFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, ChannelRepositoryImpl::class, null, ChannelDefinitions(2, 1), singleKind)).also { module.indexPrimaryType(it) }
                val channelType = ChannelRepository::class
                val channelDefinition = channelFactory.beanDefinition
                channelDefinition.secondaryTypes = channelDefinition.secondaryTypes + channelType
                val channelMapping = indexKey(channelType, channelDefinition.qualifier, channelDefinition.scopeQualifier)
                mappings[channelMapping] = channelFactory

                // Program repository: bound to ProgramRepository, so code asking for the interface
                // gets this single instance.
                val programFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, ProgramRepositoryImpl::class, null, ProgramDefinitions(2, 1), singleKind)).also { module.indexPrimaryType(it) }
                val programType = ProgramRepository::class
                val programDefinition = programFactory.beanDefinition
                programDefinition.secondaryTypes = programDefinition.secondaryTypes + programType
                val programMapping = indexKey(programType, programDefinition.qualifier, programDefinition.scopeQualifier)
                mappings[programMapping] = programFactory

                // Settings and media extensions are indexed only under their primary types.
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, PlayerSettings::class, null, SettingsDefinitions(0.toByte(), 12), singleKind)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, MediaExtensions::class, null, MediaExtensionDefinitions(9), singleKind)))

                // Archive repository: bound to ArchiveRepository in the same way.
                val archiveFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, ArchiveRepositoryImpl::class, null, ArchiveDefinitions(2, 1), singleKind)).also { module.indexPrimaryType(it) }
                val archiveType = ArchiveRepository::class
                val archiveDefinition = archiveFactory.beanDefinition
                archiveDefinition.secondaryTypes = archiveDefinition.secondaryTypes + archiveType
                val archiveMapping = indexKey(archiveType, archiveDefinition.qualifier, archiveDefinition.scopeQualifier)
                mappings[archiveMapping] = archiveFactory

                // The state holder is shared as one instance under both PlayerStateHolderImpl and
                // PlayerStateHolder, so state written through either type is seen through the
                // other.
                val stateFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, PlayerStateHolderImpl::class, null, StateHolderDefinition(2), singleKind)).also { module.indexPrimaryType(it) }
                val stateType = PlayerStateHolder::class
                val stateDefinition = stateFactory.beanDefinition
                stateDefinition.secondaryTypes = stateDefinition.secondaryTypes + stateType
                val stateMapping = indexKey(stateType, stateDefinition.qualifier, stateDefinition.scopeQualifier)
                mappings[stateMapping] = stateFactory

                // Ads manager: bound to AdsManager.
                val adsFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, AdsManagerImpl::class, null, AdsDefinition(2), singleKind)).also { module.indexPrimaryType(it) }
                val adsType = AdsManager::class
                val adsDefinition = adsFactory.beanDefinition
                adsDefinition.secondaryTypes = adsDefinition.secondaryTypes + adsType
                val adsMapping = indexKey(adsType, adsDefinition.qualifier, adsDefinition.scopeQualifier)
                mappings[adsMapping] = adsFactory

                // Position repository: bound to PositionRepository.
                val positionFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, PositionRepositoryImpl::class, null, PositionDefinition(2), singleKind)).also { module.indexPrimaryType(it) }
                val positionType = PositionRepository::class
                val positionDefinition = positionFactory.beanDefinition
                positionDefinition.secondaryTypes = positionDefinition.secondaryTypes + positionType
                val positionMapping = indexKey(positionType, positionDefinition.qualifier, positionDefinition.scopeQualifier)
                mappings[positionMapping] = positionFactory

                // Favorites repository: bound to FavoritesRepository.
                val favoritesFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, FavoritesRepositoryImpl::class, null, FavoritesDefinition(2, 0), singleKind)).also { module.indexPrimaryType(it) }
                val favoritesType = FavoritesRepository::class
                val favoritesDefinition = favoritesFactory.beanDefinition
                favoritesDefinition.secondaryTypes = favoritesDefinition.secondaryTypes + favoritesType
                val favoritesMapping = indexKey(favoritesType, favoritesDefinition.qualifier, favoritesDefinition.scopeQualifier)
                mappings[favoritesMapping] = favoritesFactory

                // History repository and the history cache below each get their own singleton.
                // They are bound to HistoryRepository and HistoryCache respectively.
                val historyFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, HistoryRepositoryImpl::class, null, HistoryDefinition(2), singleKind)).also { module.indexPrimaryType(it) }
                val historyType = HistoryRepository::class
                val historyDefinition = historyFactory.beanDefinition
                historyDefinition.secondaryTypes = historyDefinition.secondaryTypes + historyType
                val historyMapping = indexKey(historyType, historyDefinition.qualifier, historyDefinition.scopeQualifier)
                mappings[historyMapping] = historyFactory

                val historyCacheFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, HistoryCacheImpl::class, null, HistoryCacheDefinition(2), singleKind)).also { module.indexPrimaryType(it) }
                val historyCacheType = HistoryCache::class
                val historyCacheDefinition = historyCacheFactory.beanDefinition
                historyCacheDefinition.secondaryTypes = historyCacheDefinition.secondaryTypes + historyCacheType
                val historyCacheMapping = indexKey(historyCacheType, historyCacheDefinition.qualifier, historyCacheDefinition.scopeQualifier)
                mappings[historyCacheMapping] = historyCacheFactory

                // The stream use case is a singleton too, so every caller of GetStreamUseCase
                // shares one instance.
                val streamFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, GetStreamUseCaseImpl::class, null, StreamUseCaseDefinition(2), singleKind)).also { module.indexPrimaryType(it) }
                val streamType = GetStreamUseCase::class
                val streamDefinition = streamFactory.beanDefinition
                streamDefinition.secondaryTypes = streamDefinition.secondaryTypes + streamType
                val streamMapping = indexKey(streamType, streamDefinition.qualifier, streamDefinition.scopeQualifier)
                mappings[streamMapping] = streamFactory

                // Volume controller: bound to VolumeController.
                val volumeFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, VolumeControllerImpl::class, null, VolumeDefinition(2), singleKind)).also { module.indexPrimaryType(it) }
                val volumeType = VolumeController::class
                val volumeDefinition = volumeFactory.beanDefinition
                volumeDefinition.secondaryTypes = volumeDefinition.secondaryTypes + volumeType
                val volumeMapping = indexKey(volumeType, volumeDefinition.qualifier, volumeDefinition.scopeQualifier)
                mappings[volumeMapping] = volumeFactory

                // Analytics: bound to PlayerAnalytics.
                val analyticsFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, PlayerAnalyticsImpl::class, null, AnalyticsDefinitions(2, 1), singleKind)).also { module.indexPrimaryType(it) }
                val analyticsType = PlayerAnalytics::class
                val analyticsDefinition = analyticsFactory.beanDefinition
                analyticsDefinition.secondaryTypes = analyticsDefinition.secondaryTypes + analyticsType
                val analyticsMapping = indexKey(analyticsType, analyticsDefinition.qualifier, analyticsDefinition.scopeQualifier)
                mappings[analyticsMapping] = analyticsFactory

                // Paging listener: bound to PagingListener, so the same instance is reached
                // through either type.
                val pagingFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, PlayerPagingListener::class, null, PagingDefinitions(2, 1), singleKind)).also { module.indexPrimaryType(it) }
                val pagingType = PagingListener::class
                val pagingDefinition = pagingFactory.beanDefinition
                pagingDefinition.secondaryTypes = pagingDefinition.secondaryTypes + pagingType
                val pagingMapping = indexKey(pagingType, pagingDefinition.qualifier, pagingDefinition.scopeQualifier)
                mappings[pagingMapping] = pagingFactory

                // Programs use case: bound to GetProgramsUseCase.
                val programsFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, GetProgramsUseCaseImpl::class, null, ProgramsDefinitions(2, 2), singleKind)).also { module.indexPrimaryType(it) }
                val programsType = GetProgramsUseCase::class
                val programsDefinition = programsFactory.beanDefinition
                programsDefinition.secondaryTypes = programsDefinition.secondaryTypes + programsType
                val programsMapping = indexKey(programsType, programsDefinition.qualifier, programsDefinition.scopeQualifier)
                mappings[programsMapping] = programsFactory

                // Subtitle controller: bound to SubtitleController.
                val subtitleFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, SubtitleControllerImpl::class, null, SubtitleDefinitions(2, 2), singleKind)).also { module.indexPrimaryType(it) }
                val subtitleType = SubtitleController::class
                val subtitleDefinition = subtitleFactory.beanDefinition
                subtitleDefinition.secondaryTypes = subtitleDefinition.secondaryTypes + subtitleType
                val subtitleMapping = indexKey(subtitleType, subtitleDefinition.qualifier, subtitleDefinition.scopeQualifier)
                mappings[subtitleMapping] = subtitleFactory

                // Sleep timer: bound to SleepTimer, so every holder of the interface shares one
                // timer instance.
                val timerFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, SleepTimerImpl::class, null, TimerDefinitions(2, 1), singleKind)).also { module.indexPrimaryType(it) }
                val timerType = SleepTimer::class
                val timerDefinition = timerFactory.beanDefinition
                timerDefinition.secondaryTypes = timerDefinition.secondaryTypes + timerType
                val timerMapping = indexKey(timerType, timerDefinition.qualifier, timerDefinition.scopeQualifier)
                mappings[timerMapping] = timerFactory

                // Declared as InstanceFactory<*> and indexed on the next line instead of through
                // also. The steps and the resulting keys are the same as for the other bound
                // singletons.
                val qualityFactory: InstanceFactory<*> = SingleInstanceFactory(BeanDefinition(rootQualifier, QualityControllerImpl::class, null, QualityDefinitions(2, 1), singleKind))
                module.indexPrimaryType(qualityFactory)
                val qualityType = QualityController::class
                val qualityDefinition = qualityFactory.beanDefinition
                qualityDefinition.secondaryTypes = qualityDefinition.secondaryTypes + qualityType
                val qualityMapping = indexKey(qualityType, qualityDefinition.qualifier, qualityDefinition.scopeQualifier)
                mappings[qualityMapping] = qualityFactory

                // Audio tracks: bound to AudioTracks, the last singleton with a secondary type.
                val tracksFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, AudioTracksImpl::class, null, TracksDefinitions(2, 1), singleKind)).also { module.indexPrimaryType(it) }
                val tracksType = AudioTracks::class
                val tracksDefinition = tracksFactory.beanDefinition
                tracksDefinition.secondaryTypes = tracksDefinition.secondaryTypes + tracksType
                val tracksMapping = indexKey(tracksType, tracksDefinition.qualifier, tracksDefinition.scopeQualifier)
                mappings[tracksMapping] = tracksFactory

                // From here on each singleton is stored under its primary type only. A lookup
                // through any interface it may implement finds no key from this module.
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, ErrorMapper::class, null, ErrorDefinitions(2, 1), singleKind)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, NetworkMonitor::class, null, NetworkDefinitions(2, 1), singleKind)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, DeviceInfo::class, null, DeviceInfoDefinition(2), singleKind)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, PlayerConfig::class, null, ConfigLambdas(11), singleKind)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, PlayerEnvironment::class, null, EnvironmentDefinitions(0.toByte(), 8), singleKind)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, HeartbeatSender::class, null, HeartbeatDefinition(2), singleKind)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, StreamUrlProvider::class, null, StreamUrlDefinition(2), singleKind)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, SessionConnector::class, null, SessionDefinition(2), singleKind)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, PlayerRepository::class, null, RepositoryDefinition(2), singleKind)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, DrmProvider::class, null, DrmDefinition(2), singleKind)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, BitrateEstimator::class, null, BitrateDefinition(2), singleKind)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, androidx.media3.datasource.a_2.a_3::class, null, DataSourceDefinitions(6), singleKind)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, DownloadTracker::class, null, DownloadDefinitions(0.toByte(), 6), singleKind)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, RenderersProvider.Factory::class, null, RenderersDefinitions(0.toByte(), 6), singleKind)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, androidx.media3.datasource.cache.a_2.a_3::class, null, CacheFactoryDefinitions(9), singleKind)))
                // A single ExoPlayer instance is built on first request and then shared by
                // everything that resolves ExoPlayer from the root scope.
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, ExoPlayer::class, null, ExoPlayerDefinitions(7), singleKind)))
                // Calling indexPrimaryType inside also and discarding the result has the same
                // effect as calling it directly.
                SingleInstanceFactory(BeanDefinition(rootQualifier, TrackSelectorHolder::class, null, SelectionDefinitions(0.toByte(), 9), singleKind)).also { module.indexPrimaryType(it) }
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, androidx.media3.datasource.cache.b_2::class, null, CacheDefinitions(8), singleKind)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, PlayerPreferences::class, null, PreferencesDefinitions(0.toByte(), 10), singleKind)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, PlayerLogger::class, null, LoggerDefinitions(9), singleKind)))
                // The contracts holder is the last definition in this module and is stored under
                // its primary type only.
                SingleInstanceFactory(BeanDefinition(rootQualifier, PlayerContractsHolder::class, null, MiscDefinitions(11), singleKind)).also { module.indexPrimaryType(it) }
                return Unit
            }
            15 -> {
                // Accepts a ChatEvent and ignores it; any other argument type throws at the cast.
                input as ChatEvent
                return Unit
            }
            16 -> {
                // Builds the widget module: screen and view model as plain factories, and the
                // repository through an options lambda.
                val module = input as Module
                val rootQualifier = named("_root_")
                val factoryKind = Kind.Factory
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, WidgetScreen::class, null, WidgetDefinitions.ScreenDefinition(2), factoryKind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, WidgetViewModel::class, null, WidgetDefinitions.ViewModelDefinition(2), factoryKind)))

                // Same sequence as id 3: index the primary type, apply ModuleOptions(14), re-index
                // if the qualifier changed, then index each secondary type.
                val repositoryOptions: (Any?) -> Any? = ModuleOptions(14)
                val repositoryFactory = FactoryInstanceFactory(BeanDefinition(rootQualifier, WidgetRepository::class, null, WidgetDefinitions.RepositoryDefinition(2), factoryKind)).also { module.indexPrimaryType(it) }
                val repositoryDefinition = repositoryFactory.beanDefinition
                val repositoryQualifier = repositoryDefinition.qualifier
                repositoryOptions.invoke(repositoryDefinition)
                if (repositoryDefinition.qualifier != repositoryQualifier) {
                    module.indexPrimaryType(repositoryFactory)
                }
                if (repositoryDefinition.secondaryTypes.isNotEmpty()) {
                    for (type in repositoryDefinition.secondaryTypes) {
                        val mapping = indexKey(type, repositoryDefinition.qualifier, repositoryDefinition.scopeQualifier)
                        // Writes through module.mappings directly instead of a local alias. It is
                        // the same map, so the result is identical.
                        module.mappings[mapping] = repositoryFactory
                    }
                }
                return Unit
            }
            17 -> {
                val contact = input as MessengerBeelineContact
                // Returns the contact's mobileNumber as stored. Its nullability and format come
                // from MessengerBeelineContact, not from this branch.
                return contact.mobileNumber
            }
            else -> {
                // Every id not matched above, including negatives and anything above 17, is
                // treated as a Compose semantics block.
                val scope = input as SemanticsPropertyReceiver
                // The tag lets UI tests find this node by the exact string. Tests that look it up
                // must change together with it.
                scope.testTag = "NOTIFICATION_LIST_CONTENT_CONTAINER"
                return Unit
            }
        }
    }
}
