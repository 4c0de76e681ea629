/*
 * Decompose component for the order screen, delegating its context and taking its view model from
 * Koin. The view model is kept in the instance keeper, starts loading the order at construction,
 * and receives confirm clicks in its own scope. Back clicks are handed to the callback supplied by
 * the parent. Rendering passes the eSIM flag to the screen.
 */
package app.gartadex

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.launch
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.data.DeliveryInfo
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class OrderComponentImpl(
    private val componentContext: ComponentContext,
    deliveryInfo: DeliveryInfo?,
    internal val onMessageScreen: (MessageScreen) -> Unit,
    internal val onBackClick: () -> Unit,
    private val isEsim: Boolean,
) : ComponentContext by componentContext, KoinComponent, OrderComponent {

    /**
     * getOrCreate returns the retained view model when one exists, so configuration changes keep
     * its state instead of making a new one from Koin.
     */
    val viewModel: OrderViewModel = instanceKeeper.getOrCreate {
        get<OrderViewModel>()
    }

    /**
     * Exposes the view model's UI state flow for observers.
     */
    val events = viewModel.uiStateFlow

    init {

        // Each component construction starts initOrder again with the delivery info passed in,
        // even when the view model was retained.
        viewModel.scope.launch {
            viewModel.initOrder(deliveryInfo)
        }
    }

    /**
     * eSIM orders first check that the device supports eSIM, other orders activate the temporary
     * number.
     */
    override fun onConfirmClicked() {
        if (isEsim) {
            viewModel.scope.launch {
                viewModel.checkEsimSupport()
            }
        } else {
            viewModel.scope.launch {
                viewModel.activateTempNumber()
            }
        }
    }

    override fun onBackClicked() {
        onBackClick()
    }

    @Composable
    override fun Render(modifier: Modifier) {
        OrderScreen(modifier, isEsim)
    }
}
