package app.feature.otp

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import my.beeline.selfservice.data.DeliveryInfo
import my.beeline.selfservice.data.PortationData
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The number-transfer root's OTP child: it hands the transferred number to the retained
 * OtpViewModel, shows OtpScreen, and passes each event of the view model on to the order step.
 */
class OtpComponentImpl(
    componentContext: ComponentContext,
    portationData: PortationData,
    val onBack: () -> Unit,
    val onNavigateOrder: (DeliveryInfo?) -> Unit,
) : OtpComponent, ComponentContext by componentContext, KoinComponent {

    private val viewModel: OtpViewModel = instanceKeeper.getOrCreate { get<OtpViewModel>() }

    init {
        viewModel.portationData = portationData
    }

    @Suppress("UNCHECKED_CAST")
    val uiState: StateFlow<OtpComponent.State> = viewModel.uiState as StateFlow<OtpComponent.State>

    /** Runs while OtpScreen is shown (its LaunchedEffect): each view-model event opens the order step. */
    suspend fun collectPriceplanForChangePlanFlow() {
        @Suppress("UNCHECKED_CAST")
        (viewModel.eventsChannel as Flow<Any?>).collect { onNavigateOrder(it as? DeliveryInfo) }
    }

    @Composable
    override fun Render(modifier: Modifier) {
        OtpScreen(this, modifier)
    }
}
