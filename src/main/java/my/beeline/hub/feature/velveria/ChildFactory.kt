/*
 * Turns each child config of the price plan flow into its screen component. It wires screen
 * callbacks back to the owning component's router and params. The details screen receives the
 * offer carried by its config, and both of its callbacks pop it, returning to the screen beneath.
 */
package my.beeline.hub.feature.velveria

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.pop
import my.beeline.selfservice.data.PortationData
import com.arkivanov.decompose.router.stack.push
import velveria.detail.PricePlanDetailsComponentImpl
import priceplan3.PricePlanOfferComponentImpl

class ChildFactory(private val component: VelveRiaComponentImpl) :
    (VelveRiaComponentImpl.Child, ComponentContext) -> Any {
    override fun invoke(child: VelveRiaComponentImpl.Child, componentContext: ComponentContext): Any {
        // The when is exhaustive over the sealed Child, so each new config needs a branch here.
        // The portation value is cast to a non-null PortationData, so null or any other type
        // throws.
        return when (child) {
            // Choosing an offer pushes a details screen on top of the list (the navigator); the
            // portation result goes to the flow's params.
            VelveRiaComponentImpl.Child.VelveRia -> PricePlanOfferComponentImpl(
                componentContext,
                { portation: Any? -> component.params.invoke(portation as PortationData) },
                { component.router.push(VelveRiaComponentImpl.Child.PricePlanDetails(it)) }
            )

            is VelveRiaComponentImpl.Child.PricePlanDetails -> PricePlanDetailsComponentImpl(
                componentContext,
                { component.router.pop() },
                { component.router.pop() },
                child.blsOffer
            )
        }
    }
}
