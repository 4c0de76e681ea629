package my.beeline.hub.feature.velveria

import com.arkivanov.decompose.ComponentContext
import app.di.modules.LambdaDispatcher
import priceplansapi.PricePlanFactory

class VelveRiaComponentFactory : PricePlanFactory {
    /**
     * Each call creates a new component bound to the given context.
     */
    override fun create(componentContext: ComponentContext, params: LambdaDispatcher): VelveRiaComponentImpl {
        return VelveRiaComponentImpl(componentContext, params)
    }
}
