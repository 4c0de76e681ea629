/*
 * Builds a DefaultAddressSelectionComponent for a given component context, passing it the
 * resources held here and the callback that receives its events.
 */
package addressselection

import com.arkivanov.decompose.ComponentContext

class AddressSelectionComponentFactory(
    private val storeFactory: AddressSelectionViewModel.AddressSelectionResources
) : AddressSelectionController.AddressSelectionScreenFactory {

    override fun create(
        componentContext: ComponentContext,
        onOutput: (AddressSelectionController.AddressSelectionEvent) -> Unit
    ) = DefaultAddressSelectionComponent(componentContext, storeFactory, onOutput)

}
