package sollero

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.analytics8.Event
import syritro.analytics.AnalyticsParams
import app.screens3.ScreenNavigator
import com.arkivanov.decompose.ComponentContext
import componentcontext.ComponentContext2
import kotlinx.coroutines.flow.MutableStateFlow
import my.beeline.hub.core.common.UiText
import my.beeline.hub.data.preferences.Preferences
import navigation4.Router
import purchase.ServiceRouter

class DefaultSolleRoBlockComponent(
    private val analytics: ScreenNavigator,
    private val componentContext: ComponentContext2,
    private val deeplinkFactory: ServiceRouter,
    private val actionHandler: Router,
    private val preferences: Preferences,
) : ComponentContext by componentContext, TurboBlockComponent {

    /**
     * Visibility is read from preferences once, at construction; later preference changes do not
     * update this state.
     */
    internal val uiState: MutableStateFlow<TurboBlockComponent.State> = MutableStateFlow(
        TurboBlockComponent.State(
            title = UiText.Plain("telco_turbo_title"),
            description = UiText.Plain("telco_turbo_description"),
            button = UiText.Plain("telco_turbo_button"),
            show = preferences.dashboard?.turboButton?.show == true,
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
     * The tap is tracked even when no serviceId is set, in which case no navigation happens.
     */
    override fun onRestoreClick() {
        analytics.track(Event("restore speed", AnalyticsParams.restoreSpeed))
        val serviceId = preferences.dashboard?.turboButton?.serviceId
        if (serviceId != null) {
            val deeplink = deeplinkFactory.createRoute(serviceId)
            actionHandler.navigate(deeplink)
        }
    }
}
