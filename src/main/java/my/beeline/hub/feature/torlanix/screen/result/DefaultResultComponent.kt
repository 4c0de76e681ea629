/*
 * Builds the result screen's state once, at construction, from the isSuccessfull flag. The flag
 * picks the icon and the title and description keys, and LocalizationManager turns those keys into
 * text; the button label key is the same in both cases. Nothing in this class updates the flow
 * after it is created. Construction reports one analytics event, and a return click reports
 * another before calling the supplied callback.
 */
package my.beeline.hub.feature.torlanix.screen.result

import androidx.compose.runtime.Stable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.model.Event
import my.beeline.hub.feature.torlanix.R
import my.beeline.hub.feature.torlanix.screen.result.ResultComponent.State
import my.beeline.hub.feature.torlanix.screen.result.ResultComponent.State.Localization
import my.beeline.hub.localization.LocalizationManager

@Stable
class DefaultResultComponent(
    private val localizationManager: LocalizationManager,
    private val analyticsReporter: AnalyticsReporter,
    isSuccessfull: Boolean,
    private val onReturnToMain: () -> Unit
) : ResultComponent {

    /**
     * Strings are looked up only once, when the component is created, so a later change in the
     * localization manager does not show up in this state.
     */
    override val state: StateFlow<State> = MutableStateFlow(
        State(
            iconId = if (isSuccessfull) R.drawable.ic_success else R.drawable.ic_error,
            localization = Localization(
                buttonLabel = localizationManager.getString("to_main"),
                title = localizationManager.getString(if (isSuccessfull) "telco.fix_connectivity.result.title" else "fttb_title_smth_went_wrong"),
                description = localizationManager.getString(if (isSuccessfull) "telco.fix_connectivity.result.description" else "technical_problem_error")
            )
        )
    )

    init {
        // Runs on every construction, so each new instance reports the event again.
        analyticsReporter.reportEvent(Event("Application_Accepted"))
    }

    override fun onReturnToMainClick() {
        // This event is sent before onReturnToMain runs, so it goes out whatever the callback
        // does.
        analyticsReporter.reportEvent(Event("BacktoHome"))
        onReturnToMain()
    }
}
