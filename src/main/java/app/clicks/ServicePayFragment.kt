/*
 * Shows the result screen of a payment or transfer. onCreateView reads serviceFormData, copies its
 * values into the view-model's fields, tracks a success or error event chosen by serviceType, and
 * adds rows for the dynamic UI fields. It then observes the view-model's LiveData streams, which
 * drive navigation to the main or history screen, the storage-permission check, opening a
 * downloaded PDF receipt and the receipt download itself. serviceFormData must be assigned before
 * the view is created, and isSim2Sim, which is set there, steers every later analytics choice. The
 * done menu item either returns to the main screen or finishes the activity, depending on status.
 */
package app.clicks

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import my.beeline.hub.R
import my.beeline.hub.data.models.velviVia.mfs.ServiceFormData
import my.beeline.hub.ui.main.MainActivity
import app.binding2.ServiceFormBinding2
import my.beeline.hub.ui.main.ServiceHistoryScreen
import android.widget.Toast
import androidx.core.content.FileProvider
import java.io.File
import app.bridge.ResultInvoker
import app.lifecycle3.ErrorReporter
import app.phone.PhoneConstants
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.screens3.CustomEventAnalytics
import app.screens3.PaymentsEvent
import app.screens3.ReceiptScreen
import app.screens3.Sim2SimEvent
import app.screens3.TransfersEvent
import app.config3.OdpSettings
import navigation4.Router
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import app.di.modules.ResourceMessages
import app.permission.PermissionUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn
import io.reactivex.rxjava3.schedulers.Schedulers
import my.beeline.hub.analytics.PaymentServicesMetricEnums as AnalyticsEvent
import my.beeline.hub.core.permission.PermissionDialogFactory
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.utils.Event
import okhttp3.ResponseBody
import receiptcallbacks.ReceiptErrorLambdas
import receiptcallbacks.ReceiptSuccessLambdas
import rxconsumers.ThrowableConsumer
import servicepay.ConsumerLambdas

class ServicePayFragment : Fragment() {

