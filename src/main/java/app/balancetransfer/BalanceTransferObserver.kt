/*
 * Passes one callback value to one of two fragments, choosing the handling by the kind fixed at
 * construction. Because the class implements (Any?) -> Any, an instance can be passed wherever
 * such a lambda is expected.
 */
package app.balancetransfer

import addaccount.AddAccountFragment
import android.view.View
import androidx.fragment.app.Fragment
import my.beeline.hub.data.models.custom.Resource

// Kind 0 shows the gift remainder on BalanceTransferFragment; any other kind handles account results on AddAccountFragment.
class BalanceTransferObserver(val kind: Int, val fragment: Fragment) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                // For kind 0 the value must be a String and the fragment a
                // BalanceTransferFragment, or these casts throw ClassCastException.
                val remainder = p1 as String
                val viewModel = fragment as BalanceTransferFragment
                // The translated text is a format pattern, and the remainder is inserted into it
                // before the label is shown.
                viewModel.binding.tvRemainderAmount.text =
                        java.lang.String.format(
                                viewModel.translator.translate("balance_transfer_remainder_gift_format"),
                                remainder
                        )
                viewModel.binding.tvRemainderAmount.visibility = View.VISIBLE
            }
            else -> (fragment as AddAccountFragment).onContactsResult(p1 as Resource<*>)

        }
        // Unit is returned for every kind.
        return Unit
    }

}
