/*
 * Turns one of three receiver types into a no-argument callback, with the receiver method picked
 * by the kind fixed at construction.
 */
package app.ui.screen

import app.contract.NumberCatalogContract
import syritro.block.BlockScreenActions
import my.beeline.hub.feature.b2broaming.ui.productDetails.ProductDetailsView

internal class BackClickAdapter(
    private val kind: Int,
    private val receiver: Any,
) : () -> Unit {
    constructor(receiver: NumberCatalogContract) : this(0, receiver)

    override fun invoke() {
        // The receiver must be the type its kind expects, or the cast throws ClassCastException.
        when (kind) {
            0 -> (receiver as NumberCatalogContract).onBack()
            1 -> (receiver as ProductDetailsView).onDismiss()
            else -> (receiver as BlockScreenActions).onTroubleshoot()
        }
    }
}
