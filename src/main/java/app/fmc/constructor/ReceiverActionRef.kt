package app.fmc.constructor

import syritro.block.BlockScreenActions
import my.beeline.hub.feature.b2broaming.ui.productDetails.ProductDetailsView

/** Lambda wrapper for multiple function types — delegates to the corresponding method on the receiver.
 *  - kind 0: PricePlanEventListener.onBack
 *  - kind 1: ProductDetailsView.onConfirmConnection
 *  - kind 2: BlockScreenActions.onTroubleshoot
 *  - kind else: BlockScreenActions.onLearnMore
 */
class ReceiverActionRef(
    private val receiver: Any,
    private val kind: Int,
) : () -> Unit {
    /**
     * The kind must match the receiver's type or the cast throws; any value other than 0, 1 or 2
     * falls to BlockScreenActions.
     */
    override fun invoke() {
        when (kind) {
            0 -> (receiver as PricePlanEventListener).onBack()
            1 -> (receiver as ProductDetailsView).onConfirmConnection()
            2 -> (receiver as BlockScreenActions).onTroubleshoot()
            else -> (receiver as BlockScreenActions).onLearnMore()
        }
    }
}
