/*
 * Bundles four factory values for the QuareTec feature into one internal data class, so they
 * travel together and get structural equality and copy.
 */
package quaretec

import addressselection.AddressSelectionController
import app.solsarix.compose.OrderCreationStatusComponent
import dalnovia.ui.QuareTecMainComponent
import dalnovia.ui.DalnoViaViewModel

internal data class QuareTecDependencies(
    val viewModelFactory: DalnoViaViewModel.DalnoViaStrings,
    val addressSelectionComponentFactory: AddressSelectionController.AddressSelectionScreenFactory,
    val orderCreationStatusComponentFactory: OrderCreationStatusComponent.OrderCreationStatusComponentFactory,
    val mainComponentFactory: QuareTecMainComponent.Factory,
)
