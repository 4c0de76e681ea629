/*
 * Builds OldPinComponent instances, giving every one the same arguments object together with each
 * call's context and handler.
 */
package app.pin2

import com.arkivanov.decompose.ComponentContext

internal class OldPinComponentFactory(
    private val storeFactory: PinViewModel.Arguments
) : PinScreenFactory {

    override fun create(
        componentContext: ComponentContext,
        eventHandler: (PinResult) -> Unit
    ): OldPinComponent = OldPinComponent(componentContext, storeFactory, eventHandler)
}
