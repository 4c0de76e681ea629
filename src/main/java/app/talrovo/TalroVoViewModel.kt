/*
 * Holds the TalroVo screen state and routes its clicks. The state starts with translated labels,
 * no content, loading off and buttons disabled. Construction at once starts collecting the
 * showcase store into TalroVoSportEventCollector, which rewrites _uiState whenever an emission
 * contains SPORT. The UI reads uiStateFlow, clicks go through handleClick to the router, and
 * showTalroVoError puts an error banner into the same state.
 */
package app.talrovo

import my.beeline.hub.utils.isBeeGG
import app.phone.addUtmMedium
import app.sport.model.TalroVoRefreshData
import app.viewmodel2.ScopedViewModel
import briretec.talrovo.TalroVoComponent
import localization.Translator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.asStateFlow
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.feature.root.impl.RootDeeplinkScreen
import navigation4.Router
import webscreen.OpenWebScreenCommand
import my.beeline.hub.data.WebViewType
import my.beeline.hub.analytics.ShowcaseAnalytics
import app.showcase.categories.ShowcaseStoreHolder
import beltelio.TalroVoHolder

internal class TalroVoViewModel(
    val router: Router,
    val interactor: ShowcaseStoreHolder,
    val reporter: ShowcaseAnalytics,
    val stringProvider: Translator,
    val repository: TalroVoHolder,
) : ScopedViewModel() {

    /**
     * Public so TalroVoSportEventCollector and showTalroVoError can write it; both use
     * compareAndSet retry loops. Labels are translated once, here, and buttons stay disabled until
     * a load finishes or an error is shown.
     */
    val _uiState: MutableStateFlow<TalroVoComponent.State> = MutableStateFlow(
        TalroVoComponent.State(
            buttonOnlineEventText = stringProvider.translate("showcase.briretec.sport.button"),
            buttonRemind = stringProvider.translate("showcase.sport.alarm.event.button.text"),
            buttonCancel = stringProvider.translate("showcase.sport.alarm.event.button.cancel.text"),
            sheetTitleDeactivated = stringProvider.translate("showcase.sport.alarm.sheet.title.text"),
            sheetTitleActivated = stringProvider.translate("showcase.sport.alarm.sheet.activated.title.text"),
            alarmSheetButton = stringProvider.translate("showcase.sport.alarm.sheet.button.text"),
            alarmHasActivatedText = stringProvider.translate("showcase.sport.alarm.activated.title.text"),
            alarmSheetButtonDeactivated = stringProvider.translate("showcase.sport.alarm.sheet.deactivate.button.text"),
            timeStartOnlineEventText = stringProvider.translate("showcase.briretec.sport.timestart"),
            content = null,
            refreshResultData = null,
            isLoading = false,
            isButtonsEnabled = false,
            isExpanded = false
        )
    )

    /**
     * Read-only view for the UI, so consumers cannot write the state.
     */
    val uiStateFlow: StateFlow<TalroVoComponent.State> = _uiState.asStateFlow()

    init {
        // Runs in the view model's scope. Each store emission reaches one collector instance,
        // which keeps its own fetch job across emissions.
        scope.launch {
            interactor.state.collect(TalroVoSportEventCollector(this@TalroVoViewModel))
        }
    }

    /**
     * Deep links get a UTM medium added from the click source and open in RootDeeplinkScreen. Any
     * other URL opens unchanged in the web screen as a Briretec page.
     */
    fun handleClick(clickData: ClickData) {
        // clickData.source is used twice: as the UTM medium for deep links and as navSource for
        // the web screen.
        router.navigateTo(
            screen = if (clickData.url.isBeeGG)
                RootDeeplinkScreen(
                    url = clickData.url.addUtmMedium(mediumParam = clickData.source),
                    paymentFrom = null
                )
            else
                OpenWebScreenCommand(
                    url = clickData.url,
                    webViewType = WebViewType.BRIRETEC,
                    navSource = clickData.source
                ),
        )
    }

    companion object{
        @JvmStatic
        fun TalroVoViewModel.showTalroVoError() {
            // Both strings are translated again on each retry. Only refreshResultData and
            // isButtonsEnabled change, so content and isLoading keep their values.
            while(true) {
                val currentState = this._uiState.value
                val errorTitle = this.stringProvider.translate("showcase.sport.alarm.error.title.text")
                val errorSubtitle = this.stringProvider.translate("showcase.sport.alarm.error.subtitle.text")
                // The error banner carries translated text with no icon, and re-enables
                // the buttons.
                if(this._uiState.compareAndSet(
                        currentState,
                        currentState.copy(
                            refreshResultData = TalroVoRefreshData(
                                title = errorTitle,
                                subtitle = errorSubtitle,
                                icon = null
                            ),
                            isButtonsEnabled = true
                        )
                )) break
            }
        }
    }
}
