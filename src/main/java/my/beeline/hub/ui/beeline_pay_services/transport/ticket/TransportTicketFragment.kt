/*
 * Shows a purchased public-transport ticket for one of several payment providers and lets the user
 * download it as a PDF. onCreate reads an origin tag and a TransportFormModel from the arguments.
 * onViewCreated picks which rows to show for that model's type, hands the model to
 * TransportTicketViewModel and from then on only reacts to its LiveData and flows. Each ticket
 * result fills the same text views through a provider-specific handler, and the loading, success
 * and error states switch between a retry panel, a progress panel and the ticket panel. A download
 * runs from a button click through the permission check in askForPermission to the PDF resource,
 * and ends in openPdf with the path the view model emits.
 */
package my.beeline.hub.ui.beeline_pay_services.transport.ticket

import android.Manifest
import android.annotation.SuppressLint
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
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.load
import java.io.File
import kotlinx.coroutines.launch
import my.beeline.hub.R
import my.beeline.hub.analytics.TransportAnalytics
import my.beeline.hub.analytics.TransportMetricEnums
import my.beeline.hub.core.permission.PermissionDialogFactory
import my.beeline.hub.core.permission.filterPermissions
import my.beeline.hub.data.models.beeline_pay.transport.PayOnayTransportResponse
import my.beeline.hub.data.models.beeline_pay.transport.TicketItemResponse
import my.beeline.hub.data.models.beeline_pay.transport.TransportFormModel
import my.beeline.hub.data.models.beeline_pay.transport.innoforce.InnoforceTicketResponse
import my.beeline.hub.data.models.beeline_pay.transport.tolem.TolemPayTicketResponse
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.databinding.FragmentTransportTicketBinding
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.base.ExceptionHandler
import my.beeline.hub.ui.main.MainActivity
import my.beeline.hub.utils.DateTimeUtils
import my.beeline.hub.utils.transportMetrics
import okhttp3.ResponseBody
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Must be created through getNewInstance, because onCreate calls requireArguments(), which throws
 * when no arguments were set.
 */
class TransportTicketFragment : BaseFragment() {
    private val transportAnalytics: TransportAnalytics by inject()
    private val exceptionHandler: ExceptionHandler by inject()
    /**
     * Binds the layout inflated in onCreateView, so it needs a view to exist; it is read only from
     * onViewCreated onward and from observers tied to viewLifecycleOwner.
     */
    private val binding by viewBinding(FragmentTransportTicketBinding::bind)
    private val viewModel: TransportTicketViewModel by viewModel()
    private val preferences: Preferences by inject()
    private val packageInfoService: PackageInfoService by inject()

    /**
     * Output pattern for every date shown on the ticket: day, month and year, then the time on a
     * 24-hour clock.
     */
    private val displayDateFormat = "dd.MM.yyyy HH:mm"
    /**
     * Pattern passed to DateTimeUtils to parse each provider's timestamp: date and time with
     * milliseconds and a zone field. The result is reformatted with displayDateFormat.
     */
    private val serverDateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
    /**
     * The arguments read in onCreate always replace this value; an absent argument gives this
     * same default.
     */
    var fromTicketsList = "FROM_TRANSPORT_STATUS"
    /**
     * Set once in onCreate from the arguments. Its concrete subtype chooses the visible rows and
     * the flag passed to startLoadingTicketPdf. If the argument is absent it stays null, and the
     * view model's init is then never called.
     */
    var transportFormModel: TransportFormModel? = null
    /**
     * Assigned in onCreate because registerForActivityResult must be called before the fragment
     * starts. On a grant, its callback re-enters askForPermission, which checks again and then
     * starts the download.
     */
    lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    /**
     * The safe cast gives null for every other model type, so analytics amounts read from it are
     * filled only for SMS and Onay tickets.
     */
    private val transportFormModelSmsOnay: TransportFormModel.SMSAndOnayPayTransportModel?
        get() = transportFormModel as? TransportFormModel.SMSAndOnayPayTransportModel

    private val transportFormModelTolem: TransportFormModel.TolemPayTransportModel?
        get() = transportFormModel as? TransportFormModel.TolemPayTransportModel

