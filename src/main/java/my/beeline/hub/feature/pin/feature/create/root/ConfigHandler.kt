/*
 * Maps each navigation config of this root to its child component. Create gets a child built from
 * the component's dependencies that reports back through onPinCreated. Confirm wraps its pin in
 * PinArgs for the validator's confirm child, which reports back through onPinConfirmed.
 */
package my.beeline.hub.feature.pin.feature.create.root

import com.arkivanov.decompose.ComponentContext
import my.beeline.hub.feature.pin.feature.create.root.DefaultCreatePinRootComponent.Config
import pin2.PinArgs

class ConfigHandler(private val component: DefaultCreatePinRootComponent) : (Config, ComponentContext) -> Any {
    override fun invoke(config: Config, componentContext: ComponentContext): Any {
        if (config == Config.Create) {
            return component.dependencies.create(componentContext, component::onPinCreated)
        }
        if (config is Config.Confirm) {
            val pin = config.pin
            return component.pinValidator.confirm(componentContext, PinArgs(pin), component::onPinConfirmed)
        }
        // Reached only for a config that is neither Create nor a Confirm instance.
        throw NoWhenBranchMatchedException()
    }
}
