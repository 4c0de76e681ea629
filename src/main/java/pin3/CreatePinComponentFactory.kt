/*
 * Builds a DefaultCreatePinComponent for each given ComponentContext, passing on the
 * PinCreateDependencies held by this factory and the caller's callback for the confirmed PIN.
 */
package pin3

import com.arkivanov.decompose.ComponentContext

internal class CreatePinComponentFactory(
    private val componentFactory: PinCreateViewModel.PinCreateDependencies,
) : PinCreateViewModelFactory {
    override fun create(
        componentContext: ComponentContext,
        switchedLambda: (PinConfirmation) -> Unit,
    ): DefaultCreatePinComponent {
        return DefaultCreatePinComponent(
            componentContext = componentContext,
            componentFactory = componentFactory,
            switchedLambda = switchedLambda,
        )
    }
}
