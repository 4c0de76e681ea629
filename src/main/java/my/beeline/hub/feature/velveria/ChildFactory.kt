package my.beeline.hub.feature.velveria

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.pop
import my.beeline.selfservice.data.PortationData
import app.dispatch.DispatchFunction
import velveria.detail.PricePlanDetailsComponentImpl
import priceplan3.PricePlanOfferComponentImpl

class ChildFactory(private val component: VelveRiaComponentImpl) :
    (VelveRiaComponentImpl.Child, ComponentContext) -> Any {
    override fun invoke(child: VelveRiaComponentImpl.Child, componentContext: ComponentContext): Any {
        return when (child) {
            // Choosing an offer pushes a details screen on top of the list (DispatchFunction 9); the
            // portation result goes to the flow's params.
            VelveRiaComponentImpl.Child.VelveRia -> PricePlanOfferComponentImpl(
                componentContext,
                { portation: Any? -> component.params.invoke(portation as PortationData) },
                DispatchFunction(9, component)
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
