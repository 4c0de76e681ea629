/*
 * Builds a VelveRiaComponentImpl from the given context, passing the callback through unchanged as
 * its params.
 */
package my.beeline.hub.feature.velveria

import com.arkivanov.decompose.ComponentContext
import priceplan.PricePlanFactory

class VelveRiaComponentFactory : PricePlanFactory {
    override fun create(componentContext: ComponentContext, callback: (Any) -> Unit): VelveRiaComponentImpl {
        return VelveRiaComponentImpl(componentContext, callback)
    }
}
