/*
 * A single Observer reused across several screens. kind decides which fragment type target is cast
 * to and what a new value triggers. A mismatched kind and target throws ClassCastException. Kind 0
 * finishes the region screen with result 1102. Kind 1 shows a confirmation dialog, and kind 2
 * loads a link into a web view. Kind 3 and every other value pass a Result to a static handler on
 * the matching fragment class.
 */
package app.regionselect

import my.beeline.hub.R
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.velvivia.ui.DialogDismissFinishListener
import app.velvivia.ui.PaymentRepeatFragment
import app.velvivia.ui.PinResetConfirmListener
import my.beeline.hub.utils.Event
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.changesim.authorized.ordercontent.CSAOrderContentFragment
import my.beeline.selfservice.ui.mnp.deliveryinfo.MNPDeliveryInfoFragment
import webview.LinkHandlerViewModel.Link
import webview.WebFragment

class ResultObserver(
    val kind: Int,
    val target: Fragment
) : Observer<Any> {

    override fun onChanged(value: Any) {
        when (kind) {
            0 -> {
                (value as Event<Unit>)
                val intent = Intent()
                val f = target as RegionSelectFragment
                // If the fragment is detached, activity is null and both the result and the finish
                // are skipped.
                f.activity?.setResult(1102, intent)
                f.activity?.finish()
            }
            // When getContentIfNotHandled yields null, the branch returns early and no dialog is
            // built.
            1 -> {
                (value as Event<Unit>).getContentIfNotHandled()
                    ?: return
                val f = target as PaymentRepeatFragment
                f.context?.let { context ->
                    val builder = AlertDialog.Builder(context)
                        .setMessage(f.getString(R.string.bp_single_0))
                        .setPositiveButton(f.getString(R.string._yes), PinResetConfirmListener(f))
                        .setNegativeButton(f.getString(R.string.bp_fill_out_button_later), DialogDismissFinishListener(f))
                        .setCancelable(false)
                    // The dialog is shown only while the fragment still has a context.
                    builder.create().show()
                }
            }
            2 -> {
                // A null from getContentIfNotHandled ends the call before any load.
                val content = (value as Event<Link>).getContentIfNotHandled()
                    ?: return
                val f = target as WebFragment
                // The link's headers are sent with the request for its URL.
                f.binding.webView.loadUrl(content.url, content.headers)
            }
            3 -> {
                CSAOrderContentFragment.onNecessaryDataResult(
                    target as CSAOrderContentFragment,
                    value as Result<*>
                )
            }
            else -> {
                // Any kind other than 0 to 3 ends up here.
                MNPDeliveryInfoFragment.onNecessaryDataResult(
                    target as MNPDeliveryInfoFragment,
                    value as Result<*>
                )
            }
        }
    }
}
