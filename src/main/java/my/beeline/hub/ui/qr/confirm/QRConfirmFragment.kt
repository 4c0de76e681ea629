/*
 * Shows a QR payment confirmation screen with the recipient and amount from the payment model, and
 * calls payQR on the view model when confirm is tapped. The injected API and the model from the
 * arguments are given to the view model when the view is created. A success event opens
 * QrStatusActivity for a result. If that activity returns 2001, the host activity takes that
 * result and finishes. Error, typed error and loading LiveData drive a toast, the exception
 * handler and a progress overlay.
 */
package my.beeline.hub.ui.qr.confirm

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import my.beeline.hub.R
import my.beeline.hub.analytics.QrConfirmAnalytics
import my.beeline.hub.data.models.beeline_pay.qr.QrPayModel
import my.beeline.hub.databinding.FragmentQrConfirmBinding
import my.beeline.hub.network.beeline_pay.DorteDorAPI
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.base.ExceptionHandler
import my.beeline.hub.ui.qr.status.QrStatusActivity
import my.beeline.hub.utils.ErrorType
import my.beeline.hub.utils.Event
import my.beeline.hub.utils.autoCleaned
import my.beeline.hub.utils.showToast
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class QRConfirmFragment : BaseFragment() {
    /**
     * Must be assigned before onCreateView runs. It is kept in the arguments, so a fragment
     * recreated after rotation or process restore still has it.
     */
    var qrPayModel: QrPayModel
        get() = requireArguments().getParcelable("qrPayModel")!!
        set(value) { arguments = Bundle().apply { putParcelable("qrPayModel", value) } }

    private val api: DorteDorAPI by inject()
    val mViewModel: QRConfirmViewModel by viewModel()

    private var binding: FragmentQrConfirmBinding by autoCleaned()
    private val analytics by inject<QrConfirmAnalytics>()
    private val exceptionHandler by inject<ExceptionHandler>()

    /**
     * Only request 1102, which handlePaySuccess starts, together with result 2001 closes the host,
     * and an empty Intent is set as its data. Any other code leaves this screen open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1102) {
            if (resultCode == 2001) {
                activity?.setResult(resultCode, Intent())
                activity?.finish()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentQrConfirmBinding.inflate(inflater, container, false)

        // This runs on every view creation, including after recreation, so the view model has its
        // API and model before any tap can call payQR.
        mViewModel.api = api
        mViewModel.qrPayModel = qrPayModel

        binding.tvReceiverLabel.text = String.format("%s:", getString(R.string.recepient))
        binding.tvSumLabel.text = String.format("%s:", getString(R.string.amount))
        binding.tvReceiver.text = qrPayModel.serviceName
        // For example, an amount of 1500 is shown as "1500 ₸".
        binding.tvSum.text = String.format("%s ₸", qrPayModel.amount)

        binding.btnConfirm.setOnClickListener { mViewModel.payQR() }

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        mViewModel.successPayQR.observe(viewLifecycleOwner, ::handlePaySuccess)
        mViewModel.errorHadler.observe(viewLifecycleOwner, ::handleError)
        mViewModel.onErrorWithType.observe(viewLifecycleOwner, ::onError)
        mViewModel.isLoading.observe(viewLifecycleOwner, ::onLoadingStateChange)

        analytics.reportCurrentScreen()

        return binding.root
    }

    private fun handlePaySuccess(event: Event<QrPayModel>) {
        // When getContentIfNotHandled returns null there is nothing to handle, so no status screen
        // is launched.
        val paid = event.getContentIfNotHandled() ?: return
        // The pay response is copied field by field into the velviVia QrPayModel type that the
        // status intent factory takes.
        val model = with(paid) {
            my.beeline.hub.data.models.velviVia.qr.QrPayModel(
                status, message, amount, serviceName, date, qrCode, fields, transactionId, isTransport
            )
        }
        startActivityForResult(QrStatusActivity.IntentFactory.createIntent(requireContext(), model), 1102)
    }

    private fun handleError(event: Event<String>) {
        val text = event.getContentIfNotHandled() ?: return
        // Blank messages are dropped and no toast is shown.
        if (text.isNotBlank()) requireContext().showToast(text)
    }

    private fun onError(event: Event<ErrorType>) {
        val type = event.getContentIfNotHandled() ?: return
        exceptionHandler.handleErrorType(requireContext(), type)
    }

    private fun onLoadingStateChange(isLoading: Boolean) {
        binding.progressFrameLayout.visibility = if (isLoading) View.VISIBLE else View.GONE
    }
}
