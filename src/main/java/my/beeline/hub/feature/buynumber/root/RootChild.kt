/*
 * Pairs each stack configuration with the component created for it, and Child.BuyNumber yields
 * GoldenNumbers. Start and Result hold component interfaces, while GoldenNumbers and Delivery hold
 * concrete implementations.
 */
package my.beeline.hub.feature.buynumber.root

import my.beeline.hub.feature.buynumber.delivery.DeliveryComponentImpl
import my.beeline.hub.feature.buynumber.numbers.GoldenNumbersComponentImpl
import my.beeline.hub.feature.buynumber.result.ResultComponent
import my.beeline.hub.feature.buynumber.start.DefaultComponent

sealed class RootChild {

    data class Start(
        val component: DefaultComponent
    ) : RootChild()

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
