/*
 * Connects the delivery address screen contract to a retained view model and exposes that view
 * model's state and effect flows to the UI and collectors. Screen events go to the view model,
 * while back and finish leave through the injected callback and the view model's args.
 */
package delivery

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import app.features.DeliveryMnpComponentImpl
import my.beeline.selfservice.data.DeliveryInfo
import my.beeline.selfservice.entity.Dictionary
import my.beeline.hub.feature.mnp.root.OnBackReferenceD
import deliveryaddress.DeliveryAddressContract
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class DeliveryComponentImpl(
    private val componentContext: DeliveryMnpComponentImpl,
    val onDeliveryInfo: (DeliveryInfo) -> Unit,
    private val onBackClick: OnBackReferenceD
) : DeliveryAddressContract, ComponentContext by componentContext, KoinComponent {

    /**
     * getOrCreate keeps one instance per instance keeper, so Koin resolves the view model only on
     * first access and the component reuses it after that.
     */
    internal val viewModel = instanceKeeper.getOrCreate { get<DeliveryViewModel>() }
    val uiState = viewModel.stateFlow
    val deliveryInfoFlow = viewModel.effectFlow

    override fun onScreenShown() {
        viewModel.onScreenShown()
    }

    override fun onBackClicked() {
        onBackClick()
    }

    override fun onFinishClicked() {
        viewModel.args.finishChain()
    }

    override fun onCitySelected(city: Dictionary) {
        viewModel.selectCity(city = city)
    }

    @Composable
    override fun Render(modifier: Modifier) {
        DeliveryScreen(
            component = this
        )
    }
}
