package lg

import android.view.View
import androidx.lifecycle.Observer
import my.beeline.hub.data.models.beeline_pay.mfs.TransferToCardResponse
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.ui.beeline_pay_services.sim2card.confirm.Sim2CardConfirmFragment

/**
 * R8-merged observer (the int picks the case); only case 2, Sim2CardConfirmFragment's
 * `resourceTransferToCard`, is named by a caller: the transfer answers with the transaction id and
 * the card-entry frame, which the fragment's web view opens (its js-call URL then leads on to the
 * OTP screen with that id); an error shows the layout's error block instead.
 */
class GoToMainPageObserver(
    private val fragment: Sim2CardConfirmFragment,
    private val kind: Int,
) : Observer<Resource<TransferToCardResponse>> {

    override fun onChanged(value: Resource<TransferToCardResponse>) {
        if (kind != 2) return
        val binding = fragment.binding
        when (value.status) {
            Status.LOADING -> binding.progressBar.visibility = View.VISIBLE
            Status.SUCCESS -> {
                binding.progressBar.visibility = View.GONE
                val response = value.data ?: return
                fragment.txnId = response.txnId
                binding.svMain.visibility = View.GONE
                binding.webView.visibility = View.VISIBLE
                binding.webView.loadUrl(response.frameUrl.orEmpty())
            }
            Status.ERROR -> {
                binding.progressBar.visibility = View.GONE
                binding.webView.visibility = View.GONE
                binding.llError.visibility = View.VISIBLE
                binding.tvErrorMessage.text = value.message.orEmpty()
            }
        }
    }
}
