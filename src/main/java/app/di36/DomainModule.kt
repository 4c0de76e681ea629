package app.di36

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
 * The flag is read once per registration pass, so changing it only affects modules built by later
 * getModule calls; modules already built keep the RequestHandler binding they were given.
 */
object DomainModule {
    @JvmField
    @Volatile
    var isDebug = false

    // Registers every definition of this module as a singleton bound to the root scope.
    @JvmStatic
    fun registerDefinitions(module: YI.a_2) {
        // Only the RequestHandler binding depends on the flag. Every other definition below is
        // registered the same way in both modes.
        if (isDebug) {
            // In this mode RequestHandler goes through the shared registration helper.
            x_2.e(VI.a_2(cJ.b_2.e, RequestHandler::class, null, { _, _ -> RequestHandler() }, VI.c_2.Singleton), module)
        } else {
            // This is the same definition as in the debug branch, with the same class, no
            // qualifier, no-arg factory and Singleton kind. The differences are the scope argument
            // and that it is added directly to this module rather than passed to x_2.e.
            module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), RequestHandler::class, null, { _, _ -> RequestHandler() }, VI.c_2.Singleton)))
        }
        // Each definition passes null as its qualifier, so the class alone identifies the binding.
        // The factory lambda ignores both of its arguments and calls a no-arg constructor, so no
        // definition here pulls another one from the graph at creation time.
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), ReceiveOTPUseCase::class, null, { _, _ -> ReceiveOTPUseCase() }, VI.c_2.Singleton)))
        // Everything in this file is registered with the Singleton kind, so one instance per class
        // serves every lookup through this module.
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), QrPayHandler::class, null, { _, _ -> QrPayHandler() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), QrPayResultHandler::class, null, { _, _ -> QrPayResultHandler() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), QrPayBridge::class, null, { _, _ -> QrPayBridge() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), QrPayCallbackA::class, null, { _, _ -> QrPayCallbackA() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), DrawingCallback::class, null, { _, _ -> DrawingCallback() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), RepositoryHolder::class, null, { _, _ -> RepositoryHolder() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), ActionClickWrapper::class, null, { _, _ -> ActionClickWrapper() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), ApiHolder::class, null, { _, _ -> ApiHolder() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), FailureHandler::class, null, { _, _ -> FailureHandler() }, VI.c_2.Singleton)))
        // This class is written fully qualified inside the call rather than imported. Keep it that
        // way when editing, so this binding names that class exactly.
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), app.client.TelemetryCallback::class, null, { _, _ -> app.client.TelemetryCallback() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), ActivateViewModel::class, null, { _, _ -> ActivateViewModel() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), ProviderHolder::class, null, { _, _ -> ProviderHolder() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), DigitSlotCounter::class, null, { _, _ -> DigitSlotCounter() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), FormatHolderA::class, null, { _, _ -> FormatHolderA() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), FormatHolderB::class, null, { _, _ -> FormatHolderB() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), FormatHolderC::class, null, { _, _ -> FormatHolderC() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), FormatHolderD::class, null, { _, _ -> FormatHolderD() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), PhoneMaskWatcher::class, null, { _, _ -> PhoneMaskWatcher() }, VI.c_2.Singleton)))
        // EcdhProvider and EcdhKeyProvider are separate classes with separate bindings. Looking up
        // one never returns the other.
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), EcdhProvider::class, null, { _, _ -> EcdhProvider() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), WalletBridgeG::class, null, { _, _ -> WalletBridgeG() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), WalletBridgeE::class, null, { _, _ -> WalletBridgeE() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), BridgeRequestHandler::class, null, { _, _ -> BridgeRequestHandler() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), DeferredDeepLinkCallback::class, null, { _, _ -> DeferredDeepLinkCallback() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), TaggedHolder::class, null, { _, _ -> TaggedHolder() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), LayoutLineInfo::class, null, { _, _ -> LayoutLineInfo() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), KeyAgreementCalculator::class, null, { _, _ -> KeyAgreementCalculator() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), EcdhKeyProvider::class, null, { _, _ -> EcdhKeyProvider() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), ChatViewModel::class, null, { _, _ -> ChatViewModel() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), HelperService::class, null, { _, _ -> HelperService() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), BaseInvoiceBinding::class, null, { _, _ -> BaseInvoiceBinding() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), WalletBridgeF::class, null, { _, _ -> WalletBridgeF() }, VI.c_2.Singleton)))
        // MaskRules is registered here and again further down with an identical definition. The
        // module's handling of a repeated class key decides which entry is kept, so keep both
        // definitions identical if either is edited.
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), MaskRules::class, null, { _, _ -> MaskRules() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), MaskFormatter::class, null, { _, _ -> MaskFormatter() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), ClientActivationHolder::class, null, { _, _ -> ClientActivationHolder() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), HelperServiceHolder::class, null, { _, _ -> HelperServiceHolder() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), ProfileProvider::class, null, { _, _ -> ProfileProvider() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), TrackUrlResolver::class, null, { _, _ -> TrackUrlResolver() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), ValueHolder::class, null, { _, _ -> ValueHolder() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), GhashTable::class, null, { _, _ -> GhashTable() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), AuthKeyProvider::class, null, { _, _ -> AuthKeyProvider() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), DependencyGraph::class, null, { _, _ -> DependencyGraph() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), ProfileStorageHolder::class, null, { _, _ -> ProfileStorageHolder() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), ProfileLocalHolder::class, null, { _, _ -> ProfileLocalHolder() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), ChatTypeHolder::class, null, { _, _ -> ChatTypeHolder() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), DigitSlotFormatter::class, null, { _, _ -> DigitSlotFormatter() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), FormatHolderE::class, null, { _, _ -> FormatHolderE() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), PhoneMaskState::class, null, { _, _ -> PhoneMaskState() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), MaskTextWatcher::class, null, { _, _ -> MaskTextWatcher() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), MaskStateHolder::class, null, { _, _ -> MaskStateHolder() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), AppProvider::class, null, { _, _ -> AppProvider() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), ServiceHolder::class, null, { _, _ -> ServiceHolder() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), TrackUrlLoader::class, null, { _, _ -> TrackUrlLoader() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), ClientRefHolder::class, null, { _, _ -> ClientRefHolder() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), ConfigHolder::class, null, { _, _ -> ConfigHolder() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), ConfigStateHolder::class, null, { _, _ -> ConfigStateHolder() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), ApiStateHolder::class, null, { _, _ -> ApiStateHolder() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), MediaHolder::class, null, { _, _ -> MediaHolder() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), ScreenStateHolder::class, null, { _, _ -> ScreenStateHolder() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), ContentStateHolder::class, null, { _, _ -> ContentStateHolder() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), EntryHolder::class, null, { _, _ -> EntryHolder() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), RecordHolder::class, null, { _, _ -> RecordHolder() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), IndexHolder::class, null, { _, _ -> IndexHolder() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), SelectionStateHolder::class, null, { _, _ -> SelectionStateHolder() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), BaseStateHolder::class, null, { _, _ -> BaseStateHolder() }, VI.c_2.Singleton)))
        // Several definitions are for classes from the imported domain use-case packages. They are
        // bound here with the same no-arg singleton pattern as the app's own holders.
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), ReceiveDownloadingTracksUseCase::class, null, { _, _ -> ReceiveDownloadingTracksUseCase() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), ProgressStateHolder::class, null, { _, _ -> ProgressStateHolder() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), MediaSource::class, null, { _, _ -> MediaSource() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), QueueStateHolder::class, null, { _, _ -> QueueStateHolder() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), AuthTokenHolder::class, null, { _, _ -> AuthTokenHolder() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), OfflineListenedSaver::class, null, { _, _ -> OfflineListenedSaver() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), DeleteOfflineListenedUseCase::class, null, { _, _ -> DeleteOfflineListenedUseCase() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), GetAllOfflineListenedUseCase::class, null, { _, _ -> GetAllOfflineListenedUseCase() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), OfflineListenedReader::class, null, { _, _ -> OfflineListenedReader() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), DeleteAllStoredProfilesUseCase::class, null, { _, _ -> DeleteAllStoredProfilesUseCase() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), GetStoredProfileUseCase::class, null, { _, _ -> GetStoredProfileUseCase() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), StoredProfileUseCase::class, null, { _, _ -> StoredProfileUseCase() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), UpdateStoredProfileUseCase::class, null, { _, _ -> UpdateStoredProfileUseCase() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), ProfileLocalUseCase::class, null, { _, _ -> ProfileLocalUseCase() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), OfflineListenedStore::class, null, { _, _ -> OfflineListenedStore() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), BinderHolder::class, null, { _, _ -> BinderHolder() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), UpdateChecker::class, null, { _, _ -> UpdateChecker() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), UpdateHolder::class, null, { _, _ -> UpdateHolder() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), UpdateNotifier::class, null, { _, _ -> UpdateNotifier() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), JournalHolder::class, null, { _, _ -> JournalHolder() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), TaskRunner::class, null, { _, _ -> TaskRunner() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), NoticeHolder::class, null, { _, _ -> NoticeHolder() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), ClientSettings::class, null, { _, _ -> ClientSettings() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), GetForYouBlockUseCase::class, null, { _, _ -> GetForYouBlockUseCase() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), TaskHolder::class, null, { _, _ -> TaskHolder() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), ClientHolder::class, null, { _, _ -> ClientHolder() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), StationHolderB::class, null, { _, _ -> StationHolderB() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), StationHolderC::class, null, { _, _ -> StationHolderC() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), StationHolderG::class, null, { _, _ -> StationHolderG() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), StationHolderA::class, null, { _, _ -> StationHolderA() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), StationHolderF::class, null, { _, _ -> StationHolderF() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), ClientCache::class, null, { _, _ -> ClientCache() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), StationList::class, null, { _, _ -> StationList() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), MaskCache::class, null, { _, _ -> MaskCache() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), ClientSession::class, null, { _, _ -> ClientSession() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), MaskLabel::class, null, { _, _ -> MaskLabel() }, VI.c_2.Singleton)))
        // This is the second registration of MaskRules in this pass, with the same class, no
        // qualifier, no-arg factory and Singleton kind as the earlier one.
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), MaskRules::class, null, { _, _ -> MaskRules() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), MaskFilter::class, null, { _, _ -> MaskFilter() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), CueTimeline::class, null, { _, _ -> CueTimeline() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), CueMarker::class, null, { _, _ -> CueMarker() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), CueRange::class, null, { _, _ -> CueRange() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), CueEvent::class, null, { _, _ -> CueEvent() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), CueList::class, null, { _, _ -> CueList() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), MaskValidator::class, null, { _, _ -> MaskValidator() }, VI.c_2.Singleton)))
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), SessionState::class, null, { _, _ -> SessionState() }, VI.c_2.Singleton)))
        // ProviderRegistry is the last definition added. No step in this method runs after the
        // registrations, so the order of the calls above only sets the order in which entries are
        // handed to module.b.
        module.b(WI.e_2(VI.a_2(cJ.b_2.a_2.a(), ProviderRegistry::class, null, { _, _ -> ProviderRegistry() }, VI.c_2.Singleton)))
    }

    @Synchronized
    fun getModule(): YI.a_2 {
        // A new module is created on every call. Calling getModule twice gives two separate module
        // objects, each with its own full set of definitions, and nothing here caches or reuses an
        // earlier result.
        val module = YI.a_2(0)
        // All definitions must be added before the module is returned, so a caller never receives
        // a partly filled module from this method.
        registerDefinitions(module)
        return module
    }
}