    private val transportFormModelInnoforce: TransportFormModel.InnoforcePayTransportModel?
        get() = transportFormModel as? TransportFormModel.InnoforcePayTransportModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this argument the value is "FROM_TRANSPORT_STATUS", matching the field's
        // initializer, so the close action opens the main screen.
        fromTicketsList = requireArguments().getString(
            ARGS_FROM_TICKETS_LIST,
            "FROM_TRANSPORT_STATUS"
        )
        transportFormModel = requireArguments().getParcelable(ARGS_TRANSPORT_FORM_MODEL)
        // Without this call onCreateOptionsMenu is never invoked, and the close action handled in
        // onOptionsItemSelected would not appear.
        setHasOptionsMenu(true)
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                askForPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_sim2sim_status, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates the layout directly; the binding delegate binds to this view afterwards.
        return inflater.inflate(R.layout.fragment_transport_ticket, container, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_close -> {
                // When the tag is "FROM_TRANSPORT_STATUS", the close action starts MainActivity as
                // a new task. From any other origin it finishes the hosting activity instead.
                if (fromTicketsList == "FROM_TRANSPORT_STATUS") {
                    startActivity(MainActivity.getIntentNewTask(activity))
                } else {
                    activity?.finish()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Chooses the click event by origin. For example, "FROM_HISTORY_DETAILS" gives
            // TICKET_CLICK_FROM_HISTORY and also hides btnHistory, while any tag other than the
            // two checked keeps TICKET_CLICK.
            var eventID = TransportMetricEnums.TICKET_CLICK.id
            if (fromTicketsList == "FROM_HISTORY_DETAILS") {
                binding.btnHistory.visibility = View.GONE
                eventID = TransportMetricEnums.TICKET_CLICK_FROM_HISTORY.id
            } else if (fromTicketsList == "FROM_TICKET_LIST") {
                eventID = TransportMetricEnums.TICKET_CLICK_FROM_TICKET_LIST.id
            }

            when (transportFormModel) {
                is TransportFormModel.SMSAndOnayPayTransportModel -> {
                    (transportFormModel as TransportFormModel.SMSAndOnayPayTransportModel).let {
                        // Only the "ONAY" channel shows the date, transaction, BIN, image and
                        // barcode views; any other channel hides all five. The bus number row is
                        // hidden in both cases.
                        val isShowData = it.channel == "ONAY"
                        dataLinearLayout.isVisible = isShowData
                        transactionLinearLayout.isVisible = isShowData
                        binLinearLayout.isVisible = isShowData
                        imageView.isVisible = isShowData
                        ivBarcode.isVisible = isShowData
                        busNumberLinearLayout.isVisible = false
                    }
                }
                // With no model, every row keeps the visibility set in the layout.
                null -> {}
                else -> {
                    // Tolem, Innoforce and their confirm models hide the transaction, BIN and
                    // image rows. The date and bus number rows keep their layout visibility, and
                    // handleTolemResult and handleInnoforceResult fill those rows.
                    transactionLinearLayout.isVisible = false
                    binLinearLayout.isVisible = false
                    imageView.isVisible = false
                    ivBarcode.isVisible = false
                }
            }

            // Download and retry share viewModel.handleClick, so the view model alone decides what
            // a click does in the current state.
            btnDownload.setOnClickListener { viewModel.handleClick() }
            btnHistory.setOnClickListener { viewModel.goToHistoryPage() }
            btnRetry.setOnClickListener { viewModel.handleClick() }
            transportAnalytics.reportEvent(
                eventID,
                transportMetrics(
                    preferences.userRegion?.code,
                    paymentMethod = "sms_bus"
                )
            )
        }

        // init runs only when a model is present, while setFromTicketListPage below runs in every
        // case, after init.
        if (transportFormModel != null) {
            viewModel.init(transportFormModel!!)
        }

        viewModel.setFromTicketListPage(fromTicketsList)

        /*
        * Listeners ticket state
        * */
        viewModel.resourceGetSmsBusTicket.observe(viewLifecycleOwner, { res ->
            when (res.status) {
                // In every state exactly one of the retry, progress and ticket panels is visible.
                // This error branch also reports TICKET_ERROR with the stored region, falling back
                // to the SMS model's city when no region is stored.
                Status.ERROR -> {
                    binding.retryTicketRelativeLayout.isVisible = true
                    binding.progressRelativeLayout.isVisible = false
                    binding.relativeLayout.isVisible = false
                    exceptionHandler.handleErrorType(requireContext(), res.errorType)
                    transportAnalytics.reportEvent(
                        TransportMetricEnums.TICKET_ERROR.id,
                        transportMetrics(
                            preferences.userRegion?.code ?: transportFormModelSmsOnay?.city,
                            paymentMethod = "sms_bus",
                            amount = transportFormModelSmsOnay?.amount.toString()
                        )
                    )
                }
                Status.SUCCESS -> {
                    binding.retryTicketRelativeLayout.isVisible = false
                    binding.progressRelativeLayout.isVisible = false
                    binding.relativeLayout.isVisible = true
                    // The resource payload is cast here. A null payload still shows the ticket
                    // panel, because handleSmsBusResult then changes nothing and the views keep
                    // their current text.
                    val data = res.data as TicketItemResponse?
                    handleSmsBusResult(data)
                    setBarcodeImage(data?.qrUrl)
                    transportAnalytics.reportEvent(
                        TransportMetricEnums.TICKET_SUCCESS.id,
                        transportMetrics(
                            preferences.userRegion?.code,
                            paymentMethod = "sms_bus",
                            amount = transportFormModelSmsOnay?.amount.toString()
                        )
                    )
                }
                Status.LOADING -> {
                    binding.retryTicketRelativeLayout.isVisible = false
                    binding.progressRelativeLayout.isVisible = true
                    binding.relativeLayout.isVisible = false
                }
            }
        })

        // Collects Tolem and Innoforce ticket results
        viewLifecycleOwner.lifecycleScope.launch {
            // collect suspends for as long as the flow is active, so the Tolem collector needs its
            // own child coroutine. Without it, the Innoforce collect below would never start.
            launch {
                viewModel.tolemTicketFlow.collect { handleTolemResult(it) }
            }
            // Both collectors run in the view's lifecycle scope, so they stop when the view is
            // destroyed and a recreated view starts one pair again.
            viewModel.innoforceTicketFlow.collect { handleInnoforceResult(it) }
        }

        // Onay results switch the three panels the same way as the SMS observer, but they are
        // reported with the payment method "onay".
        viewModel.resourceGetOnayTicket.observe(viewLifecycleOwner, { res ->
            when (res.status) {
                Status.ERROR -> {
                    binding.retryTicketRelativeLayout.isVisible = true
                    binding.progressRelativeLayout.isVisible = false
                    binding.relativeLayout.isVisible = false
                    exceptionHandler.handleErrorType(requireContext(), res.errorType)
                    transportAnalytics.reportEvent(
                        TransportMetricEnums.TICKET_ERROR.id,
                        transportMetrics(
                            preferences.userRegion?.code,
                            paymentMethod = "onay",
                            amount = transportFormModelSmsOnay?.amount.toString()
                        )
                    )
                }
                Status.SUCCESS -> {
                    binding.retryTicketRelativeLayout.isVisible = false
                    binding.progressRelativeLayout.isVisible = false
                    binding.relativeLayout.isVisible = true
                    handleOnayResult(res.data as PayOnayTransportResponse?)
                    // Runs after the data is set and overrides the ONAY visibility chosen in
                    // onViewCreated, because no barcode is loaded for this result.
                    binding.ivBarcode.visibility = View.GONE
                    transportAnalytics.reportEvent(
                        TransportMetricEnums.TICKET_SUCCESS.id,
                        transportMetrics(
                            preferences.userRegion?.code,
                            paymentMethod = "onay",
                            amount = transportFormModelSmsOnay?.amount.toString()
                        )
                    )
                }
                Status.LOADING -> {
                    binding.retryTicketRelativeLayout.isVisible = false
                    binding.progressRelativeLayout.isVisible = true
                    binding.relativeLayout.isVisible = false
                }
            }
        })

        // Retry results are handled like the SMS ticket result, with the same panel switching and
        // barcode load, but without analytics events.
        viewModel.resourceTransportTicketRetry.observe(viewLifecycleOwner, { res ->
            when (res.status) {
                Status.ERROR -> {
                    binding.retryTicketRelativeLayout.isVisible = true
                    binding.progressRelativeLayout.isVisible = false
                    binding.relativeLayout.isVisible = false
                    exceptionHandler.handleErrorType(requireContext(), res.errorType)
                }
                Status.SUCCESS -> {
                    binding.retryTicketRelativeLayout.isVisible = false
                    binding.progressRelativeLayout.isVisible = false
                    binding.relativeLayout.isVisible = true
                    val data = res.data as TicketItemResponse?
                    handleSmsBusResult(data)
                    setBarcodeImage(data?.qrUrl)
                }
                Status.LOADING -> {
                    binding.retryTicketRelativeLayout.isVisible = false
                    binding.progressRelativeLayout.isVisible = true
                    binding.relativeLayout.isVisible = false
                }
            }
        })

        // PDF states are passed to the view model's handleError, handleLoading and handleSuccess
        // instead of switching views here.
        viewModel.resourceGetTicketPdf.observe(viewLifecycleOwner, { res ->
            when (res.status) {
                Status.ERROR -> {
                    viewModel.handleError()
                    exceptionHandler.handleErrorType(requireContext(), res.errorType)
                }
                Status.LOADING -> {
                    viewModel.handleLoading()
                    // Chooses the download event by origin. For example, "FROM_TICKET_LIST" gives
                    // TICKET_DOWNLOAD_FROM_TICKET_LIST, and any tag other than the two checked
                    // keeps TICKET_DOWNLOAD. One event is sent per LOADING emission.
                    var eventID = TransportMetricEnums.TICKET_DOWNLOAD.id
                    if (fromTicketsList == "FROM_TICKET_LIST") {
                        eventID = TransportMetricEnums.TICKET_DOWNLOAD_FROM_TICKET_LIST.id
                    } else if (fromTicketsList == "FROM_HISTORY_DETAILS") {
                        eventID = TransportMetricEnums.TICKET_DOWNLOAD_FROM_HISTORY.id
                    }
                    transportAnalytics.reportEvent(
                        eventID,
                        transportMetrics(
                            paymentMethod = "sms_bus"
                        )
                    )
                }
                Status.SUCCESS -> {
                    viewModel.handleSuccess()
                    // The body is passed back to the view model. The path of a saved file arrives
                    // separately through the openFile observer.
                    viewModel.load(res.data as ResponseBody?)
                }
            }
        })

        viewModel.onErrorWithType.observe(viewLifecycleOwner, {
            exceptionHandler.handleErrorType(requireContext(), it)
        })

        viewModel.openFile.observe(viewLifecycleOwner, {
            openPdf(it)
        })

        // Each emission runs the permission check, which either shows a dialog or begins loading
        // the PDF.
        viewModel.checkWritePermission.observe(viewLifecycleOwner) {
            askForPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        viewModel.goToHistoryPage.observe(viewLifecycleOwner, {
            // Replaces the content of containerLayout with the history screen, tagged with the
            // KClass string of TransportHistoryFragment. No back stack entry is added.
            with(TransportHistoryFragment()) {
                parentFragmentManager
                    .beginTransaction()
                    .replace(R.id.containerLayout, this, TransportHistoryFragment::class.toString())
                    .commit()
            }
        })
    }

    /**
     * When filterPermissions returns a non-empty list, only the factory dialog is shown and
     * nothing loads. Otherwise the model type picks the loader: SMS and Onay pass false, Tolem
     * types pass true as the first argument, Innoforce types set isInnoforce by name, and a null
     * or other model does nothing.
     */
    private fun askForPermission(permission: String) {
        if (requireContext().filterPermissions(permission).isNotEmpty()) {
            PermissionDialogFactory.getPermissionDialog(requireActivity(), permission)
                .show(childFragmentManager, null)
        } else {
            when (transportFormModel) {
                is TransportFormModel.SMSAndOnayPayTransportModel -> viewModel.startLoadingTicketPdf(false)
                is TransportFormModel.TolemPayConfirmModel -> viewModel.startLoadingTicketPdf(true)
                is TransportFormModel.TolemPayTransportModel -> viewModel.startLoadingTicketPdf(true)
                is TransportFormModel.InnoforceConfirmModel -> viewModel.startLoadingTicketPdf(isInnoforce = true)
                is TransportFormModel.InnoforcePayTransportModel -> viewModel.startLoadingTicketPdf(isInnoforce = true)
                else -> {}
            }
        }
    }

    private fun handleInnoforceResult(response: InnoforceTicketResponse?) {
        if (response != null) {
            with(binding) {
                // The price is set to two decimal places before formatting, so 150 prints as
                // "150.00 ₸". A null ticketDate is passed to the parser as an empty string.
                amountTv.text = String.format("%s \u20b8", response.price?.setScale(2).toString())
                routeTv.text = response.busNumber
                dateTv.text = DateTimeUtils.convertDateToString(
                    DateTimeUtils.convertStringToDate(response.ticketDate ?: "", serverDateFormat),
                    displayDateFormat
                )
                ticketTv.text = response.ticketNumber
                busNumberTv.text = response.busRegNumber
                companyTv.text = getString(R.string.company_innoforce)
            }
        }
    }

    /**
     * Runs without a null check. Each field takes its value through a safe call on the response,
     * and the date and bus number views are left unchanged.
     */
    private fun handleOnayResult(response: PayOnayTransportResponse?) {
        with(binding) {
            routeTv.text = response?.route
            amountTv.text = String.format("%s \u20b8", response?.amount)
            companyTv.text = response?.owner
            ticketTv.text = response?.ticket
        }
    }

    /**
     * Fields are applied in order, so where two of them target the same view, the later one wins:
     * chanel overrides company, transportNum overrides transport, and time overrides dt. An absent
     * field leaves the view's current text.
     */
    private fun handleSmsBusResult(response: TicketItemResponse?) {
        with(binding) {
            if (response != null) {
                response.amount?.let {
                    // The amount is converted to Double and printed with %s, so an amount of 150
                    // shows as "150.0 ₸".
                    amountTv.text = String.format("%s \u20b8", it.toDouble())
                }
                response.transport?.let {
                    routeTv.text = it
                }
                response.dt?.let {
                    dateTv.text = DateTimeUtils.convertDateToString(
                        DateTimeUtils.convertStringToDate(it, serverDateFormat),
                        displayDateFormat
                    )
                }
                response.ticket?.let {
                    ticketTv.text = it
                }
                response.payment?.let {
                    transactionTv.text = it
                }
                response.bin?.let {
                    binTv.text = it
                }
                response.company?.let {
                    companyTv.text = it
                }
                response.chanel?.let {
                    companyTv.text = it
                }
                response.transportNum?.let {
                    routeTv.text = it
                }
                response.time?.let {
                    dateTv.text = DateTimeUtils.convertDateToString(
                        DateTimeUtils.convertStringToDate(it, serverDateFormat),
                        displayDateFormat
                    )
                }
            }
        }
    }

    /**
     * The tariff is shown with two decimals, so 95.5 becomes "95.50 ₸". The company text is always
     * the fixed Tolem string, not a field from the response.
     */
    private fun handleTolemResult(response: TolemPayTicketResponse?) {
        if (response != null) {
            with(binding) {
                amountTv.text = String.format("%s \u20b8", response.tariffValue.setScale(2).toString())
                routeTv.text = response.payRouteNumber
                dateTv.text = DateTimeUtils.convertDateToString(
                    DateTimeUtils.convertStringToDate(response.createdAt, serverDateFormat),
                    displayDateFormat
                )
                ticketTv.text = response.payTicketNumber
                busNumberTv.text = response.payBusRegNumber
                companyTv.text = getString(R.string.company_tolem)
            }
        }
    }

    /**
     * FileProvider.getUriForFile needs an authority equal to packageName + ".provider" and a
     * configured path that covers the file; otherwise it throws, and the catch reports a generic
     * error. The toast appears before a viewer is looked up, so it shows even when no app resolves
     * the intent and nothing opens.
     */
    private fun openPdf(path: String) {
        try {
            val file = File(path)
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            // NO_HISTORY keeps the viewer out of the activity stack, and the read grant lets the
            // viewer open the content URI.
            intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_GRANT_READ_URI_PERMISSION
            val context = context
            if (context != null) {
                Toast.makeText(
                    context,
                    getString(R.string.check_saved_in_downloads_success),
                    Toast.LENGTH_LONG
                ).show()
                intent.setDataAndType(
                    FileProvider.getUriForFile(context, packageInfoService.packageName + ".provider", file),
                    "application/pdf"
                )
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                }
            }
        } catch (e: Exception) {
            exceptionHandler.handleErrorType(requireContext())
        }
    }

    private fun setBarcodeImage(url: String?) {
        // A null or blank URL keeps the current image; any other URL is loaded by coil into the
        // barcode view.
        if (!url.isNullOrBlank()) {
            binding.ivBarcode.load(url)
        }
    }

    companion object {
        const val ARGS_FROM_TICKETS_LIST = "ARGS_FROM_TICKETS_LIST"
        const val ARGS_TRANSPORT_FORM_MODEL = "ARGS_TRANSPORT_FORM_MODEL"

        /**
         * Sets both arguments that onCreate reads. fromTicketsList is compared in this class
         * against tags such as "FROM_TICKET_LIST" and "FROM_HISTORY_DETAILS".
         */
        fun getNewInstance(
            fromTicketsList: String,
            transportFormModel: TransportFormModel
        ) = TransportTicketFragment().apply {
            // The inner apply receiver is the Bundle, but arguments still resolves to the
            // fragment's property through the outer apply receiver.
            Bundle().apply {
                putString(ARGS_FROM_TICKETS_LIST, fromTicketsList)
                putParcelable(ARGS_TRANSPORT_FORM_MODEL, transportFormModel)
                arguments = this
            }
        }
    }
}
