package my.beeline.hub.feature.buynumber.root

import app.buynumber.delivery.DeliveryComponentImpl
import app.screens.GoldenNumbersComponentImpl
import buynumber.result.ResultComponent
import buynumber.start.BuyNumberComponent

/**
 * Live child instances, one per DefaultBuyNumberComponent.Child configuration, each wrapping the
 * component its screen needs.
 */
sealed class RootChild {

    data class Start(
        val component: BuyNumberComponent
    ) : RootChild()

    /**
     * Created for the BuyNumber configuration, not for a configuration of the same name.
     */
    data class GoldenNumbers(
        val component: GoldenNumbersComponentImpl
    ) : RootChild()

    data class Delivery(
        val component: DeliveryComponentImpl
    ) : RootChild()

    data class Result(
        val component: ResultComponent
    ) : RootChild()
}
