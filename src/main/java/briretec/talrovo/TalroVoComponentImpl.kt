package briretec.talrovo

import app.sport.model.TalroVoEvent
import my.beeline.hub.identification.selfservice.register.ActivateViewModel
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class TalroVoComponentImpl(
    private val componentContext: ComponentContext
) : TalroVoComponent, ComponentContext by componentContext, KoinComponent {

    /**
     * The view model is kept in the instance keeper, so it survives configuration changes and is
     * created only once per component.
     */
    private val viewModel = instanceKeeper.getOrCreate { get<ActivateViewModel>() }
    override val state = viewModel.stateHolder

    override fun onSportClick() {
        // The toggle reads the holder's current value rather than oldState, so both flows must
        // hold the same expanded flag.
        viewModel.stateFlow.update { oldState ->
            oldState.copy(
                isExpanded = !viewModel.stateHolder.value.isExpanded
            )
        }
        viewModel.analytics.logEvent("vitrina_click_briretec_sport_click", emptyMap())
    }

    override fun onDismiss() {
        // Clearing the refresh data dismisses its sheet without touching other state.
        viewModel.stateFlow.update { state ->
            state.copy(refreshResultData = null)
        }
    }

    override fun onHighlightAllClick(clickData: ClickData) {
        viewModel.analytics.logEvent("vitrina_briretec_sport_highlight_all_click", emptyMap())
        viewModel.handleClick(clickData)
    }

    override fun onRemindClick(talroVoEvent: TalroVoEvent) {
        // Only logs analytics; the alarm itself is changed in onRemindToggled.
        if (talroVoEvent.isAlarmActivated) {
            val ctn = viewModel.analytics.preferences.subAccount
            viewModel.analytics.logEvent("briretec_sport_remind_cancel", mapOf("ctn" to ctn))
            return
        }
        val ctn = viewModel.analytics.preferences.subAccount
        viewModel.analytics.logEvent("briretec_sport_remind", mapOf("ctn" to ctn))
    }

    override fun onHighlightClick(clickData: ClickData) {
        viewModel.analytics.logEvent("vitrina_briretec_sport_highlight_click", emptyMap())
        viewModel.handleClick(clickData)
    }

    override fun onWatchClick(clickData: ClickData) {
        viewModel.analytics.logEvent("vitrina_click_briretec_sport_watch", emptyMap())
        viewModel.handleClick(clickData)
    }

    override fun onRemindToggled(talroVoEvent: TalroVoEvent) {
        if (talroVoEvent.isAlarmActivated) {
            val ctn = viewModel.analytics.preferences.subAccount
            viewModel.analytics.logEvent("briretec_sport_remind_cancel_true", mapOf("ctn" to ctn))
        } else {
            val ctn = viewModel.analytics.preferences.subAccount
            viewModel.analytics.logEvent("briretec_sport_remind_true", mapOf("ctn" to ctn))
        }

        // A running toggle is cancelled instead of starting another one
        if (viewModel.talroVoHolder.job.isActive) {
            viewModel.talroVoHolder.job.cancel()
            return
        }

        // The toggle runs in the view model's scope, so it outlives this component's lifecycle.
        viewModel.scope.launch {
            viewModel.toggleAlarm(talroVoEvent)
        }
    }
}
