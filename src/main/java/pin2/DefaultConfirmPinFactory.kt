package pin2

import com.arkivanov.decompose.ComponentContext

/**
 * Builds a new confirmation component on every reduce call. The dependencies are shared across
 * every component it creates.
 */
class DefaultConfirmPinFactory(
    private val dependencies: PinViewModel.Deps
) : StateReducer {

    override fun reduce(
        componentContext: ComponentContext,
        args: PinArgs,
        onResult: (ConfirmPinResult) -> Unit
    ): DefaultConfirmPinComponent = DefaultConfirmPinComponent(componentContext, dependencies, args, onResult)
}
