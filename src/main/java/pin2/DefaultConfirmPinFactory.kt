/*
 * Builds a DefaultConfirmPinComponent on each reduce call, from that call's context, args and
 * callback plus one shared dependencies object.
 */
package pin2

import com.arkivanov.decompose.ComponentContext
import pinconfirm.PinResultArgs

internal class DefaultConfirmPinFactory(
    private val dependencies: PinViewModel.Factory
) : StateReducer {

    override fun reduce(
        componentContext: ComponentContext,
        args: PinArgs,
        onResult: (PinResultArgs) -> Unit
    ): DefaultConfirmPinComponent = DefaultConfirmPinComponent(componentContext, dependencies, args, onResult)
}
