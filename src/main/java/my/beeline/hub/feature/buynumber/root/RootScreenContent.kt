package my.beeline.hub.feature.buynumber.root

import androidx.compose.runtime.Composable
import app.buynumber.delivery.DeliveryScreen
import app.screens.GoldenNumbersScreen
import buynumber.result.BuyNumberResultScreen
import buynumber.start.StartScreen
import com.arkivanov.decompose.Child
import identification.ElementFactory

/**
 * Maps each live child to its screen; the when is exhaustive over the sealed RootChild, so a new
 * subclass fails to compile until it is handled here.
 */
class RootScreenContent(
    private val identificationScreenProvider: ElementFactory
) {

    @Composable
    operator fun invoke(child: Child.Created<DefaultBuyNumberComponent.Child, RootChild>) {
        return when (val instance = child.instance) {
            is RootChild.Start -> {
                // Only the start screen receives the identification provider.
                StartScreen(
                    component = instance.component,
                    identificationScreenProvider = identificationScreenProvider
                )
            }

            is RootChild.GoldenNumbers -> {
                GoldenNumbersScreen(
                    component = instance.component
                )
            }

            is RootChild.Delivery -> {
                DeliveryScreen(
                    component = instance.component
                )
            }

            is RootChild.Result -> {
                BuyNumberResultScreen(
                    component = instance.component
                )
            }
        }
    }
}
