/*
 * Shows the details of one payment history item and lets the user repeat the payment, download a
 * receipt PDF or download a transport ticket. The history item is set on the fragment from outside
 * before its view is created, passed to the view model, and the fragment then reacts to the view
 * model's LiveData. For each of the four resource streams, LOADING shows the progress overlay,
 * SUCCESS hands the data back to the view model, and ERROR goes to the injected exception handler
 * unless it is a redirect. Downloads pass through a storage permission check, and the view model's
 * openFile event ends in opening the saved PDF through a FileProvider URI.
 */
package my.beeline.hub.ui.beeline_pay_services.history.details

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import historydetails.ErrorObserver
import historydetails.ErrorWithTypeObserver
import historydetails.RepeatPaymentObserver
import historydetails.ShowRepeatPaymentObserver
import historydetails.UpdateDetailsObserver
import java.io.File
import my.beeline.hub.R
import my.beeline.hub.analytics.DorteDorHistoryDetailsAnalytics
import my.beeline.hub.analytics.TransportMetricEnums
import my.beeline.hub.core.permission.PermissionDialogFactory
import my.beeline.hub.core.permission.filterPermissions
import my.beeline.hub.data.models.velviVia.history.HistoryItemModel
import my.beeline.hub.data.models.beeline_pay.service.custom.CatalogItem
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.databinding.FragmentDortedorHistoryDetailsBinding
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.network.DorteDorApiRedirectException
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.base.ExceptionHandler
import my.beeline.hub.utils.getWebViewPaymentIntent
import my.beeline.hub.utils.transportMetrics
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Services History Details controller
 */
class DorteDorHistoryDetailsFragment : BaseFragment() {

    /**
     * Assigned from outside before onViewCreated; when it is null the view model is never
     * initialised and the ticket card keeps its layout visibility.
     */
    var historyItem: HistoryItemModel? = null

    var extraParams: LinkedHashMap<String, String> = linkedMapOf()

    val mViewModel: DorteDorHistoryDetailsViewModel by viewModel()

    private val analytics by inject<DorteDorHistoryDetailsAnalytics>()

    internal val exceptionHandler by inject<ExceptionHandler>()

    private val packageInfoService by inject<PackageInfoService>()

    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    /**
     * Bound to the view inflated in onCreateView, so it is usable only while that view exists.
     */
    internal val binding by viewBinding(FragmentDortedorHistoryDetailsBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity result launchers must be registered before the fragment is started, which is
        // why this runs in onCreate; a denied permission does nothing.
        requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) mViewModel.startLoadingCheck()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_dortedor_history_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the observers below are attached, so the view model already holds the item
        // when the first values are delivered.
        historyItem?.let { mViewModel.init(it) }

