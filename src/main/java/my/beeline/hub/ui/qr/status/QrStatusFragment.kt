/*
 * Shows the result of a QR payment held in qrPayModel: a success or failure icon, the recipient,
 * the amount and the date, plus buttons to go back or open payment history. The host must set
 * qrPayModel before the view is created, because onViewCreated is the only place its fields are
 * bound. The receipt PDF goes through several steps. The view model's checkWritePermission event
 * calls askForPermission, which either shows a permission dialog or asks for the PDF.
 * resourceGetPdf then drives the progress overlay and passes the downloaded body to
 * viewModel.load. Finally the openFile event hands back a local path, which openPdf shows in an
 * external viewer.
 */
package my.beeline.hub.ui.qr.status

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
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
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import java.io.File
import my.beeline.hub.R
import my.beeline.hub.analytics.QrStatusAnalytics
import my.beeline.hub.data.models.velviVia.qr.QrPayModel
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.databinding.FragmentQrStatusBinding
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.ui.beeline_pay_services.categories.simply.actionbar.history.PaymentHistoryActivity
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.base.ExceptionHandler
import my.beeline.hub.ui.common.base.handleException
import my.beeline.hub.ui.dialog.PermissionDialogFactory
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class QrStatusFragment : BaseFragment() {

    private val viewModel: QrStatusViewModel by viewModel()

    private val binding: FragmentQrStatusBinding by viewBinding(FragmentQrStatusBinding::bind)

    private val analytics: QrStatusAnalytics by inject()

    private val packageInfoService: PackageInfoService by inject()

    private val exceptionHandler: ExceptionHandler by inject()

    /**
     * Assigned in onCreate, since activity result launchers must be registered before the fragment
     * starts; askForPermission passes it to the permission dialog.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    /**
     * A null value leaves the layout's default texts in place, and no PDF is ever requested.
     */
    var qrPayModel: QrPayModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // When the permission is granted, this makes the same PDF request as the granted branch of
        // askForPermission; a denial does nothing.
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                qrPayModel?.transactionId?.let { viewModel.getResourcePdf(it) }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_qr_status, container, false)

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_close) {
            val intent = Intent()
            // Passes result code 2001 with an empty intent to the caller before closing the host
            // activity.
            activity?.setResult(2001, intent)
            activity?.finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_sim2sim_status, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {

            // Each label is the resource text followed by a colon.
            tvReceiverLabel.text = String.format("%s:", getString(R.string.recepient))
            tvAmountLabel.text = String.format("%s:", getString(R.string.amount))
            tvDateLabel.text = String.format("%s:", getString(R.string.date))

            qrPayModel?.let {
                val statusImage =
                    if (it.status) R.drawable.ic_success else R.drawable.ic_failure
                statusImg.setImageResource(statusImage)
                // INVISIBLE keeps the view's space in the layout, where GONE would collapse it.
                transportTv.visibility = if (it.isTransport) View.VISIBLE else View.INVISIBLE
                tvReceiver.text = it.serviceName
                // The amount is printed with the tenge sign, so an amount of 1500 shows as "1500
                // ₸".
                tvAmount.text = "${it.amount} ₸"
                tvDate.text = it.date
                // An empty message keeps the instruction text set in the layout.
                if (it.message.isNotEmpty()) {
                    tvInstruction.text = it.message
                }
                if (it.status) {
                    btnReturn.text = getString(R.string.to_main)
                } else {
                    btnReturn.text = getString(R.string.okey)
                }
                // History and the details block are shown only for a successful payment.
                btnHistory.visibility = if (it.status) View.VISIBLE else View.GONE
                linearLayout.visibility = if (it.status) View.VISIBLE else View.GONE
            }

            btnReturn.setOnClickListener {
                (activity as AppCompatActivity?)?.onBackPressed()
            }

            btnHistory.setOnClickListener {
                viewModel.onHistoryClick()
            }
        }

        with(viewModel) {
            closeCurrentActivity.observe(viewLifecycleOwner) {
                activity?.finish()
            }

            checkWritePermission.observe(viewLifecycleOwner) {
                askForPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }

            openFile.observe(viewLifecycleOwner) {
                // Only non-null content from the event reaches openPdf.
                it.getContentIfNotHandled()?.let(::openPdf)
            }

            resourceGetPdf.observe(viewLifecycleOwner) {
                when (it.status) {
                    Status.LOADING -> {
                        binding.progressFrameLayout.visibility = View.VISIBLE
                    }
                    Status.SUCCESS -> {
                        binding.progressFrameLayout.visibility = View.GONE
                        // A null body on success is ignored; the transaction id may be null when
                        // passed to load.
                        it.data?.let { responseBody ->
                            viewModel.load(responseBody, qrPayModel?.transactionId)
                        }
                    }
                    Status.ERROR -> {
                        binding.progressFrameLayout.visibility = View.GONE
                        // The overlay is hidden first so that the error handler does not run over
                        // a visible progress view.
                        exceptionHandler.handleException(
                            it,
                            requireContext()
                        )
                    }
                    else -> {}
                }
            }

            goToHistoryPage.observe(viewLifecycleOwner) {
                startActivity(PaymentHistoryActivity.getIntent(requireContext()))
            }
        }

        // Reported each time the view is created, not only once per fragment.
        analytics.reportCurrentScreen()
    }

    // Shows the permission dialog when the permission is missing, otherwise requests the receipt PDF.
    internal fun askForPermission(permission: String) {
        // Returns without any action when the fragment is not attached to a context.
        val context = context ?: return
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            PermissionDialogFactory.getPermissionDialog(
                requestPermissionLauncher,
                requireActivity(),
                permission
            )
        } else {
            qrPayModel?.transactionId?.let { viewModel.getResourcePdf(it) }
        }
    }

    private fun openPdf(path: String) {
        try {
            val file = File(path)
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            // NO_HISTORY keeps the viewer out of the back stack, and the read grant lets it open
            // the content URI.
            intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_GRANT_READ_URI_PERMISSION
            context?.let {
                // The authority is the package name plus ".provider". getUriForFile throws if the
                // file is not covered by that provider, and the catch below handles it.
                intent.setDataAndType(
                    FileProvider.getUriForFile(it, packageInfoService.packageName + ".provider", file),
                    "application/pdf"
                )
                // resolveActivity returns null when no installed app can view PDFs.
                if (intent.resolveActivity(it.packageManager) != null) {
                    it.startActivity(intent)
                } else {
                    Toast.makeText(it, "Success", Toast.LENGTH_LONG).show()
                }
            }
        } catch (e: Exception) {
            // Any failure while building or starting the intent goes to generic error handling
            // instead of crashing.
            exceptionHandler.handleErrorType(requireContext())
        }
    }
}
