/*
 * Builds a Koin module in which a fixed set of application classes are registered as lazily
 * created singletons in the root scope, each built through its no-argument constructor. getModule
 * creates a fresh Module and hands it to registerDefinitions. That method wraps each class in a
 * BeanDefinition, puts it inside a SingleInstanceFactory and indexes it under its concrete type.
 * RequestHandler alone takes a different route, chosen by the isDebug flag. That flag is the only
 * shared state and is read while registerDefinitions runs, so it must be set before getModule is
 * called to affect the result. The file-level opt-in is needed because the module is filled
 * through Koin's internal registration calls rather than its DSL.
 */
@file:OptIn(KoinInternalApi::class)

package app.di36

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.named
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.instance.SingleInstanceFactory
import F.x_2
import auth.AuthKeyProvider
import auth.AuthTokenHolder
import app.auth.session.RequestHandler
import binder.BinderHolder
import binder.QrPayBridge
import bridge.BaseInvoiceBinding
import bridge.BridgeRequestHandler
import app.wallet.bridge.DeferredDeepLinkCallback
import app.wallet.bridge.KeyAgreementCalculator
import app.wallet.bridge.LayoutLineInfo
import bridge.WalletBridgeE
import bridge.WalletBridgeG
import client.ActionClickWrapper
import app.client.ApiHolder
import app.integration.AppProvider
import client.ClientActivationHolder
import client.ClientCache
import app.client.ClientHolder
import client.ClientSession
import client.ClientSettings
import app.client.FailureHandler
import app.integration.RepositoryHolder
import app.holder2.ValueHolder
import format.ActivateViewModel
import format.ChatTypeHolder
import app.format.DigitSlotCounter
import format.DigitSlotFormatter
import format.FormatHolderA
import format.FormatHolderB
import format.FormatHolderC
import format.FormatHolderE
import journal.JournalHolder
import kz.brivarix.hitter_domain.use_case.authentication.ReceiveOTPUseCase
import kz.brivarix.hitter_domain.use_case.for_you.GetForYouBlockUseCase
import kz.brivarix.hitter_domain.use_case.offline.DeleteOfflineListenedUseCase
import kz.brivarix.hitter_domain.use_case.offline.GetAllOfflineListenedUseCase
import kz.brivarix.hitter_domain.use_case.profile.local.DeleteAllStoredProfilesUseCase
import kz.brivarix.hitter_domain.use_case.profile.local.GetStoredProfileUseCase
import kz.brivarix.hitter_domain.use_case.profile.local.ProfileLocalUseCase
import kz.brivarix.hitter_domain.use_case.profile.local.StoredProfileUseCase
import kz.brivarix.hitter_domain.use_case.profile.local.UpdateStoredProfileUseCase
import kz.brivarix.hitter_domain.use_case.tracks.ReceiveDownloadingTracksUseCase
import masking.MaskCache
import masking.MaskFilter
import masking.MaskLabel
import masking.MaskRules
import masking.MaskTextWatcher
import masking.MaskValidator
import masking.PhoneMaskState
import masking.PhoneMaskWatcher
import media.MediaHolder
import media.MediaSource
import notices.NoticeHolder
import offline.OfflineListenedReader
import offline.OfflineListenedSaver
import offline.OfflineListenedStore
import providers.MaskFormatter
import app.domain.mapper.ProviderHolder
import providers.ProviderRegistry
import app.qrpay.DrawingCallback
import qrpay.QrPayCallbackA
import app.qrpay.QrPayHandler
import qrpay.QrPayResultHandler
import app.client.ClientRefHolder
import registry.ConfigHolder
import app.domain.i.DependencyGraph
import registry.EntryHolder
import app.domain.i.GhashTable
import registry.IndexHolder
import app.domain.i.ProfileLocalHolder
import app.domain.i.ProfileStorageHolder
import registry.RecordHolder
import app.domain.mapper.TrackUrlLoader
import session.EcdhKeyProvider
import app.auth.session.EcdhProvider
import session.FormatHolderD
import session.SessionState
import app.auth.session.TaggedHolder
import session.WalletBridgeF
import app.radio.stations.StationHolderA
import app.radio.stations.StationHolderB
import app.radio.stations.StationHolderC
import app.radio.stations.StationHolderF
import app.radio.stations.StationHolderG
import stations.StationList
import tasks.MaskStateHolder
import tasks.TaskHolder
import tasks.TaskRunner
import timeline.CueEvent
import timeline.CueList
import timeline.CueMarker
import timeline.CueRange
import app.client.CueTimeline
import updates.UpdateChecker
import updates.UpdateHolder
import updates.UpdateNotifier
import viewmodel.ApiStateHolder
import viewmodel.BaseStateHolder
import viewmodel.ChatViewModel
import viewmodel.ConfigStateHolder
import viewmodel.ContentStateHolder
import viewmodel.HelperService
import viewmodel.HelperServiceHolder
import viewmodel.ProfileProvider
import viewmodel.ProgressStateHolder
import viewmodel.QueueStateHolder
import viewmodel.ScreenStateHolder
import viewmodel.SelectionStateHolder
import app.client.ServiceHolder
import app.domain.mapper.TrackUrlResolver

