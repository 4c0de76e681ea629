/*
 * Drives the sport rail of the showcase. Each refresh starts a load of the rails. Clicks are
 * logged and then routed. An alarm toggle is sent, then followed by a reload, and its outcome is
 * shown as a result message. Every label is translated once, when the initial state is built.
 * loadJob and toggleJob keep at most one load and one toggle running at a time. A load turns the
 * buttons off until it ends, and a toggle keeps them off until it succeeds or fails.
 * refreshResultData holds the last toggle message until clearRefreshResult drops it.
 */
package my.beeline.hub.ui.showcase.feature.talroVo

import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import localization.Translator
import my.beeline.hub.analytics.ShowcaseAnalytics
import my.beeline.hub.core.common.ApiSuccess
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.decompose.viewmodel.InstanceKeeperViewModel
import my.beeline.hub.navigation.DeepLinkScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.navigation.Screen
import my.beeline.hub.navigation.WebViewBriretecScreen
import my.beeline.hub.ui.showcase.domain.ShowcaseRefreshObserver
import my.beeline.hub.ui.showcase.feature.talroVo.domain.TalroVoAlarmUseCase
import my.beeline.hub.ui.showcase.feature.talroVo.domain.TalroVoUseCase
import my.beeline.hub.ui.showcase.feature.talroVo.domain.model.SportShowcaseComponent
import my.beeline.hub.ui.showcase.feature.talroVo.ui.model.TalroVoEvent
import my.beeline.hub.ui.showcase.feature.talroVo.ui.model.TalroVoRefreshData
import my.beeline.hub.utils.ifWebViewLinkPutSourceParam
import my.beeline.hub.utils.isBeeGG

/**
 * refreshObserver is only a constructor parameter: it is read once in init and not kept as a
 * field.
 */
