/*
 * Hosts a delivery-address child component and routes its submit action to SendDeliveryInfoAction
 * on the view model's scope. Render collects the view model's state to show a blocking progress
 * dialog and an error panel over the child. It also collects the event flow and passes each
 * delivered value to onDelivered. The view model's flows are cast to DeliveryInfo and
 * DeliveryState types, so they must carry those types at runtime.
 */
package app.features

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import kotlinx.coroutines.launch
import app.ui.contract.SlotContentRenderer
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import deliveryaddress.DeliveryAddressContract
import my.beeline.hub.feature.mnp.root.OnBackReferenceD
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import androidx.compose.material.Scaffold
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import my.beeline.selfservice.data.DeliveryInfo

class DeliveryMnpComponentImpl(
    componentContext: ComponentContext,
    private val onDelivered: (Any?) -> Any?,
    parentFeature: OnBackReferenceD,
    deliveryFactory: DeliveryAddressContract.DeliveryAddressComponentFactory
): ComponentContext by componentContext, SlotContentRenderer, KoinComponent {

    /**
     * Fetched through the instance keeper, so a component rebuilt with the same context reuses the
     * held view model instead of getting a new one from Koin.
     */
    val viewModel: ErrorStateViewModel =
        componentContext.instanceKeeper.getOrCreate { get<ErrorStateViewModel>() }
    private val deliveryInfo = viewModel.eventFlow as Flow<DeliveryInfo>
    private val state = viewModel.state as StateFlow<DeliveryState>
    private val delivery = deliveryFactory.create(
        componentContext = this,
        viewAction = { info ->
            // The send runs in the view model's scope, so this call returns before it completes.
            viewModel.scope.launch { SendDeliveryInfoAction(viewModel, info).run() }
        },
        onBackReference = parentFeature
    )

    @Composable
    override fun Render(modifier: Modifier) {
        val stateHolder = state.collectAsState()
        val s by stateHolder
        // Keyed on Unit, the collection starts once when Render enters composition and is
        // cancelled when it leaves; whatever onDelivered returns is ignored.
        LaunchedEffect(Unit) {
            deliveryInfo.collect {
                onDelivered.invoke(it)
            }
        }
        Scaffold(
            modifier = modifier
                .fillMaxSize(),
            content = {
                Box(
                    modifier = Modifier.padding(it)
                ) {
                    if (s.isLoading) {
                        // The empty dismiss callback keeps the dialog up until isLoading turns
                        // false.
                        Dialog(onDismissRequest = {}) {
                            CircularProgressIndicator()
                        }
                    }
                    // The click handler sets error to an empty string, which this blank check
                    // reads as no error.
                    if (!s.error.isBlank()) ErrorComponent(
                        title = s.errorTitle,
                        text = s.error,
                        onClick = { (viewModel.errorState as MutableStateFlow<DeliveryState>).update { it.copy(error = "") } }
                    )
                    delivery.Render(modifier = Modifier)
                }
            }
        )
    }

}
