package app.pin

import app.callbacks2.CallbackRouter
import com.arkivanov.decompose.ComponentContext

/**
 * Each create call builds a new component, while the view model factory instance is shared between
 * them.
 */
internal class NewPinComponentFactory(
    private val factory: PinActionViewModel.Factory
) : ViewModelFactory {
    override fun create(componentContext: ComponentContext, callbacks: CallbackRouter) =
        NewPinComponent(
            componentContext = componentContext,
            factory = factory,
            callbacks = callbacks,
        )
}