        // binding init
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        historyItem?.apply {
            // The ticket card appears only for the SMS_BUS and ONAY channels with a non-blank
            // txnId; for example, channel "ONAY" with txnId "123" shows it, while channel
            // "SMS_BUS" with a blank txnId leaves it as laid out.
            if (channel == "SMS_BUS" || channel == "ONAY") {
                if (!txnId.isBlank()) {
                    binding.cardTicket.visibility = View.VISIBLE
                    binding.ticketTv.visibility = View.VISIBLE
                    binding.cardTicket.isClickable = !showTicketDownloadButton
                    // The primary colour marks a ticket that can be downloaded, and the disabled
                    // icon colour marks one that cannot.
                    binding.cardTicket.setCardBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            if (showTicketDownloadButton) R.color.colorPrimary else R.color.color_icon_disable
                        )
                    )
                }
            }
        }
        binding.cardRepeat.setOnClickListener {
            // The service is looked up by the id that the loaded details gave the view model.
            mViewModel.onPaymentRepeatClick()
        }
        binding.cardCheck.setOnClickListener {
            mViewModel.onCheckDownloadClick()
        }
        binding.cardTicket.setOnClickListener {
            // operationId is passed even when it is null, and the view model decides what to do
            // with it.
            mViewModel.getTicketReceipt(historyItem?.operationId)
        }

        // observers
        mViewModel.onError.observe(viewLifecycleOwner, ErrorObserver(this))
        mViewModel.onErrorWithType.observe(viewLifecycleOwner, ErrorWithTypeObserver(this))
        // getContentIfNotHandled makes this a one-shot event, so re-observing after a
        // configuration change does not ask for the permission again.
        mViewModel.checkWritePermission.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { askForPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) }
        }
        mViewModel.openFile.observe(viewLifecycleOwner) { it.getContentIfNotHandled()?.let(::openPdf) }
        mViewModel.resourceGetPdf.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    progressVisibility(binding, true)
                }
                Status.SUCCESS -> {
                    progressVisibility(binding, false)
                    // The receipt bytes go back to the view model, which later signals openFile;
                    // the ticket path below calls the same load with true.
                    it.data?.let { data -> mViewModel.load(data) }
                    analytics.onDownloadReceiptSuccess()
                }
                Status.ERROR -> {
                    progressVisibility(binding, false)
                    it.exception?.let { e -> exceptionHandler.handle(requireContext(), e) }
                    analytics.onDownloadReceiptError()
                }
            }
        }
        mViewModel.resourceGetHistoryDetails.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    progressVisibility(binding, true)
                }
                Status.SUCCESS -> {
                    progressVisibility(binding, false)
                    // The data may be null here, and handleDetails receives it unchanged.
                    mViewModel.handleDetails(it.data)
                }
                Status.ERROR -> {
                    progressVisibility(binding, false)
                    it.exception?.let { e -> exceptionHandler.handle(requireContext(), e) }
                }
            }
        }
        mViewModel.updateDetails.observe(viewLifecycleOwner, UpdateDetailsObserver(this))
        mViewModel.onRepeatPaymentClicked.observe(viewLifecycleOwner, RepeatPaymentObserver(this))
        mViewModel.resourceGetTicketPdf.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    progressVisibility(binding, true)

                    // This event is reported when the ticket request starts, not when it succeeds,
                    // so it counts failed downloads as well.
                    analytics.reportEvent(
                        TransportMetricEnums.TICKET_DOWNLOAD_FROM_HISTORY.id,
                        transportMetrics(type = "sms_bus")
                    )
                }
                Status.ERROR -> {
                    progressVisibility(binding, false)
                    it.exception?.let { e -> exceptionHandler.handle(requireContext(), e) }
                }
                Status.SUCCESS -> {
                    progressVisibility(binding, false)
                    it.data?.let { data -> mViewModel.load(data, true) }
                }
            }
        }
        mViewModel.resourceServiceById.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    progressVisibility(binding, true)
                }
                Status.SUCCESS -> {
                    progressVisibility(binding, false)
                    // The service lookup was started by the repeat click, and success lets the
                    // view model continue the repeat itself.
                    mViewModel.repeatPayment()
                }
                Status.ERROR -> {
                    progressVisibility(binding, false)
                    it.exception?.let { exception ->
                        if (exception is DorteDorApiRedirectException) {
                            val item = CatalogItem(
                                displayName = mViewModel.repeatModel?.serviceName,
                                webViewLink = exception.headers["Location"]
                            )
                            startActivity(getWebViewPaymentIntent(item, context))
                        } else {
                            exceptionHandler.handle(requireContext(), exception)
                        }
                    }
                }
            }
        }

        // The view model can also toggle the overlay directly, and a later resource result may
        // override that value.
        mViewModel.isProgressShowing.observe(viewLifecycleOwner) { progressVisibility(binding, it) }
        mViewModel.isShowRepeatPayment.observe(viewLifecycleOwner, ShowRepeatPaymentObserver(this))

        analytics.reportCurrentScreen()
    }

    private fun askForPermission(permission: String) {
        // A non-empty result from filterPermissions shows the permission dialog, while an empty
        // one starts the download at once.
        val permissions = requireContext().filterPermissions(permission)
        if (context != null) {
            if (permissions.isNotEmpty()) {
                PermissionDialogFactory.getPermissionDialog(requireActivity(), permission)
                    .show(childFragmentManager, null)
            } else {
                mViewModel.startLoadingCheck()
            }
        }
    }

    /**
     * The file is shared through a content URI with the authority packageName + ".provider", so
     * for a package "a.b" the authority is "a.b.provider". That authority must match a declared
     * FileProvider, and a path outside its roots throws, which is caught below.
     */
    private fun openPdf(path: String) {
        try {
            val file = File(path)
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            // NO_HISTORY keeps the viewer out of the back stack, and GRANT_READ_URI_PERMISSION
            // lets the receiving app read the content URI.
            intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_GRANT_READ_URI_PERMISSION
            val context = context
            if (context != null) {
                // The toast is shown before resolving a viewer, so it still appears when no app
                // can open a PDF.
                Toast.makeText(context, getString(R.string.check_saved_in_downloads_success), Toast.LENGTH_LONG).show()
                intent.setDataAndType(
                    FileProvider.getUriForFile(context, packageInfoService.packageName + ".provider", file),
                    "application/pdf"
                )
                // Without this check, startActivity would throw ActivityNotFoundException on
                // devices that have no PDF viewer.
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                }
            }
        } catch (e: Exception) {
            exceptionHandler.handle(requireContext(), e)
        }
    }

    /**
     * Disabling all three action cards while the overlay is visible keeps a second request from
     * starting before the current one finishes.
     */
    private fun progressVisibility(binding: FragmentDortedorHistoryDetailsBinding, show: Boolean) {
        binding.progressFrameLayout.isVisible = show
        binding.cardTicket.isEnabled = !show
        binding.cardRepeat.isEnabled = !show
        binding.cardCheck.isEnabled = !show
    }
}
