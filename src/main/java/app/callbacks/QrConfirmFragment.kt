/*
 * Shows the amount and recipient of a QR payment, starts the payment on confirm, and reacts to the
 * outcome through QrConfirmViewModel's LiveData. The QrPayModel travels in the fragment arguments
 * and is copied into the view model, along with the VelviViaApi, each time the view is created,
 * before any callback can use them. Success opens the status screen for a result, errors show a
 * toast or go to ErrorReporter, and loading toggles the progress overlay. A matching result from
 * the status screen closes the host activity.
 */
package app.callbacks

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.velvivia.api.VelviViaApi
import app.screens3.MfsConfirmQrScreen
import app.phone.observeLifecycle
import app.lifecycle3.ErrorReporter
import my.beeline.hub.R
import my.beeline.hub.data.models.velviVia.qr.QrPayModel
import my.beeline.hub.databinding.FragmentQrConfirmBinding
import my.beeline.hub.ui.qr.status.QrStatusActivity
import my.beeline.hub.utils.showToast
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class QrConfirmFragment : Fragment() {

    private val analyticsLazy = inject<VelviViaApi>()

    private val routerLazy = inject<ErrorReporter>()

    internal val viewModel: QrConfirmViewModel by viewModel()

    private var binding: FragmentQrConfirmBinding by observeLifecycle()

    /**
     * Must be assigned before the fragment creates its view, because onCreateView reads it and
     * passes it to the view model. It is kept in the arguments, so a fragment recreated after
     * rotation or process restore still has it.
     */
    var qrPayModel: QrPayModel
        get() = requireArguments().getParcelable("qrPayModel")!!
        set(value) { arguments = Bundle().apply { putParcelable("qrPayModel", value) } }

    private val paymentRepoLazy = inject<MfsConfirmQrScreen>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentQrConfirmBinding.inflate(inflater, container, false)
        // Both assignments must come before the first click, because logPayment reads the lateinit
        // analytics and the payment callback reads qrPayModel.
        viewModel.analytics = analyticsLazy.value
        viewModel.qrPayModel = qrPayModel
        binding.tvSumLabel.text = String.format("%s:", getString(R.string.amount))
        binding.tvReceiverLabel.text = String.format("%s:", getString(R.string.recepient))

        binding.tvReceiver.text = qrPayModel.serviceName
        // The amount is shown as-is followed by the tenge sign, so an amount of 500 is displayed
        // as "500 ₸".
        binding.tvSum.text = String.format("%s ₸", qrPayModel.amount)

        // ClickHandler kind 0 sends the pay-by-balance request for this fragment's QR payment.
        binding.btnConfirm.setOnClickListener(ClickHandler(0, this))

        viewModel.paymentResult.observe(viewLifecycleOwner) {
            val payment = it.getContentIfNotHandled() ?: return@observe
            startActivityForResult(QrStatusActivity.IntentFactory.createIntent(requireContext(), payment), 1102)
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) {
            val text = it.getContentIfNotHandled() ?: return@observe
            // Blank messages, such as the empty ones posted when the error body has no readable
            // message, show no toast.
            if (text.isNotBlank()) {
                requireContext().showToast(text)
            }
        }

        viewModel.errorEvent.observe(viewLifecycleOwner) {
            val event = it.getContentIfNotHandled() ?: return@observe
            routerLazy.value.reportError(requireContext(), event)
        }

        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            binding.progressFrameLayout.visibility = if (isLoading) View.VISIBLE else View.GONE
        }

        // send is called on every view creation, including when the view is recreated after
        // rotation.
        paymentRepoLazy.value.send()

        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1102 -> {
                // Only result code 2001 is forwarded to the host activity, which then finishes;
                // any other result leaves this screen open.
                when (resultCode) {
                    2001 -> {
                        // Forward the result to the host activity and close it
                        val intent = Intent()
                        activity?.setResult(resultCode, intent)
                        activity?.finish()
                    }
                }
            }
        }
    }

}
