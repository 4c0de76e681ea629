/*
 * Sends a view click to one of four handlers, chosen by the integer kind set at construction,
 * after casting the stored target to the type that kind expects.
 */
package priceplan

import android.view.View
import app.ui.actions2.LinkButtonHolder
import app.callbacks6.ActionAdapter
import my.beeline.selfservice.ui.mnp.qrscanner.MNPQRScannerFragment
import servicepayment.ServiceFormFragment

/**
 * Click listener shared by several screens; [kind] selects the handler applied to [target].
 */
class DelegatingClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // Kind 0 runs the target as an ActionAdapter. Every kind other than 0, 1 or 2 goes to
            // the ServiceFormFragment branch. A target of the wrong type fails with
            // ClassCastException when clicked, not when constructed.
            0 -> (target as ActionAdapter).invoke(view)
            1 -> MNPQRScannerFragment.handleClick(target as MNPQRScannerFragment, view)
            2 -> {
                val model = target as LinkButtonHolder.LinkButtonModel
                // A model whose onClick is null ignores the click.
                model.onClick?.invoke(model.item)
            }
            else -> (target as ServiceFormFragment).onResendClick()
        }
    }
}
