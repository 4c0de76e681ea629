/*
 * Declares what a UI needs from the widget: a single State snapshot to render and callbacks for
 * each user action. TalroVoComponentImpl backs it with a view model.
 */
package briretec.talrovo

import app.sport.model.RailModel
import app.sport.model.TalroVoEvent
import app.sport.model.TalroVoRefreshData
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.coredata.models.showcase.ui.ClickData

interface TalroVoComponent {

    /**
     * Holds ready-to-show label texts plus content and flags. content and refreshResultData are
     * nullable, and the implementation's onDismiss sets refreshResultData back to null.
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
        val content: RailModel?,
        val refreshResultData: TalroVoRefreshData?,
        val isLoading: Boolean,
        val isButtonsEnabled: Boolean,
        val isExpanded: Boolean,
    )

    /**
     * Always holds a current value; the implementation exposes the view model's uiStateFlow here,
     * so every update reaches collectors.
     */
    val state: StateFlow<State>

    fun onSportClick()

    fun onDismiss()

    fun onHighlightAllClick(clickData: ClickData)

    fun onRemindClick(talroVoEvent: TalroVoEvent)

    fun onHighlightClick(clickData: ClickData)

    fun onWatchClick(clickData: ClickData)

    fun onRemindToggled(talroVoEvent: TalroVoEvent)
}
