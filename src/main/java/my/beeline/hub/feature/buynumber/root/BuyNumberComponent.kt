/*
 * Defines a root screen whose navigation is exposed as an observable Decompose child stack of
 * screen components for buying a number.
 */
package my.beeline.hub.feature.buynumber.root

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import my.beeline.hub.feature.buynumber.delivery.DeliveryComponent
import my.beeline.hub.feature.buynumber.numbers.GoldenNumbersComponent
import my.beeline.hub.feature.buynumber.result.ResultComponent
import my.beeline.hub.feature.buynumber.start.DefaultComponent

interface BuyNumberComponent {

    /**
     * Sealed, so an exhaustive when over stack entries must handle each of the four wrapped
     * components.
     */
    sealed class Child {
        data class Start(val component: DefaultComponent) : Child()
        data class GoldenNumbers(val component: GoldenNumbersComponent) : Child()
        data class Delivery(val component: DeliveryComponent) : Child()
        data class Result(val component: ResultComponent) : Child()
    }

    val childStack: Value<ChildStack<*, Child>>
}
