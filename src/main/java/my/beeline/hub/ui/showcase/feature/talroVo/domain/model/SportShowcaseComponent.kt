/*
 * Defines the contract between a sport showcase widget's UI and its logic: the UI observes one
 * State stream and reports widget, highlight, tournament game and alarm actions back through
 * callbacks. State carries the localized button and sheet texts together with the optional content
 * and refresh result.
 */
package my.beeline.hub.ui.showcase.feature.talroVo.domain.model

import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.ui.showcase.feature.talroVo.ui.model.TalroVo
import my.beeline.hub.ui.showcase.feature.talroVo.ui.model.TalroVoEvent
import my.beeline.hub.ui.showcase.feature.talroVo.ui.model.TalroVoRefreshData

interface SportShowcaseComponent {

    val state: StateFlow<State>

    fun onWidgetClick()

    fun onHighlightClick(data: ClickData)

    fun onHighlightAllItemClick(data: ClickData)

    fun onTournamentGameClick(data: ClickData)

    fun onToggleAlarm(item: TalroVoEvent)

    fun onAlarmItemCLick(item: TalroVoEvent)

    fun clearRefreshResult()

    /**
     * Only the nine texts must be supplied; content and refreshResultData default to null, and
     * isLoading, isButtonsEnabled and isExpanded default to false.
     */
    data class State(
        val buttonOnlineEventText: String,
        val buttonRemind: String,
        val buttonCancel: String,
        val sheetTitleDeactivated: String,
        val sheetTitleActivated: String,
        val alarmSheetButton: String,
        val alarmHasActivatedText: String,
        val alarmSheetButtonDeactivated: String,
        val timeStartOnlineEventText: String,
        val content: TalroVo? = null,
        val refreshResultData: TalroVoRefreshData? = null,
        val isLoading: Boolean = false,
        val isButtonsEnabled: Boolean = false,
        val isExpanded: Boolean = false,
    )
}