internal class TalroVoViewModel(
    private val router: Router,
    private val analytics: ShowcaseAnalytics,
    private val translator: Translator,
    private val talroVoUseCase: TalroVoUseCase,
    private val alarmUseCase: TalroVoAlarmUseCase,
    refreshObserver: ShowcaseRefreshObserver,
) : InstanceKeeperViewModel() {

    /**
     * Later updates copy this state, so these labels stay as first translated.
     */
    private val mutableState = MutableStateFlow(
        SportShowcaseComponent.State(
            buttonOnlineEventText = translator.translate("showcase.briretec.sport.button"),
            buttonRemind = translator.translate("showcase.sport.alarm.event.button.text"),
            buttonCancel = translator.translate("showcase.sport.alarm.event.button.cancel.text"),
            sheetTitleDeactivated = translator.translate("showcase.sport.alarm.sheet.title.text"),
            sheetTitleActivated = translator.translate("showcase.sport.alarm.sheet.activated.title.text"),
            alarmSheetButton = translator.translate("showcase.sport.alarm.sheet.button.text"),
            alarmHasActivatedText = translator.translate("showcase.sport.alarm.activated.title.text"),
            alarmSheetButtonDeactivated = translator.translate("showcase.sport.alarm.sheet.deactivate.button.text"),
            timeStartOnlineEventText = translator.translate("showcase.briretec.sport.timestart"),
        )
    )
    val stateFlow: StateFlow<SportShowcaseComponent.State> = mutableState.asStateFlow()

    /**
     * The running alarm toggle; onToggleAlarm reads its isActive to tell a second tap from a
     * first.
     */
    private var toggleJob: Job? = null
    /**
     * The running rails load; every new load cancels it first.
     */
    private var loadJob: Job? = null

    init {
        // Like the other showcase rails, the rail loads on each showcase refresh.
        viewModelScope.launch {
            // collect, not collectLatest, is enough here: the handler only starts a job and
            // returns, and loadSportRails itself cancels the earlier load.
            refreshObserver.refreshFlow.collect { loadSportRails() }
        }
    }

    private fun loadSportRails() {
        // A newer refresh cancels the previous load so only the latest one updates the state.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            mutableState.update { it.copy(isLoading = true, isButtonsEnabled = false) }
            val result = talroVoUseCase.getSportRails()
            // If a newer refresh cancelled this load while getSportRails ran, this throws, so a
            // stale result is never written.
            ensureActive()
            // On failure the previous content stays; only the flags below change.
            if (result is TalroVoUseCase.Result.Success) {
                mutableState.update { it.copy(content = result.talroVo) }
            }
            // Runs after success and failure alike but not after cancellation, so a cancelled load
            // leaves the flags to the load that replaced it.
            mutableState.update { it.copy(isLoading = false, isButtonsEnabled = true) }
        }
    }

    fun clearRefreshResult() {
        // Drops the toggle result message; nothing else clears it, and the next toggle replaces
        // it.
        mutableState.update { it.copy(refreshResultData = null) }
    }

    fun onWidgetClick() {
        // Expanding and collapsing log the same analytics event.
        mutableState.update { it.copy(isExpanded = !it.isExpanded) }
        analytics.clickBrireTecSportWidgetAtVitrina()
    }

    /**
     * Only logs, choosing the event by the alarm state before the tap; the toggle itself is sent
     * by onToggleAlarm.
     */
    fun onAlarmItemCLick(event: TalroVoEvent) {
        if (event.isAlarmActivated) {
            analytics.clickBrireTecSportWidgetDeactivateAlarm()
        } else {
            analytics.clickBrireTecSportWidgetActivateAlarm()
        }
    }

    /**
     * The three click handlers differ only in the analytics event sent before the shared navigate.
     */
    fun onHighlightItemClick(clickData: ClickData) {
        analytics.clickBrireTecSportHighlightClick()
        navigate(clickData)
    }

    fun onHighlightAllItemClick(clickData: ClickData) {
        analytics.clickBrireTecSportHighlightAllClick()
        navigate(clickData)
    }

    fun onTournamentGameClick(clickData: ClickData) {
        analytics.clickBrireTecSportButtonWatchAtVitrina()
        navigate(clickData)
    }

    fun onToggleAlarm(event: TalroVoEvent) {
        // The event is logged before the running-job check, so a tap that cancels a running toggle
        // is logged too.
        if (event.isAlarmActivated) {
            analytics.clickBrireTecAlarmSheetDeactivate()
        } else {
            analytics.clickBrireTecAlarmSheetActivate()
        }
        // A second toggle while one runs cancels it instead of starting another.
        if (toggleJob?.isActive == true) {
            toggleJob?.cancel()
            // The cancelled toggle may have left the buttons off; the reload turns them back on
            // and shows whatever alarm state getSportRails now returns.
            loadSportRails()
            return
        }
        toggleJob = viewModelScope.launch { toggleAlarm(event) }
    }

    private suspend fun toggleAlarm(event: TalroVoEvent) {
        // Buttons stay off for the request and the reload; each path that finishes below turns
        // them back on.
        mutableState.update { it.copy(isButtonsEnabled = false) }
        // Any answer other than ApiSuccess counts as a failure, and the rail is then not reloaded.
        if (alarmUseCase.toggleSportAlarm(event) !is ApiSuccess) {
            showError()
            return
        }
        // isAlarmActivated is the state before the toggle: an active alarm was just turned off, so
        // the deactivate texts are chosen, otherwise the success texts.
        val (titleKey, subtitleKey) = if (event.isAlarmActivated) {
            "showcase.sport.alarm.deactivate.title.text" to "showcase.sport.alarm.deactivate.subtitle.text"
        } else {
            "showcase.sport.alarm.success.title.text" to "showcase.sport.alarm.success.subtitle.text"
        }
        // The rail is reloaded so the event shows its new alarm state.
        val result = talroVoUseCase.getSportRails()
        // The alarm change went through, but a failed reload still shows the error message and
        // keeps the old content.
        if (result !is TalroVoUseCase.Result.Success) {
            showError()
            return
        }
        // Content, message and re-enabled buttons land in a single update, so no intermediate
        // state mixes them.
        mutableState.update {
            it.copy(
                content = result.talroVo,
                refreshResultData = TalroVoRefreshData(
                    title = translator.translate(titleKey),
                    subtitle = translator.translate(subtitleKey),
                ),
                isButtonsEnabled = true,
            )
        }
    }

    /**
     * Shared by both failure paths: sets the error texts and turns the buttons back on, keeping
     * the content as it was.
     */
    private fun showError() {
        mutableState.update {
            it.copy(
                refreshResultData = TalroVoRefreshData(
                    title = translator.translate("showcase.sport.alarm.error.title.text"),
                    subtitle = translator.translate("showcase.sport.alarm.error.subtitle.text"),
                ),
                isButtonsEnabled = true,
            )
        }
    }

    private fun navigate(clickData: ClickData) {
        // Same routing as the shop rail: isBeeGG links open as deep links with the source added,
        // the rest in the Briretec web view.
        val screen: Screen = if (clickData.url.isBeeGG) {
            DeepLinkScreen(url = clickData.url.ifWebViewLinkPutSourceParam(clickData.source))
        } else {
            WebViewBriretecScreen(page = clickData.url, source = clickData.source)
        }
        router.navigateTo(screen)
    }
}
