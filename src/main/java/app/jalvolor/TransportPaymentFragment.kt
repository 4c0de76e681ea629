/*
 * Runs the transport payment screen. It takes a route or account number, either typed by hand or
 * read by the QR scanner, asks the view model to resolve it, and sends each result on to a
 * confirmation screen, a route screen or an error. onCreateView wires the layout, the two catalog
 * lists and the view-model observers, then starts the balance and catalog loads. Scanner results
 * come back through onActivityResult under request 1100, and confirmation screens under request
 * 1101, whose result codes close the screen, refresh the balance or move to the tickets tab. The
 * scanned qrFields, the TOLEM flag and its code are kept on the fragment and go into each
 * confirmation and route intent, while the payment handlers set the view model's loading state and
 * report a matching analytics event.
 */
package app.jalvolor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import servicecatalog.ServiceListAdapter
import servicecatalog.ServiceMoreAdapter
import app.phone.createPaymentIntent
import app.phone.TransferResult
import app.beeline.bridge.MultiClickListener
import app.beeline.bridge.SimpleClickListener
import app.binding2.ScreenBinding
import app.callbacks2.UtilityHelpers.postWrappedValue
import logging.AppLogger
import app.lifecycle3.ErrorReporter
import my.beeline.hub.utils.Event
import app.remoteconfig.RemoteConfigHolder
import my.beeline.hub.analytics.TransportAnalytics
import my.beeline.hub.analytics.TransportMetricEnums as TransportEvent
import app.transport.TransportFragment
import formatting.MoneyFormatter
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.models.velviVia.transport.RateTransportResponse
import my.beeline.hub.ui.beeline_pay_services.transport.tickets.TransportTicketsFragment
import app.ui.handlers.CategoryTransportObserver
import app.ui.sheetpager.PayViewPagerBottomSheet
import dortedor.services.FragmentObserver
import my.beeline.hub.R
import my.beeline.hub.data.models.beeline_pay.transport.TransportFormModel
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.ui.common.interfaces.RecyclerItemClickCallback
import my.beeline.hub.utils.transportMetrics
import my.beeline.hub.ui.qr.scanner.QRScannerActivity
import navigation4.Router
import org.json.JSONException
import org.json.JSONObject
import okhttp3.ResponseBody
import java.io.IOException
import java.util.Locale
import app.phone.toCatalogItems
import my.beeline.hub.data.models.velviVia.service.CatalogItemResponse
import my.beeline.hub.data.models.velviVia.transport.OnayInfoResponse
import my.beeline.hub.ui.velviViaServices.transport.confirm.TransportConfirmActivity
import my.beeline.hub.ui.velviViaServices.transport.route.TransportRouteActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TransportPaymentFragment : Fragment(){
    internal val screen by inject<TransportAnalytics>()
    val errorReporter by inject<ErrorReporter>()
    internal val router by inject<Router>()
    val viewModel: JalvoLorViewModel by viewModel()
    lateinit var binding: ScreenBinding
    /**
     * Holds the last sheet that openPaySheet showed, so the next call can dismiss it first.
     */
    var bottomSheet: PayViewPagerBottomSheet? = null

    /**
     * Both the item list and the history grid hold this same list, so clearing or refilling it
     * changes what both show once their adapters are notified.
     */
    val items: ArrayList<Any> = arrayListOf()
    val preferences: Preferences by inject()
    /**
     * The qrFields extra of the last accepted scan. It goes on each confirmation and route intent,
     * and a manual edit does not clear it.
     */
    internal var qrFields: String? = null
    var isTolem: Boolean = false
    internal var tolemQrCode: String? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // A scan is accepted only when the scanner returns the request code itself as its
            // result code. Other result codes for this request fall through to the cancel check or
            // are ignored.
            requestCode == QR_SCANNER_ACTIVITY_REQUEST_CODE && resultCode == QR_SCANNER_ACTIVITY_REQUEST_CODE -> {
                if(data == null){
                    return
                }
                // All three extras must be present. If one is missing, the whole result is dropped
                // and the earlier form and TOLEM state stay as they were.
                if (listOf("qrType", "qrNumber", "qrFields").any { !data.hasExtra(it) }){
                    return
                }
                // View-model state and the TOLEM fields are cleared first so a new scan does not
                // mix with the previous one.
                viewModel.reset()
                isTolem = false
                tolemQrCode = null
                val value = data.extras?.getString("qrNumber")
                // setText runs PhoneNumberWatcher synchronously, which stores the number and sets
                // paymentMode to MANUAL. The QR mode must therefore be set after this line, or the
                // watcher would overwrite it.
                binding.amountInput.setText(value)
                viewModel.paymentMode = "QR"
                qrFields = data.extras?.getString("qrFields")
                when(data.extras?.getString("qrType")){
                    "INNOFORCE" -> {
                        // A missing qrCodeQ or qrFields returns from onActivityResult entirely,
                        // after the reset and the input update above have already happened.
                        val qrCodeQ = data.extras?.getString("qrCodeQ") ?: return
                        val qrFields = data.extras?.getString("qrFields") ?: return
                        viewModel.titleText.set(qrCodeQ)
                        viewModel.subtitleText.set(qrFields)
                        // The JSON is read back from subtitleText, which was just set to qrFields.
                        // If it is empty or has no "price" key, or the price is not a number, a
                        // generic error is reported instead of the form.
                        try {
                            val jsonObject = JSONObject(viewModel.subtitleText.get() ?: "")
                            val bigDecimal = jsonObject.getString("price").toBigDecimal()
                            val model =
                                TransportFormModel.InnoforceConfirmModel(viewModel.titleText.get() ?: "", bigDecimal)
                            AppLogger.instance.debug("innoforceModel $model")
                            viewModel.formResult.postValue(Event(model))
                        } catch (e: JSONException) {
                            viewModel.recipientIdResult.postValue(Event(TransferResult.GENERIC_ERROR))
                        } catch (e: NumberFormatException) {
                            viewModel.recipientIdResult.postValue(Event(TransferResult.GENERIC_ERROR))
                        }
                    }
                    "SMS_BUS" -> {
                        // By this point the watcher has already stored the scanned number in
                        // accountNumberText.
                        viewModel.prepareAccountNumber()
                    }
                    "TOLEM" -> {
                        isTolem = true
                        tolemQrCode = data.extras?.getString("qrCodeQ")
                        // The TOLEM flag and code are kept on the fragment until the next scan
                        // result resets them.
                        viewModel.onPaymentSelected(tolemQrCode, data.extras?.getString("qrFields"))
                    }
                    "ONAY"->{
                        // A scan without qrNumber posts nothing for ONAY. Otherwise the number
                        // goes to tariffLive, the same LiveData that onAccountNumberResult feeds
                        // with an ONAY terminalId.
                        value?.let {
                            postWrappedValue(value, viewModel.tariffLive)
                        }
                    }
                }
            }

            requestCode == QR_SCANNER_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_CANCELED -> {
                // Only the exit is reported; the form and the previous scan state are left as they
                // were.
                screen.reportEvent(TransportEvent.QR_EXIT.id)
            }

            /**
             * Custom onActivityRequestCode
             * 2001 -> CloseScreen
             */
            requestCode == 1101 && resultCode == 2001 -> {
                activity?.finish()
            }
            // Result 2003 only refreshes the balance and leaves the input and the tab alone.
            requestCode == 1101 && resultCode == 2003 -> {
                viewModel.fetchBalance()
            }
            requestCode == 1101 && resultCode == 2002 -> {
                viewModel.fetchBalance()
                // Clearing the input also runs the watcher, which sets paymentMode back to MANUAL
                // and isLoading to false.
                binding.amountInput.setText("")
                parentFragment?.let { parent ->
                    if (parent is TransportFragment) {
                        val viewPager = parent.binding.viewPager
                        // The parent's pager is switched to page 1. The fragment found there is
                        // refreshed only when it is a TransportTicketsFragment that is added.
                        viewPager.currentItem = 1
                        val fragment = parent.pagerAdapter?.getItem(viewPager.currentItem)
                        if (fragment is TransportTicketsFragment && fragment.isAdded) {
                            fragment.updateTickets()
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The lateinit binding is assigned here and read by the handlers below, so none of them
        // may run before this line.
        binding = DataBindingUtil.inflate(inflater, R.layout.screen_transport_payment, container, false)
        binding.itemList.isNestedScrollingEnabled = false
        binding.itemList.layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(
                context,
                androidx.recyclerview.widget.RecyclerView.VERTICAL,
                false
            )
        val adapter =
            ServiceListAdapter(items, viewModel.selectionCallback)
        binding.itemList.adapter = adapter

        // The history list is a four-column grid over the same items list, and its taps go to the
        // same selectionCallback as the item list.
        binding.historyList.layoutManager =
            androidx.recyclerview.widget.GridLayoutManager(
                context,
                4
            )
        binding.historyList.isNestedScrollingEnabled = false
        val historyAdapter = ServiceMoreAdapter()
        historyAdapter.items = items
        historyAdapter.listener = object : RecyclerItemClickCallback { override fun onItemClick(any: Any) = viewModel.selectionCallback.onItemClick(any) }
        binding.historyList.adapter = historyAdapter

        binding.apply {
            progressContainer.setOnClickListener { handleClick() }
            closeButton.setOnClickListener(SimpleClickListener(1, this@TransportPaymentFragment))
            confirmButton.setOnClickListener(MultiClickListener(6, this@TransportPaymentFragment))
        }
        // Both loads start each time the view is created, so recreating the view reloads the
        // balance and the catalog.
        viewModel.fetchBalance()
        viewModel.loadCatalog()
        val test = RemoteConfigHolder.instance?.remoteConfig?.getString("transport_buttons")
        // A missing or empty remote value falls back to variant test1.
        val variant = if(test.isNullOrEmpty()) { "transport_buttons_test1" } else { test }
        // Only variant test2 sets showAllItems to false. The default test1, and any other string,
        // give true.
        viewModel.showAllItems.set(variant != "transport_buttons_test2" || variant == "transport_buttons_test1")
        val regionPreferences = viewModel.preferences
        // The payment types of the region whose geoTag matches the stored region code are posted
        // to errorMessages, and the observer below turns them into visibility. That region's
        // paymentTypes must not be null. When no region matches, the layout keeps its default
        // visibility.
        regionPreferences.transportRegions?.regions?.forEach {
            if(regionPreferences.dorteDorRegion?.regionCode == it.geoTag) {
                viewModel.errorMessages.postValue(it.paymentTypes!!)
            }
        }
        binding.setViewModel(viewModel)
        // From here on, each edit of amountInput goes through PhoneNumberWatcher into the view
        // model.
        binding.amountInput.addTextChangedListener(PhoneNumberWatcher(this))

        // The observers are tied to viewLifecycleOwner, so they stop with the view and are added
        // again on the next onCreateView.
        viewModel.apply {
            // The SMS_BUS confirmation, like the TOLEM and Innoforce ones, starts under request
            // 1101, so its outcome lands in the 1101 branches of onActivityResult.
            zoneFormResult.observe(viewLifecycleOwner) { it.getContentIfNotHandled()?.let { model -> startActivityForResult(TransportConfirmActivity.createConfirmIntent(context, model, "SMS_BUS", qrFields), 1101) } }
            tariffFormResult.observe(viewLifecycleOwner, CategoryTransportObserver(2, this@TransportPaymentFragment))
            // The event content is cast to TolemPayConfirmModel. An already consumed event yields
            // null and starts nothing.
            tolemConfirmResult.observe(viewLifecycleOwner) { (it.getContentIfNotHandled() as TransportFormModel.TolemPayConfirmModel?)?.let { model -> startActivityForResult(my.beeline.hub.ui.velviViaServices.transport.confirm.TransportConfirmActivity.createConfirmIntent(context, model, "TOLEM", qrFields), 1101) } }
            formResult.observe(viewLifecycleOwner) { onInnoforceForm(it) }
            resultCode.observe(viewLifecycleOwner) { onRouteCountLoaded(it) }
            accountNumberResult.observe(viewLifecycleOwner) { onAccountNumberResult(it) }
            accountDetailsResult.observe(viewLifecycleOwner) { onAccountDetailsResult(it) }
            tariffResult.observe(viewLifecycleOwner) { onTariffResult(it) }
            // Failures from the scan, account and rate steps are posted here as Event values, and
            // each one is shown only once through errorReporter.
            recipientIdResult.observe(viewLifecycleOwner) { it.getContentIfNotHandled()?.let { result -> errorReporter.reportError(requireContext(), result) } }
            catalogResult.observe(viewLifecycleOwner) { onCatalogResult(it) }
            filteredItemsResult.observe(viewLifecycleOwner) { onFilteredItems(it) }
            // A selected catalog item opens its payment intent. When createPaymentIntent returns
            // null, a generic error is shown instead.
            selectedItemResult.observe(viewLifecycleOwner) { it.getContentIfNotHandled()?.let { item -> createPaymentIntent(context, item)?.let { intent -> startActivity(intent) } ?: errorReporter.reportError(requireContext(), TransferResult.GENERIC_ERROR) } }
        }
        binding.cancelButton.setOnClickListener { openPaySheet() }
        viewModel.serviceMoreResult.observe(viewLifecycleOwner, FragmentObserver(1, this@TransportPaymentFragment))
        viewModel.errorMessages.observe(viewLifecycleOwner) { updatePaymentVisibility(it) }
        return binding.root
    }



    /** The rate request's result for the typed number. */
    fun onAccountDetailsResult(resource: Resource<*>) {
        when (resource.status) {
            Status.LOADING -> {
                viewModel.handleLoading()
                // As in the tariff result's observer, isLoading is false while the request is in
                // flight and true again on success and error.
                viewModel.isLoading.set(false)
                // PAY_CLICK is logged while loading, with the user's region code and the typed
                // number, and tagged sms_bus.
                val eventId = TransportEvent.PAY_CLICK.id
                val regionCode = preferences.getUserRegion()?.code
                screen.reportEvent(
                    eventId,
                    transportMetrics(regionCode, binding.amountInput.text.toString(), "sms_bus")
                )
            }
            Status.SUCCESS -> {
                viewModel.handleSuccess()
                viewModel.isLoading.set(true)
                val viewModel = viewModel
                val rate = resource.data as RateTransportResponse?
                if (rate?.status == "1") {
                    val model = TransportFormModel.SMSAndOnayPayTransportModel()
                    model.amount = rate.amount
                    model.city = rate.city.toString()
                    model.company = rate.company.toString()
                    // The number is read from the typed text before it is sent on.
                    model.num = MoneyFormatter.formatNumber(viewModel.accountNumberText)
                    model.type = viewModel.paymentMode
                    viewModel.zoneFormResult.postValue(Event(model))
                } else if (rate?.status == "3") {
                    // Status "3" posts the converted zone count to resultCode, which
                    // onRouteCountLoaded turns into the route screen. A null zoneCount posts
                    // nothing.
                    val zoneCount = rate.zoneCount
                    if (zoneCount != null) {
                        viewModel.resultCode.postValue(Event(zoneCount.toInt()))
                    }
                } else {
                    // Any other status, or a null rate, is shown as a generic error.
                    viewModel.recipientIdResult.postValue(Event(TransferResult.GENERIC_ERROR))
                }
                // PAY_CLICK_SUCCESS is reported for each successful response, whichever status it
                // carried.
                screen.reportEvent(TransportEvent.PAY_CLICK_SUCCESS.id)
            }
            Status.ERROR -> {
                viewModel.handleError()
                viewModel.isLoading.set(true)
                val exception = resource.exception
                // A null exception skips the error dialog, but PAY_CLICK_ERROR is still reported.
                if (exception != null) {
                    errorReporter.reportThrowable(requireContext(), exception, false)
                }
                screen.reportEvent(TransportEvent.PAY_CLICK_ERROR.id)
            }
        }
    }

    /** The progress overlay takes the tap, so the form behind it stays untouched while loading. */
    fun handleClick() = Unit

    /** Opens the TRANSPORT_PAY sheet on the cancel button's click. */
    fun openPaySheet() {
        // A sheet still held from an earlier call is dismissed before the new sheet replaces the
        // reference, so only the newest sheet is tracked.
        val bottomSheet = bottomSheet
        if (bottomSheet != null) {
            bottomSheet.dismiss()
        }
        val sheet = PayViewPagerBottomSheet()
        sheet.dialogType = "TRANSPORT_PAY"
        this.bottomSheet = sheet
        sheet.show(parentFragmentManager, "BottomViewPager")
    }

    fun openQrScanner() {
        // The QR click is logged with the region code, then the scanner opens under request 1100;
        // the same code also goes into the intent as an extra.
        screen.reportEvent(TransportEvent.CLICK_QR.id, transportMetrics(preferences.getUserRegion()?.code, type = "sms_bus"))
        startActivityForResult(
            Intent(context, QRScannerActivity::class.java).putExtra("requestCode", QR_SCANNER_ACTIVITY_REQUEST_CODE),
            QR_SCANNER_ACTIVITY_REQUEST_CODE
        )
    }

    /**
     * The region's payment types decide which controls are shown. With both QR and code, the
     * manual form and the close button appear. With code alone, the manual form appears without
     * close. With QR alone, only the confirm button appears. A list with neither leaves these
     * views as they were.
     */
    fun updatePaymentVisibility(paymentTypes: List<String>) {
        val isQr = paymentTypes.contains("QR")
        val isCode = paymentTypes.contains("code")
        when {
            isQr && isCode -> {
                binding.confirmButton.visibility = View.GONE
                binding.hintText.visibility = View.VISIBLE
                binding.closeButton.visibility = View.VISIBLE
                binding.amountInput.visibility = View.VISIBLE
                binding.retryButton.visibility = View.VISIBLE
            }
            isCode -> {
                binding.confirmButton.visibility = View.GONE
                binding.hintText.visibility = View.VISIBLE
                binding.closeButton.visibility = View.GONE
                binding.amountInput.visibility = View.VISIBLE
                binding.retryButton.visibility = View.VISIBLE
            }
            isQr -> {
                binding.confirmButton.visibility = View.VISIBLE
                binding.hintText.visibility = View.GONE
                binding.closeButton.visibility = View.GONE
                binding.amountInput.visibility = View.GONE
                binding.retryButton.visibility = View.GONE
            }
        }
    }


    /** The filtered items' result. */
    fun onFilteredItems(value: Event<*>) {
        (value.getContentIfNotHandled() as ArrayList<Nothing>?)?.let {
            // An already handled event gives null content and leaves the lists untouched.
            // Otherwise items is replaced, which is what both adapters display once notified.
            items.clear()
            items.addAll(it)
            // An empty result hides both lists and the subtitle, and in that case the adapters are
            // not notified.
            if (items.isEmpty()) {
                binding.itemList.visibility = View.GONE
                binding.historyList.visibility = View.GONE
                binding.subtitleText.visibility = View.GONE
            } else {
                // The lists an empty result hid are shown again: the history list in the
                // summary card when all items are shown, else the item list.
                if (viewModel.showAllItems.get()) {
                    binding.summaryCard.visibility = View.VISIBLE
                    binding.historyList.visibility = View.VISIBLE
                } else {
                    binding.historyList.visibility = View.VISIBLE
                    binding.itemList.visibility = View.VISIBLE
                }
                binding.subtitleText.visibility = View.VISIBLE
                // Both adapters are notified because they hold the same items list.
                binding.itemList.adapter?.notifyDataSetChanged()
                binding.historyList.adapter?.notifyDataSetChanged()
            }
        }
    }

    /** The account-number result: the response's channel picks the next step. */
    fun onAccountNumberResult(res: Resource<ResponseBody?>) {
        when (res.status) {
            Status.LOADING -> viewModel.handleLoading()
            Status.SUCCESS -> {
                val vm = viewModel
                val data = res.data
                val liveData = vm.recipientIdResult
                try {
                    if (data != null) {
                        // string() reads the whole body. An unreadable body throws IOException,
                        // and malformed JSON or a missing fields object or channel throws
                        // JSONException; both end in a generic error.
                        val json = JSONObject(data.string())
                        val fieldsObject = json.getJSONObject("fields")
                        val channel = json.getString("channel")
                        // A channel other than these three does nothing beyond hiding the
                        // progress.
                        when (channel) {
                            "SMS_BUS" -> vm.prepareAccountNumber()
                            "ONAY" -> {
                                val terminalId = fieldsObject.getString("terminalId")
                                if (terminalId != null) {
                                    vm.tariffLive.postValue(Event(terminalId))
                                }
                            }
                            "TOLEM" -> {
                                // TOLEM goes on only when a tariff code is already held and
                                // paymentMethod matches TRANSCARD-ZONES ignoring case, so
                                // "transcard-zones" passes. The fields object is then handed on as
                                // a JSON string.
                                val paymentMethod = fieldsObject.getString("paymentMethod")
                                val code = vm.tariffCode.get()
                                if (code != null) {
                                    val method = paymentMethod.uppercase(Locale.ROOT)
                                    if (method == "TRANSCARD-ZONES") {
                                        vm.zonesLoaded.postValue(true)
                                        vm.onPaymentSelected(code, fieldsObject.toString())
                                    }
                                }
                            }
                        }
                    } else {
                        // A null body is shown as a generic error.
                        liveData.postValue(Event(TransferResult.GENERIC_ERROR))
                    }
                } catch (e: JSONException) {
                    liveData.postValue(Event(TransferResult.GENERIC_ERROR))
                } catch (e: IOException) {
                    liveData.postValue(Event(TransferResult.GENERIC_ERROR))
                }
                // Progress is hidden after both the parsed and the failed path, but an
                // exception other than a JSON or I/O one would skip it.
                viewModel.hideProgress()
            }
            Status.ERROR -> {
                // On ERROR the progress is hidden and a generic error is shown, whatever the
                // exception was.
                viewModel.hideProgress()
                val errorReporter: ErrorReporter = this.errorReporter
                val context = requireContext()
                ErrorReporter.ErrorReporterDefaults.reportGenericError(errorReporter, context)
            }
        }
    }

    /** The Onay tariff result. */
    fun onTariffResult(value: Any?) {
        // The value must be a Resource, or this cast throws.
        val resource = value as Resource<*>

        when (resource.status) {
            Status.SUCCESS -> {
                viewModel.handleSuccess()
                viewModel.isLoading.set(true)
                // A null response builds no form but still reports success. txnId comes from the
                // response's sid, and the city comes from the stored region name, or is empty when
                // none is stored.
                val entity = resource.data as OnayInfoResponse?

                entity?.let {
                    // tariffFormResult is observed by the CategoryTransportObserver registered in
                    // onCreateView.
                    viewModel.tariffFormResult.postValue(Event(
                        TransportFormModel.SMSAndOnayPayTransportModel().apply {
                            amount = it.amount
                            num = MoneyFormatter.formatNumber(viewModel.accountNumberText)
                            txnId = it.sid.toString()
                            city = viewModel.preferences.dorteDorRegion?.name ?: ""
                        }
                    ))
                }

                screen.reportEvent(TransportEvent.PAY_CLICK_SUCCESS.id)
            }
            Status.ERROR -> {
                viewModel.handleError()
                viewModel.isLoading.set(true)
                resource.exception?.let { e ->
                    errorReporter.reportThrowable(requireContext(), e, false)
                }
                screen.reportEvent(TransportEvent.PAY_CLICK_ERROR.id)
            }
            Status.LOADING -> {
                viewModel.handleLoading()
                viewModel.isLoading.set(false)
                // The onay tag separates these clicks from the sms_bus ones logged in
                // onAccountDetailsResult.
                screen.reportEvent(TransportEvent.PAY_CLICK.id, transportMetrics(
                    preferences.getUserRegion()?.code, binding.amountInput.text.toString(), "onay"))
            }
        }
    }

    /** The catalog result. */
    fun onCatalogResult(value: Any?) {
        val resource = value as Resource<*>


        when (resource.status) {
            Status.SUCCESS -> {
                // The fragment's items are emptied on success before the catalog is rebuilt. A
                // null data list keeps the old catalogItems, but they are still filtered again.
                items.clear()
                viewModel.isProcessing.set(false)
                val result = resource.data as List<CatalogItemResponse>?
                result?.let {
                    viewModel.catalogItems.clear()
                    viewModel.catalogItems.addAll(
                        result.toCatalogItems(false))
                }
                viewModel.filterCatalogItems()
            }
            Status.ERROR -> {
                viewModel.isProcessing.set(false)
                // On error the spinner stops and the error image and message are shown.
                binding.errorImageView.visibility = View.VISIBLE
                binding.errorMessageView.visibility = View.VISIBLE
            }
            Status.LOADING -> {
                viewModel.isProcessing.set(true)
                // While loading, the services, no-results and error views are all hidden until a
                // result decides what to show.
                binding.servicesView.visibility = View.GONE
                binding.noResultsView.visibility = View.GONE
                binding.errorMessageView.visibility = View.GONE
                binding.errorImageView.visibility = View.GONE
            }
        }
    }

    /** The Innoforce form result. */
    fun onInnoforceForm(p0: Any?) {
        p0 as Event<*>

        // The content is consumed before the cast. If the event was already handled,
        // nothing is started.
        val mod = p0.getContentIfNotHandled() as TransportFormModel.InnoforceConfirmModel? ?: return
        // The form starts under request 1101, so its outcome goes through the same close, balance
        // and tickets branches as the other confirmations.
        startActivityForResult(
            TransportConfirmActivity.createConfirmIntent(
                context,
                mod,
                "INNOFORCE",
                qrFields,
            ),
            1101,
        )
    }

    /** The route count. */
    fun onRouteCountLoaded(event: Event<Int>) {
        // An already consumed event yields null, and nothing starts.
        val routeCount = event.getContentIfNotHandled()
        if (routeCount != null) {
            val context = context
            // The route number is the current input text. qrFields may be null, and tolemQrCode
            // falls back to an empty string.
            val routeNumber = binding.amountInput.getText().toString()
            val qrCode = tolemQrCode ?: ""
            val intent = Intent(context, TransportRouteActivity::class.java)

            val bundle = Bundle()
            bundle.putString("INTENT_ROUTE_NUMBER", routeNumber)
            bundle.putString("INTENT_SMSBUS_FIELDS", qrFields)
            bundle.putInt("INTENT_ROUTE_COUNT", routeCount)
            bundle.putBoolean("INTENT_IS_TOlEM", isTolem)
            bundle.putString("INTENT_QR_CODE", qrCode)

            intent.putExtras(bundle)
            // The route screen starts without a request code, so its result never reaches
            // onActivityResult.
            startActivity(intent)
        }
    }

    companion object {
        // Used both as request code and as the scanner's success result code
        private const val QR_SCANNER_ACTIVITY_REQUEST_CODE = 1100
    }
}
