package app.balancetransfer

import addaccount.AddAccountFragment
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.ui.oldsettings.accountchange.accountconfirm.AccountConfirmAcitivity

// Kind 0 shows the gift remainder on BalanceTransferFragment; any other kind handles account results on AddAccountFragment.
class BalanceTransferObserver(val kind: Int, val fragment: Fragment) : (Any?) -> Any {
    /**
     * The input type depends on kind: a String for kind 0, a Resource for all others; a mismatch
     * throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val remainder = p1 as String
                val viewModel = fragment as BalanceTransferFragment
                // The format string comes from the string provider by key and must contain a
                // placeholder for the remainder.
                viewModel.binding.tvRemainderAmount.text =
                        java.lang.String.format(
                                viewModel.translator.translate("balance_transfer_remainder_gift_format"),
                                remainder
                        )
                // The remainder text is made visible only after its text is set.
                viewModel.binding.tvRemainderAmount.visibility = View.VISIBLE
            }
            else -> {
                val resourceObserver = p1 as Resource<*>
                // This cast also smart-casts fragment, so the branches below reach
                // AddAccountFragment members directly.
                fragment as AddAccountFragment
                when (resourceObserver.status) {
                    Status.LOADING -> fragment.viewModel.showProgress()
                    Status.ERROR -> {
                        // Progress is hidden before the error is reported, so the spinner never
                        // stays up behind an error.
                        fragment.viewModel.hideProgress()
                        val context = fragment.requireContext()
                        fragment.contactSource.reportThrowable(
                            context,
                            resourceObserver.exception,
                            false
                        )
                    }
                    Status.SUCCESS -> {
                        fragment.viewModel.handleSuccess()
                        // The confirm screen opens only when the success result carries non-null
                        // data; onSuccess runs either way.
                        resourceObserver.data?.let {
                            fragment.startActivity(
                                Intent(
                                    fragment.context,
                                    AccountConfirmAcitivity::class.java
                                )
                            )
                        }
                    }
                }
            }

        }
        // The function type requires a return value; Unit is always returned.
        return Unit
    }

}
