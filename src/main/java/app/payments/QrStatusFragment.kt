/*
 * Shows the result of a QR payment from a QrPayModel and lets the user close the screen or save a
 * receipt image. onCreate registers a storage-permission launcher whose grant calls
 * viewModel.saveImage. onViewCreated fills the views from qrPayModel, wires the buttons and
 * observes the view model's LiveData for progress, permission requests, toasts, message text and
 * closing. The close menu item and the status button both finish the host activity with result
 * code 2001.
 */
package app.payments

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.config3.OdpSettings
import my.beeline.hub.databinding.FragmentQrStatusBinding
import app.lifecycle3.ErrorReporter
import my.beeline.hub.R
import my.beeline.hub.data.models.velviVia.qr.QrPayModel
import my.beeline.hub.data.models.custom.Status
import navigation4.Router
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.screens3.MfsReceiptQrScreen
import my.beeline.hub.ui.qr.status.QrStatusViewModel

class QrStatusFragment : Fragment() {

    internal val viewModel: QrStatusViewModel by viewModel()
    /**
     * Assigned in onCreate, so it exists before any payEvent can arrive through observePayment.
     */
    lateinit var resultLauncher: ActivityResultLauncher<String>
    private val binding by viewBinding(FragmentQrStatusBinding::bind)
    private val hubService: MfsReceiptQrScreen by inject()
    private val statusRepository: OdpSettings by inject()
    private val analyticsTracker: ErrorReporter by inject()
    private val userSession: Router by inject()
    /**
     * Read only in onViewCreated, so it must be set before the view is created; later changes do
     * not update the views. If it is null, only the three titles are filled.
     */
    var qrPayModel: QrPayModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Registration has to happen in onCreate, before the fragment starts. A denied permission
        // does nothing, so no image is saved.
        resultLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) viewModel.saveImage()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_transfer_receipt, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_qr_status, container, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.item_close) {
            Intent().let {
                // Returns an empty Intent with code 2001; the status button sends the same code
                // with no Intent.
                activity?.setResult(2001, it)
                activity?.finish()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            titleOne.text = String.format("%s:", getString(R.string.service_name))
            titleTwo.text = String.format("%s:", getString(R.string.amount))
            titleThree.text = String.format("%s:", getString(R.string.date_time))

            qrPayModel?.let {
                // status true gives the success icon, the "payment complete" text and visible
                // action and share views. false gives the failed icon and hides both views with
                // GONE.
                binding.statusIcon.setImageResource(if (it.status) R.drawable.ic_transfer_success else R.drawable.ic_transfer_failed)
                // INVISIBLE keeps the container's space in the layout, unlike the GONE used below.
                binding.transportContainer.visibility = if (it.isTransport) View.VISIBLE else View.INVISIBLE
                serviceName.text = it.serviceName
                // An amount of 500 shows as "500 ₸".
                amount.text = String.format("%s %s", it.amount, "₸")
                date.text = it.date
                // An empty message keeps the layout's own text. observeMappedText can overwrite it
                // later.
                if (it.message.isNotEmpty()) {
                    message.text = it.message
                }
                statusButton.apply {
                    text = if (it.status) getString(R.string.payment_complete) else getString(R.string.title_payment_failed)
                }
                actionButton.visibility = if (it.status) View.VISIBLE else View.GONE
                shareContainer.visibility = if (it.status) View.VISIBLE else View.GONE
            }

            statusButton.setOnClickListener {
                activity?.setResult(2001)
                activity?.finish()
            }

            actionButton.setOnClickListener {
                viewModel.saveImage()
            }
        }

        // The observers follow viewLifecycleOwner, so binding is only touched while the view
        // exists.
        viewModel.refreshEvent.observe(viewLifecycleOwner) { observeRefresh(it) }
        // The emitted value is ignored. Each event asks for storage permission, and saving goes
        // ahead only when it is granted.
        viewModel.payEvent.observe(viewLifecycleOwner) { observePayment() }
        viewModel.messageEvent.observe(viewLifecycleOwner) { observeMessages(it) }
        viewModel.mappedText.observe(viewLifecycleOwner) { observeMappedText(it) }
        viewModel.closeEvent.observe(viewLifecycleOwner) { observeClose(it) }

        hubService.start()
    }

    // Shows the progress overlay while the receipt is being prepared
    private fun observeRefresh(status: Status) {
        when (status) {
            Status.LOADING -> binding.progressContainer.visibility = View.VISIBLE
            Status.SUCCESS -> binding.progressContainer.visibility = View.GONE
            Status.ERROR -> binding.progressContainer.visibility = View.GONE
        }
    }

    // Storage access is needed before the receipt image can be saved
    private fun observePayment() {
        resultLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    private fun observeMessages(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    private fun observeMappedText(text: String) {
        binding.message.text = text
    }

    private fun observeClose(close: Boolean) {
        // A false value is ignored. Closing here sets no result code, unlike the buttons.
        if (close) {
            activity?.finish()
        }
    }

}
