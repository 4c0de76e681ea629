/*
 * Builds a NewPinComponent for each context it is given, passing it one shared
 * PinActionViewModel.Factory.
 */
package app.pin

import com.arkivanov.decompose.ComponentContext

internal class NewPinComponentFactory(
    private val factory: PinActionViewModel.Factory
) : ViewModelFactory {
    override fun create(componentContext: ComponentContext, callbacks: (NewPinOutput) -> Unit) =
        NewPinComponent(
            componentContext = componentContext,
            factory = factory,
            callbacks = callbacks,
        )
}
