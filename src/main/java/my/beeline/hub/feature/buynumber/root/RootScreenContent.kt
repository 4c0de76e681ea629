/*
 * Maps each created stack child to its screen composable by the type of its RootChild instance.
 * Only the start screen also receives the identification provider, which is the only thing the
 * class holds.
 */
package my.beeline.hub.feature.buynumber.root

import androidx.compose.runtime.Composable
import my.beeline.hub.feature.buynumber.delivery.DeliveryScreen
import my.beeline.hub.feature.buynumber.numbers.GoldenNumbersScreen
import my.beeline.hub.feature.buynumber.result.BuyNumberResultScreen
import my.beeline.hub.feature.buynumber.start.StartScreen
import com.arkivanov.decompose.Child
import my.beeline.hub.core_identification.IdentificationScreenProvider

class RootScreenContent(
    private val identificationScreenProvider: IdentificationScreenProvider
) {

    @Composable
    operator fun invoke(child: Child.Created<DefaultBuyNumberComponent.Child, RootChild>) {
        // The when is exhaustive over the sealed RootChild, so a new subclass will not compile
        // until it gets a branch here; BuyNumberRootScreen constructs this class anew inside its
        // Children content lambda.
        return when (val instance = child.instance) {
            is RootChild.Start -> {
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
