/*
 * Connects the delivery screen's component interface to a DeliveryViewModel. City, text input,
 * finish and start-process events go to the view model, and the view model's delivery state is
 * exposed unchanged. Back and next-page clicks go to the callbacks passed in by the parent.
 */
package my.beeline.hub.feature.buynumber.delivery

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.feature.buynumber.root.BuyNumbersPage
import my.beeline.selfservice.entity.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class DeliveryComponentImpl(
    componentContext: ComponentContext,
    private val onNextPagePressed: (pages: BuyNumbersPage) -> Unit,
    private val onBackPressed: () -> Unit,
) : DeliveryComponent, ComponentContext by componentContext, KoinComponent {

    /**
     * The view model is fetched from Koin once and stored in the instance keeper, so one instance
     * and its state are reused when this component is recreated.
     */
    private val deliveryViewModel = instanceKeeper.getOrCreate {
        get<DeliveryViewModel>()
    }

    override val state: StateFlow<DeliveryComponent.State> = deliveryViewModel.deliveryState

    override fun onBackClicked() {
        onBackPressed()
    }

    override fun onCityChanged(city: Dictionary) {
        deliveryViewModel.onCityChanged(city)
    }

    override fun onFinishClicked() {
        deliveryViewModel.onFinishClicked()
    }

    override fun onInputChanged(deliveryFieldType: DeliveryFieldType, inputText: String) {
        deliveryViewModel.onInputChanged(deliveryFieldType, inputText)
    }

    override fun onNextPageClick(pages: BuyNumbersPage) {
        onNextPagePressed(pages)
    }

    /**
     * A start-process click only asks the view model to check the entered delivery data.
     */
    override fun onStartProcessClicked() {
        deliveryViewModel.checkDeliveryInputData()
    }
}
