/*
 * Implements the widget component by forwarding to a TalroVoViewModel held in Decompose's instance
 * keeper, so the view model outlives configuration changes of this component. Each click first
 * sends an analytics event through the view model's reporter. Some clicks then edit _uiState
 * directly, while others hand ClickData to handleClick. Alarm toggles run on the view model's
 * scope, and toggleJob keeps at most one toggle running.
 */
package briretec.talrovo

import app.sport.model.TalroVoEvent
import app.talrovo.TalroVoToggleAlarmCoroutine
import app.talrovo.TalroVoViewModel
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class TalroVoComponentImpl(
    private val componentContext: ComponentContext
) : TalroVoComponent, ComponentContext by componentContext, KoinComponent {

    /**
     * getOrCreate returns the instance already kept for this context, so Koin is asked for a view
     * model only the first time.
     */
    private val viewModel = instanceKeeper.getOrCreate { get<TalroVoViewModel>() }
    override val state = viewModel.uiStateFlow

    // The alarm toggle running now, if any (onRemindToggled cancels it instead of starting another).
    private var toggleJob: Job? = null

    override fun onSportClick() {
        viewModel._uiState.update { oldState ->
            oldState.copy(
                isExpanded = !viewModel.uiStateFlow.value.isExpanded
            )
        }
        viewModel.reporter.clickBrireTecSportWidgetAtVitrina()
    }

    override fun onDismiss() {
        viewModel._uiState.update { state ->
            state.copy(refreshResultData = null)
        }
    }

    override fun onHighlightAllClick(clickData: ClickData) {
        viewModel.reporter.clickBrireTecSportHighlightAllClick()
        viewModel.handleClick(clickData)
    }

    override fun onRemindClick(talroVoEvent: TalroVoEvent) {
        // This method only reports which action the tap means; the alarm itself is changed in
        // onRemindToggled.
        if (talroVoEvent.isAlarmActivated) {
            viewModel.reporter.clickBrireTecSportWidgetDeactivateAlarm()
            return
        }
        viewModel.reporter.clickBrireTecSportWidgetActivateAlarm()
    }

    override fun onHighlightClick(clickData: ClickData) {
        viewModel.reporter.clickBrireTecSportHighlightClick()
        viewModel.handleClick(clickData)
    }

    override fun onWatchClick(clickData: ClickData) {
        viewModel.reporter.clickBrireTecSportButtonWatchAtVitrina()
        viewModel.handleClick(clickData)
    }

    override fun onRemindToggled(talroVoEvent: TalroVoEvent) {
        // The event is reported before the running-job check, so it is logged even when the tap
        // only cancels a toggle in progress.
        if (talroVoEvent.isAlarmActivated) {
            viewModel.reporter.clickBrireTecAlarmSheetDeactivate()
        } else {
            viewModel.reporter.clickBrireTecAlarmSheetActivate()
        }

        // A running toggle is cancelled instead of starting another one
        if (toggleJob?.isActive == true) {
            toggleJob?.cancel()
            // A tap during a running toggle only stops it; starting a new toggle then needs a
            // further tap.
            return
        }

        // The job handle is kept so the next call can see whether this toggle is still active.
        toggleJob = viewModel.scope.launch {
            TalroVoToggleAlarmCoroutine(viewModel, talroVoEvent)()
        }
    }
}