    lateinit var binding: ServiceFormBinding2
    val viewModel: DorteDorViewModel by viewModel()
    internal val simTracker by inject<CustomEventAnalytics>()
    val paymentTracker by inject<ReceiptScreen>()
    private val settingsRepository by inject<OdpSettings>()
    val userRepository by inject<ErrorReporter>()
    val serviceRepository by inject<Router>()
    /**
     * Set by the caller before onCreateView; when null, the screen binds the view-model without
     * payment data and no payment result event is tracked.
     */
    var serviceFormData: ServiceFormData? = null
    /**
     * True only when serviceType is exactly "SIM2SIM"; set in onCreateView and read by the
     * history, receipt and done handlers to pick SIM2SIM analytics over the payments ones.
     */
    var isSim2Sim = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onCreateOptionsMenu is called and the done item from pay_menu appears.
        setHasOptionsMenu(true)
        // A granted result reaches PermissionResultListener, which posts the same resultLiveData
        // event that onPaymentEvent posts when permission is already held; the Activity Result API
        // requires registration before the fragment starts, which is why it happens here.
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultListener(this))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.pay_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast fixes the binding type, so the layout must generate ServiceFormBinding2 or this
        // throws ClassCastException.
        binding = DataBindingUtil.inflate(inflater, R.layout.service_form, container, false) as ServiceFormBinding2
        val sData = serviceFormData
        if (sData != null) {
            with(viewModel) {
                with(sData) {

                    // An empty or null message leaves cardNumber as it was.
                    if (!message.isNullOrEmpty()) {
                        cardNumber.set(message)
                    }
                    // Values land in fields under other names: status goes to loading, date to cvv
                    // and transactionId to receiptName; for amount "500", commission "5" and
                    // currency "USD", expiry shows "500 USD" and amount shows "5 USD".
                    loading.set(status)
                    expiry.set(String.format("%s %s", amount, currency))
                    viewModel.amount.set(String.format("%s %s", commission, currency))
                    cardHolder.set(recepientDisplay)
                    cvv.set(date)
                    description.set(serviceName)
                    receiptName = transactionId
                    // Only a successful payment asks the dashboard to refresh.
                    if (status) {
                        dashboardRepository.setNeedRefreshDashboard(true)
                    }

                }
            }
            with(sData) {
                // serviceType picks the analytics branch: SIM2SIM, SIM2ATM and SIM2CARD each have
                // their own events, and any other value counts as a generic payment.
                isSim2Sim = sData.serviceType == "SIM2SIM"
                if (isSim2Sim) {
                    val eventId = if (status) {
                        Sim2SimEvent.SUCCESS
                    } else {
                        Sim2SimEvent.ERROR
                    }
                    simTracker.trackEvent(
                        eventId.id, mapOf(
                            "operator" to sData.operatorModel.name,
                            "value" to amount
                        )
                    )
                    // SIM2SIM results always go to sendPaymentResult with the child fragment
                    // manager, whatever the status.
                    viewModel.sendPaymentResult(childFragmentManager, status)
                } else if (sData.serviceType == "SIM2ATM") {
                    // Only SIM2ATM makes the reference label and value visible.
                    binding.apply {
                        refLabel.visibility = View.VISIBLE
                        reference.visibility = View.VISIBLE
                    }
                    paymentTracker.trackEvent(
                        if (status) TransfersEvent.ATM_PAY_SUCCESS.id else TransfersEvent.ATM_PAY_ERROR.id,
                        emptyMap())
                } else if (sData.serviceType == "SIM2CARD") {
                    paymentTracker.trackEvent(
                        if (status) TransfersEvent.CARD_PAY_SUCCESS.id else TransfersEvent.CARD_PAY_ERROR.id,
                        emptyMap())
                } else {
                    paymentTracker.trackEvent(
                        if (status) PaymentsEvent.PAYMENTS_SUCCESS.id else PaymentsEvent.PAYMENTS_ERROR.id,
                        emptyMap())
                    // Generic payments report the result only when the numeric serviceId is in
                    // PhoneConstants.operatorCodes; for example, a serviceId of "123" that is not
                    // in that set is tracked but not reported.
                    if (PhoneConstants.operatorCodes.contains(serviceId.toInt())) {
                        viewModel.sendPaymentResult(childFragmentManager, status)
                    }
                }
            }
            // A blank recipient, including one of only whitespace, hides the recipient number row.
            if (sData.recepientDisplay.isBlank()) {
                binding.rowRecipientNumber.visibility = View.GONE
            }
        }
        binding.setViewModel(viewModel)
        // Each stream is observed with viewLifecycleOwner, so the observers go away with the view
        // and are added again on each onCreateView; the lambdas cast values to Event or Resource,
        // so posting another type throws ClassCastException.
        with(viewModel) {
            // Any value on transferLiveData restarts MainActivity, and the value itself is
            // ignored.
            transferLiveData.observe(viewLifecycleOwner,
                LiveDataObserver { startActivity(MainActivity.IntentFactory.createIntent(requireContext(), null)) }
            )
            topUpLiveData.observe(viewLifecycleOwner,
                LiveDataObserver { onHistoryEvent(it as Event<*>) }
            )
            paymentLiveData.observe(viewLifecycleOwner,
                LiveDataObserver { onPaymentEvent(it as Event<*>) }
            )
            messageLiveData.observe(viewLifecycleOwner,
                LiveDataObserver { onReceiptFileEvent(it as Event<*>) }
            )
            resultTextLive.observe(viewLifecycleOwner,
                LiveDataObserver { onReceiptResource(it as Resource<*>) }
            )
            dialogLiveData.observe(viewLifecycleOwner,
                LiveDataObserver(ResultInvoker(3, this@ServicePayFragment)::invoke)
            )
        }
        binding.reference.setOnClickListener(B2BRoamingDetailsComponent(0, this))

        // Each static label is its string resource plus a colon, so "Amount" becomes "Amount:".
        val formatRecepient = String.format("%s:", getString(R.string.DorteDorScreen_RecepientPhone))
        binding.tvRecipientPhone.text = formatRecepient

        val formatDescription = String.format("%s:", getString(R.string.Common_Description))
        binding.tvRefLabel.text = formatDescription

        val formatAmount = String.format("%s:", getString(R.string.DorteDorScreen_Amount))
        binding.tvAmountLabel.text = formatAmount

        val formatSumDebit = String.format("%s:", getString(R.string.Transaction_Success_DebitedAmount))
        binding.tvSumDebitLabel.text = formatSumDebit

        val formatCardNumber = String.format("%s:", getString(R.string.DorteDorScreen_CardNumber))
        binding.tvCardNumberLabel.text = formatCardNumber

        // Runs only for a non-empty uiFields list; null form data or an empty list skips the
        // dynamic rows.
        if (serviceFormData?.uiFields?.isNotEmpty() == true) {
            // Fields are matched by substring of internalName: of fields named "AmountRange",
            // "inputRecipientID" and "comment", only "comment" gets a row.
            val filter = serviceFormData?.uiFields?.filter {
                !it.internalName.contains("AmountRange") && !it.internalName.contains("inputRecipientID")
            }
            val filter2 = serviceFormData?.uiFields?.filter {
                it.internalName.contains("inputRecipientID")
            }
            with(binding.llDynamicList) {
                // Each kept field inflates one field_item row showing its name and the user's
                // input, appended in list order.
                filter?.forEach {
                        val rowSpace =
                            LayoutInflater.from(this@ServicePayFragment.context).inflate(R.layout.field_item, this, false)
                        rowSpace.findViewById<TextView>(R.id.tvLabel).text = it.name
                        rowSpace.findViewById<TextView>(R.id.tvValue).text = it.localUsersInput
                        addView(rowSpace)
                    }
            }
            // Recipient ID fields only relabel tvRefLabel, overriding the description label set
            // above, and with several fields the last one wins; a name containing a space falls
            // back to the generic phone label, otherwise the name itself is used with a colon.
            filter2?.forEachIndexed { index, uiFields ->
                if (uiFields.name.contains(" ")) {
                    val formatRecepientPhone = String.format("%s:", getString(R.string.Common_Phone))
                    binding.tvRefLabel.text = formatRecepientPhone
                } else {
                    val formatRecepientPhone = String.format("%s:", uiFields.name)
                    binding.tvRefLabel.text = formatRecepientPhone
                }
            }
        }
        // Logged each time the view is created.
        paymentTracker.logScreenOpened()
        return binding.root
    }

    /**
     * Navigates to the history screen, then tracks the click with the SIM2SIM or payments tracker;
     * the event's content is never read.
     */
    fun onHistoryEvent(result: Event<*>) {
        serviceRepository.navigateTo(ServiceHistoryScreen())
        if (isSim2Sim) {
            CustomEventAnalytics.trackEventWithoutParams(simTracker, Sim2SimEvent.HISTORY_CLICK.id)
        } else {
            val event = PaymentsEvent.SUCCESS_CLICK_HISTORY
            paymentTracker.trackEvent(event.id, emptyMap())
        }
    }

    /**
     * With storage permission already granted, it posts resultLiveData straight away; otherwise it
     * shows the permission dialog in the child fragment manager, and a grant arrives through
     * PermissionResultListener. Nothing happens when the fragment has no context.
     */
    fun onPaymentEvent(event: Event<*>) {
        val ungrantedPermissions = PermissionUtils.getUngrantedPermissions(requireContext(), WRITE_EXTERNAL_STORAGE)
        val context = this.context
        if (context != null) {
            if (ungrantedPermissions.size == 0) {
                viewModel.resultLiveData.postValue(Event(Unit))
            } else {
                PermissionDialogFactory.getPermissionDialog(requireActivity(), WRITE_EXTERNAL_STORAGE).show(childFragmentManager, null)
            }
        }
    }

    fun onReceiptFileEvent(event: Event<*>) {
        // getContentIfNotHandled yields the path only once, so an event that is delivered again
        // opens nothing.
        val filePath = event.getContentIfNotHandled() as String?
        if (filePath != null) {
            try {
                val file = File(filePath)
                val intent = Intent()
                intent.action = "android.intent.action.VIEW"
                intent.flags = 1073741825
                val context = this.context
                if (context != null) {
                    Toast.makeText(context, getString(2132017377), 1).show()
                    // The file is shared through the FileProvider whose authority is the package
                    // name plus ".provider", which must cover this path; otherwise getUriForFile
                    // throws and the catch below reports it.
                    val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
                    intent.setDataAndType(uri, "application/pdf")
                    val packageManager = context.packageManager
                    // Starts the viewer only if some activity can handle a PDF VIEW intent;
                    // otherwise the toast is the only feedback.
                    if (intent.resolveActivity(packageManager) != null) {
                        context.startActivity(intent)
                    }
                }
                // Download tracking runs even when no viewer was found or the context was gone.
                if (isSim2Sim) {
                    CustomEventAnalytics.trackEventWithoutParams(simTracker, Sim2SimEvent.DOWNLOAD_RECEIPT.id)
                }
            } catch (e: Exception) {
                ErrorReporter.ErrorReporterDefaults.reportGenericError(userRepository, requireContext())
            }
        }
    }

    fun onReceiptResource(resource: Resource<*>) {
        // Branches on the status enum's ordinal, so reordering that enum changes the mapping: 2
        // shows loading, 0 handles a ready receipt and 1 a failed one.
        when (resource.status.ordinal) {
            2 -> viewModel.showLoading()

            0 -> {
                viewModel.onReceiptReady()
                val paymentTracker: ReceiptScreen = this.paymentTracker
                paymentTracker.trackEvent(
                    AnalyticsEvent.SUCCESS_DOWNLOAD_RECEIPT.id,
                    emptyMap(),
                )
                (resource.data as ResponseBody?)?.let { receipt ->
                    val viewModel = this.viewModel
                    // The response body is written on the io scheduler through SingleFromCallable,
                    // and the outcome comes back on the main thread, where the success and error
                    // lambdas update the view-model; a null body skips the export after
                    // onReceiptReady and tracking have already run.
                    val pdfExportCallable = PdfExportCallable(receipt, viewModel)
                    val single = SingleObserveOn(
                        SingleFromCallable(pdfExportCallable).subscribeOn(Schedulers.io()),
                        AndroidSchedulers.mainThread(),
                    )
                    single.subscribe(
                        ConsumerSingleObserver(
                            ConsumerLambdas(0, ReceiptSuccessLambdas(5, viewModel)),
                            ThrowableConsumer(1, ReceiptErrorLambdas(5, viewModel)),
                        ),
                    )
                }
            }

            1 -> {
                // On failure, the view-model is told first, then the error event is tracked and an
                // error message built from the resource is passed to the error reporter.
                viewModel.onReceiptFailed()
                val paymentTracker2: ReceiptScreen = this.paymentTracker
                paymentTracker2.trackEvent(
                    AnalyticsEvent.SUCCESS_DOWNLOAD_RECEIPT_ERROR.id,
                    emptyMap(),
                )
                val errorReporter = this.userRepository
                val context = this.requireContext()
                errorReporter.reportThrowable(
                    context,
                    ResourceMessages.errorMessage(context, "requireContext(...)", resource),
                    false,
                )
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the done item is handled here; other items go to the superclass.
        if (item.itemId == R.id.done) {
            val intent = Intent()
            val serviceData = serviceFormData

            // A successful payment restarts MainActivity; a failed one, or missing form data,
            // finishes the host activity with result code 2003 and an empty intent.
            if (serviceData != null && serviceData.status) {
                startActivity(MainActivity.IntentFactory.createIntent(requireContext(), null))
                // The exit event follows the same SIM2SIM-or-payments choice in both branches.
                if (isSim2Sim) {
                    CustomEventAnalytics.trackEventWithoutParams(simTracker, Sim2SimEvent.SUCCESS_EXIT.id)
                } else {
                    paymentTracker.trackEvent(PaymentsEvent.SUCCESS_EXIT.id, emptyMap())
                }
            } else {
                activity?.setResult(2003, intent)
                activity?.finish()
                if (isSim2Sim) {
                    CustomEventAnalytics.trackEventWithoutParams(simTracker, Sim2SimEvent.ERROR_EXIT.id)
                } else {
                    paymentTracker.trackEvent(PaymentsEvent.ERROR_EXIT.id, emptyMap())
                }
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