/**
 * Apart from isDebug this object holds no state. Being a Kotlin object, it is a single JVM-wide
 * instance, so the flag is shared by every caller that builds the module.
 */
object DomainModule {
    /**
     * Volatile makes a value written on one thread visible to a thread that later calls getModule.
     * JvmField exposes the flag to Java as a plain static field instead of a getter and setter
     * pair. Changing it after a Module has been built has no effect on that Module, because the
     * flag is consulted only while definitions are being registered.
     */
    @JvmField
    @Volatile
    var isDebug = false

    // Registers every definition of this module as a singleton bound to the root scope.
    @JvmStatic
    fun registerDefinitions(module: Module) {
        // Only the RequestHandler registration depends on isDebug, and every other definition
        // below is indexed the same way in both modes. In the true branch the definition and the
        // target module are passed to x_2.e, so this method does not itself index RequestHandler
        // in that mode.
        if (isDebug) {
            // In this mode RequestHandler goes through the shared registration helper.
            x_2.e(BeanDefinition(named("_root_"), RequestHandler::class, null, { _ -> RequestHandler() }, Kind.Singleton), module)
        } else {
            // In the false branch RequestHandler is treated like every other entry: a root-scope
            // singleton definition with no name qualifier, wrapped in a SingleInstanceFactory and
            // indexed by its concrete class.
            module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), RequestHandler::class, null, { _ -> RequestHandler() }, Kind.Singleton)))
        }
        // Every line follows one pattern, with BeanDefinition taking the scope qualifier, the
        // primary class, a null name qualifier, the creation lambda and the kind. The lambda's
        // single parameter is the ParametersHolder supplied at resolution time, and it is ignored.
        // Any parameters a caller passes to get are therefore dropped, and the object is always
        // built with its no-argument constructor rather than from other Koin definitions.
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), ReceiveOTPUseCase::class, null, { _ -> ReceiveOTPUseCase() }, Kind.Singleton)))
        // The SingleInstanceFactory builds nothing at this point. It creates the object the first
        // time the type is resolved and returns that same object on every later lookup through
        // this factory, so registration stays cheap however many entries the list holds.
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), QrPayHandler::class, null, { _ -> QrPayHandler() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), QrPayResultHandler::class, null, { _ -> QrPayResultHandler() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), QrPayBridge::class, null, { _ -> QrPayBridge() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), QrPayCallbackA::class, null, { _ -> QrPayCallbackA() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), DrawingCallback::class, null, { _ -> DrawingCallback() }, Kind.Singleton)))
        // Only the primary type is indexed and no secondary types are bound. A lookup by an
        // interface or superclass of one of these classes will not find it, so callers must ask
        // for the exact class with no qualifier.
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), RepositoryHolder::class, null, { _ -> RepositoryHolder() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), ActionClickWrapper::class, null, { _ -> ActionClickWrapper() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), ApiHolder::class, null, { _ -> ApiHolder() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), FailureHandler::class, null, { _ -> FailureHandler() }, Kind.Singleton)))
        // TelemetryCallback is written with its package prefix because it is not among the
        // imports. The registered key is app.client.TelemetryCallback, and a lookup must use that
        // same class.
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), app.client.TelemetryCallback::class, null, { _ -> app.client.TelemetryCallback() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), ActivateViewModel::class, null, { _ -> ActivateViewModel() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), ProviderHolder::class, null, { _ -> ProviderHolder() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), DigitSlotCounter::class, null, { _ -> DigitSlotCounter() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), FormatHolderA::class, null, { _ -> FormatHolderA() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), FormatHolderB::class, null, { _ -> FormatHolderB() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), FormatHolderC::class, null, { _ -> FormatHolderC() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), FormatHolderD::class, null, { _ -> FormatHolderD() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), PhoneMaskWatcher::class, null, { _ -> PhoneMaskWatcher() }, Kind.Singleton)))
        // A constructor that throws goes unnoticed here. Creation is deferred, so the failure
        // surfaces at the first resolution of that type instead of during getModule or
        // registerDefinitions.
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), EcdhProvider::class, null, { _ -> EcdhProvider() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), WalletBridgeG::class, null, { _ -> WalletBridgeG() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), WalletBridgeE::class, null, { _ -> WalletBridgeE() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), BridgeRequestHandler::class, null, { _ -> BridgeRequestHandler() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), DeferredDeepLinkCallback::class, null, { _ -> DeferredDeepLinkCallback() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), TaggedHolder::class, null, { _ -> TaggedHolder() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), LayoutLineInfo::class, null, { _ -> LayoutLineInfo() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), KeyAgreementCalculator::class, null, { _ -> KeyAgreementCalculator() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), EcdhKeyProvider::class, null, { _ -> EcdhKeyProvider() }, Kind.Singleton)))
        // Because each entry is a singleton, any state kept in the fields of these objects is
        // shared by every component that resolves the same class from the loaded module.
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), ChatViewModel::class, null, { _ -> ChatViewModel() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), HelperService::class, null, { _ -> HelperService() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), BaseInvoiceBinding::class, null, { _ -> BaseInvoiceBinding() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), WalletBridgeF::class, null, { _ -> WalletBridgeF() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), MaskRules::class, null, { _ -> MaskRules() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), MaskFormatter::class, null, { _ -> MaskFormatter() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), ClientActivationHolder::class, null, { _ -> ClientActivationHolder() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), HelperServiceHolder::class, null, { _ -> HelperServiceHolder() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), ProfileProvider::class, null, { _ -> ProfileProvider() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), TrackUrlResolver::class, null, { _ -> TrackUrlResolver() }, Kind.Singleton)))
        // Registration order does not decide how anything is constructed. No constructor here
        // takes another definition, and lookups go through the type-keyed index, so an entry can
        // be moved within the list without changing how its class is built.
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), ValueHolder::class, null, { _ -> ValueHolder() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), GhashTable::class, null, { _ -> GhashTable() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), AuthKeyProvider::class, null, { _ -> AuthKeyProvider() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), DependencyGraph::class, null, { _ -> DependencyGraph() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), ProfileStorageHolder::class, null, { _ -> ProfileStorageHolder() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), ProfileLocalHolder::class, null, { _ -> ProfileLocalHolder() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), ChatTypeHolder::class, null, { _ -> ChatTypeHolder() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), DigitSlotFormatter::class, null, { _ -> DigitSlotFormatter() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), FormatHolderE::class, null, { _ -> FormatHolderE() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), PhoneMaskState::class, null, { _ -> PhoneMaskState() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), MaskTextWatcher::class, null, { _ -> MaskTextWatcher() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), MaskStateHolder::class, null, { _ -> MaskStateHolder() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), AppProvider::class, null, { _ -> AppProvider() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), ServiceHolder::class, null, { _ -> ServiceHolder() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), TrackUrlLoader::class, null, { _ -> TrackUrlLoader() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), ClientRefHolder::class, null, { _ -> ClientRefHolder() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), ConfigHolder::class, null, { _ -> ConfigHolder() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), ConfigStateHolder::class, null, { _ -> ConfigStateHolder() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), ApiStateHolder::class, null, { _ -> ApiStateHolder() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), MediaHolder::class, null, { _ -> MediaHolder() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), ScreenStateHolder::class, null, { _ -> ScreenStateHolder() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), ContentStateHolder::class, null, { _ -> ContentStateHolder() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), EntryHolder::class, null, { _ -> EntryHolder() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), RecordHolder::class, null, { _ -> RecordHolder() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), IndexHolder::class, null, { _ -> IndexHolder() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), SelectionStateHolder::class, null, { _ -> SelectionStateHolder() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), BaseStateHolder::class, null, { _ -> BaseStateHolder() }, Kind.Singleton)))
        // The use-case classes from the domain package are singletons as well, so one instance
        // serves every caller rather than one per injection.
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), ReceiveDownloadingTracksUseCase::class, null, { _ -> ReceiveDownloadingTracksUseCase() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), ProgressStateHolder::class, null, { _ -> ProgressStateHolder() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), MediaSource::class, null, { _ -> MediaSource() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), QueueStateHolder::class, null, { _ -> QueueStateHolder() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), AuthTokenHolder::class, null, { _ -> AuthTokenHolder() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), OfflineListenedSaver::class, null, { _ -> OfflineListenedSaver() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), DeleteOfflineListenedUseCase::class, null, { _ -> DeleteOfflineListenedUseCase() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), GetAllOfflineListenedUseCase::class, null, { _ -> GetAllOfflineListenedUseCase() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), OfflineListenedReader::class, null, { _ -> OfflineListenedReader() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), DeleteAllStoredProfilesUseCase::class, null, { _ -> DeleteAllStoredProfilesUseCase() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), GetStoredProfileUseCase::class, null, { _ -> GetStoredProfileUseCase() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), StoredProfileUseCase::class, null, { _ -> StoredProfileUseCase() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), UpdateStoredProfileUseCase::class, null, { _ -> UpdateStoredProfileUseCase() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), ProfileLocalUseCase::class, null, { _ -> ProfileLocalUseCase() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), OfflineListenedStore::class, null, { _ -> OfflineListenedStore() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), BinderHolder::class, null, { _ -> BinderHolder() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), UpdateChecker::class, null, { _ -> UpdateChecker() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), UpdateHolder::class, null, { _ -> UpdateHolder() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), UpdateNotifier::class, null, { _ -> UpdateNotifier() }, Kind.Singleton)))
        // None of these lambdas captures anything from registerDefinitions. Once registration has
        // finished, a factory holds no reference to the module argument or to isDebug.
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), JournalHolder::class, null, { _ -> JournalHolder() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), TaskRunner::class, null, { _ -> TaskRunner() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), NoticeHolder::class, null, { _ -> NoticeHolder() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), ClientSettings::class, null, { _ -> ClientSettings() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), GetForYouBlockUseCase::class, null, { _ -> GetForYouBlockUseCase() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), TaskHolder::class, null, { _ -> TaskHolder() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), ClientHolder::class, null, { _ -> ClientHolder() }, Kind.Singleton)))
        // The station holders are indexed in the order B, C, G, A, F. Each key is its own class,
        // so this order has no bearing on which object a lookup returns.
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), StationHolderB::class, null, { _ -> StationHolderB() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), StationHolderC::class, null, { _ -> StationHolderC() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), StationHolderG::class, null, { _ -> StationHolderG() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), StationHolderA::class, null, { _ -> StationHolderA() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), StationHolderF::class, null, { _ -> StationHolderF() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), ClientCache::class, null, { _ -> ClientCache() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), StationList::class, null, { _ -> StationList() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), MaskCache::class, null, { _ -> MaskCache() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), ClientSession::class, null, { _ -> ClientSession() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), MaskLabel::class, null, { _ -> MaskLabel() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), MaskRules::class, null, { _ -> MaskRules() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), MaskFilter::class, null, { _ -> MaskFilter() }, Kind.Singleton)))
        // CueTimeline is imported from app.client, while the other cue types come from the
        // timeline package. The import decides which class becomes the key, so a lookup must use
        // this same fully qualified class.
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), CueTimeline::class, null, { _ -> CueTimeline() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), CueMarker::class, null, { _ -> CueMarker() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), CueRange::class, null, { _ -> CueRange() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), CueEvent::class, null, { _ -> CueEvent() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), CueList::class, null, { _ -> CueList() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), MaskValidator::class, null, { _ -> MaskValidator() }, Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), SessionState::class, null, { _ -> SessionState() }, Kind.Singleton)))
        // Nothing is resolved or checked when the list ends. The definitions are exercised only
        // once Koin loads the module and a type is first requested.
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), ProviderRegistry::class, null, { _ -> ProviderRegistry() }, Kind.Singleton)))
    }

    /**
     * Synchronized on the DomainModule object, so concurrent callers build their modules one at a
     * time. Each call reads isDebug exactly once, at the RequestHandler branch.
     */
    @Synchronized
    fun getModule(): Module {
        // A new Module is made on every call, along with new SingleInstanceFactory objects. Two
        // calls therefore yield independent modules with separate singletons, and loading each
        // into a different Koin application gives each application its own instances.
        val module = Module()
        registerDefinitions(module)
        // The caller still has to load the returned module into a Koin application. Until then,
        // none of these definitions can be resolved.
        return module
    }
}
