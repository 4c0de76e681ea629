/*
 * Builds a root component from a component context and a Permission, passing along the one set of
 * dependencies the factory was constructed with; each call returns a new instance.
 */
package my.beeline.hub.feature.brarilia.ui.content.root

import com.arkivanov.decompose.ComponentContext
import permissions.Permission

class DefaultBrariLiaRootComponentFactory(
    private val dependencies: BrariLiaRootDependencies,
) : BrariLiaRootComponent.BrariLiaRootComponentFactory {

    override fun create(
        componentContext: ComponentContext,
        exchangeType: Permission,
    ): DefaultBrariLiaRootComponent {
        return DefaultBrariLiaRootComponent(
            componentContext = componentContext,
            initialExchangeType = exchangeType,
            dependencies = dependencies,
        )
    }
}
