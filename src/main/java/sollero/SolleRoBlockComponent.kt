/*
 * Decompose component for the speed-restore block. It exposes fixed UI texts plus a visibility
 * flag read from stored dashboard preferences, and it renders through SolleRoBlock. When the
 * button is pressed, it logs an analytics event and navigates to the subscription details of the
 * configured service.
 */
package sollero

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.analytics8.Event
import app.screens3.ScreenNavigator
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.flow.MutableStateFlow
import my.beeline.hub.core.common.UiText
import my.beeline.hub.data.preferences.Preferences
import navigation4.Router
import purchase.SubscriptionDetailsFactory

class DefaultSolleRoBlockComponent(
    private val analytics: ScreenNavigator,
    private val componentContext: ComponentContext,
    private val deeplinkFactory: SubscriptionDetailsFactory,
    private val actionHandler: Router,
    private val preferences: Preferences,
) : ComponentContext by componentContext, RewardsContract {

    /**
     * Built once at construction; showButton is true only when the stored dashboard's
     * turboButton.show is exactly true, so a missing dashboard or turboButton hides the block.
     */
    internal val uiState: MutableStateFlow<RewardsContract.RewardsState> = MutableStateFlow(
        RewardsContract.RewardsState(
            UiText.Plain("telco_turbo_title"),
            UiText.Plain("telco_turbo_description"),
            UiText.Plain("telco_turbo_button"),
            preferences.dashboard?.turboButton?.show == true,
        )
    )

    @Composable
    override fun Render(modifier: Modifier) {
        SolleRoBlock(
            component = this,
            modifier = modifier,
        )
    }

    /**
     * The analytics event is logged on every press, but navigation happens only when a serviceId
     * is stored; without one the press does nothing more.
     */
    override fun refreshRewards() {
        analytics.logEvent(Event("restore speed"))
        val serviceId = preferences.dashboard?.turboButton?.serviceId
        if (serviceId != null) {
            val deeplink = deeplinkFactory.openDetails(serviceId)
            actionHandler.navigate(deeplink)
        }
    }
}
