/*
 * Shows the details of one transport ticket and picks its data source from the payment model
 * passed in the arguments. The arguments give a source string and a TransportFormModel. The source
 * sets the close and main-page button behavior and the analytics event id. The model sets which
 * blocks are visible and which view-model request runs. Results come back through the view model's
 * LiveData: sourceState fills the ticket fields through bindTicket, amountTrigger sets the price
 * label, and the other streams are only logged.
 */
package my.beeline.hub.ui.velviViaServices.transport.ticket

import app.analytics3.AnalyticsTracker
import app.screens3.TransportEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import by.kirich1409.viewbindingdelegate.viewBinding
import app.simply.card.CardRepository
import coil.load
import app.phone.DateFormatter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import my.beeline.hub.R
import my.beeline.hub.data.models.velviVia.transport.TicketItemResponse
import my.beeline.hub.data.models.beeline_pay.transport.TransportFormModel
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.databinding.FragmentTransportTicketBinding
import my.beeline.hub.ui.main.MainActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import params.buildQueryParams
import tickets.TicketRepository
import timber.log.Timber
import my.beeline.hub.ui.beeline_pay_services.transport.ticket.TransportTicketViewModel
import users.UserRepository

class TicketFragment : Fragment() {
    companion object {
        /**
         * Argument key whose value is one of the source constants below; any other value gets the
         * default handling in onViewCreated and onOptionsItemSelected.
         */
        private const val ARGS_FROM_TICKETS_LIST = "ARGS_FROM_TICKETS_LIST"
        private const val FROM_TRANSPORT = "FROM_TRANSPORT_STATUS"
        private const val FROM_HISTORY_DETAILS = "FROM_HISTORY_DETAILS"
        private const val FROM_TICKET_LIST = "FROM_TICKET_LIST"
        private const val ARGS_TRANSPORT_FORM_MODEL = "ARGS_TRANSPORT_FORM_MODEL"
    }

    /**
     * Pattern used to display dates; isoDateFormat below is the pattern used to parse the dates in
     * ticket responses.
     */
    internal val dateFormat = "dd.MM.yyyy HH:mm"
    internal val isoDateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"

    val analytics: AnalyticsTracker by inject()
    val ticketRepository: TicketRepository by inject()
    /**
     * Stays null when the arguments hold no parcelable under ARGS_TRANSPORT_FORM_MODEL; in that
     * case no ticket request is started and the layout keeps its default visibility.
     */
    internal var transportFormModel: TransportFormModel? = null
    var source: String = FROM_TRANSPORT
    val binding by viewBinding(FragmentTransportTicketBinding::bind)
    val viewModel: TransportTicketViewModel by viewModel()

    internal val preferences: Preferences by inject()

    private val cardRepository: CardRepository by inject()

    private val userRepository: UserRepository by inject()

    lateinit var permissionLauncher: ActivityResultLauncher<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The missing-argument default is FROM_TRANSPORT, matching the field's initializer, so a
        // fragment opened without this argument opens the main screen on close and main-page
        // clicks.
        source = requireArguments().getString(ARGS_FROM_TICKETS_LIST, FROM_TRANSPORT)
        // Read once in onCreate; onViewCreated reads the field again each time the view is
        // recreated.
        transportFormModel = requireArguments().getParcelable(ARGS_TRANSPORT_FORM_MODEL)
        // Needed for onCreateOptionsMenu to be called, so the close item is inflated.
        setHasOptionsMenu(true)
        // Registered in onCreate because AndroidX only accepts registerForActivityResult before
        // the fragment reaches STARTED; the callback only logs the result.
        permissionLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) { isGranted: Boolean ->
                Timber.d("permission granted: $isGranted")
            }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_transport_ticket, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The viewBinding delegate binds to this inflated view lazily, on first access to binding.
        return inflater.inflate(R.layout.fragment_transport_ticket, container, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menuClose) {
            // Only FROM_TRANSPORT opens the main activity; every other source, including unknown
            // values, finishes the host activity.
            if (source == FROM_TRANSPORT)
                startActivity(
                    MainActivity.newIntent(
                        activity,
                        null
                    )
                )
            else {
                activity?.finish()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            val transportTicketId: String

            // For example, FROM_HISTORY_DETAILS reports TICKET_CLICK_FROM_HISTORY and hides bAdd,
            // and an unrecognized source reports TICKET_CLICK.
            when (source) {
                FROM_HISTORY_DETAILS -> {
                    transportTicketId = TransportEvent.TICKET_CLICK_FROM_HISTORY.id
                    bAdd.visibility = View.GONE
                }

                FROM_TICKET_LIST -> {
                    transportTicketId = TransportEvent.TICKET_CLICK_FROM_TICKET_LIST.id
                }

                else -> {
                    transportTicketId = TransportEvent.TICKET_CLICK.id
                }

            }


            when (transportFormModel) {
                null -> {}

                is TransportFormModel.SMSAndOnayPayTransportModel -> {
                    // An explicit cast is needed because Kotlin cannot smart-cast a mutable var
                    // property after the type check.
                    val model = transportFormModel as TransportFormModel.SMSAndOnayPayTransportModel
                    // The Onay block is only shown for tickets paid through the Onay channel
                    if (model.channel == "ONAY") {
                        llTitle.visibility = View.VISIBLE
                        divider.visibility = View.VISIBLE
                        llTitlePrice.visibility = View.VISIBLE
                        ivQrCode.visibility = View.VISIBLE
                        ivLogo.visibility = View.VISIBLE
                        llLoader.visibility = View.GONE
                    } else {
                        llTitle.visibility = View.GONE
                        divider.visibility = View.GONE
                        llTitlePrice.visibility = View.GONE
                        ivQrCode.visibility = View.GONE
                        ivLogo.visibility = View.GONE
                        llLoader.visibility = View.GONE
                    }
                }

                else -> {
                    // Other model types keep llTitle and llLoader as laid out, so the loader can
                    // still be shown by sourceState.
                    divider.visibility = View.GONE
                    llTitlePrice.visibility = View.GONE
                    ivQrCode.visibility = View.GONE
                    ivLogo.visibility = View.GONE
                }
            }


            // Reports the fixed TICKET_CLICK id whatever the source is, with the same region and
            // service parameters as the view-level event.
            bSave.setOnClickListener {
                analytics.track(
                    TransportEvent.TICKET_CLICK.id,
                    buildQueryParams(
                        region = preferences.userRegion?.code,
                        serviceId = "sms_bus"
                    )
                )
            }
            bAdd.setOnClickListener {
                activity?.finish()
            }
            bMainPage.setOnClickListener {
                // Follows the same source rule as the close menu item.
                if (source == FROM_TRANSPORT)
                    startActivity(
                        MainActivity.newIntent(
                            activity,
                            null
                        )
                    )
                else {
                    activity?.finish()
                }
            }

            // Sent every time the view is created, so returning from the back stack or a
            // configuration change reports the event again.
            analytics.track(
                transportTicketId,
                buildQueryParams(
                    region = preferences.userRegion?.code,
                    serviceId = "sms_bus"
                )
            )
        }

        transportFormModel?.let {
            // The model is passed to the view model before any trigger is posted.
            viewModel.transportFormModel = it

            when (it) {
                is TransportFormModel.SMSAndOnayPayTransportModel -> {
                    val model = it

                    // A non-numeric txnId gives a null subscriptionId, while "123" gives 123L.
                    viewModel.subscriptionId = model.txnId.toLongOrNull()

                    // Channels other than SMS_BUS and ONAY set subscriptionId but start no
                    // request.
                    when (model.channel) {
                        "SMS_BUS" -> {
                            viewModel.sourceTrigger.postValue(model.txnId)
                        }

                        "ONAY" -> {
                            (viewModel.smsPayTrigger as MutableLiveData<TransportFormModel>).postValue(it)
                        }

                    }
                }

                is TransportFormModel.TolemPayTransportModel -> {
                    val model = it
                    // longValueExact throws ArithmeticException when the value does not fit a Long
                    // exactly, so this call fails on such a txnId.
                    viewModel.subscriptionId = model.item.txnId.longValueExact()
                    val txnId = model.item.txnId
                    // The request runs in the view model's scope, so it is tied to the ViewModel
                    // rather than to this view and is started again on each onViewCreated.
                    viewModel.viewModelScope.launch {
                        viewModel.getTolemTicket(txnId)
                    }
                }

                is TransportFormModel.InnoforcePayTransportModel -> {
                    val model = it
                    viewModel.subscriptionId = model.item.txnId
                    val txnId = model.item.txnId
                    viewModel.viewModelScope.launch {
                        viewModel.getInnoforceTicket(txnId)
                    }
                }

                else -> {
                    Timber.d("TransportTicketViewModel: init: unknown type")
                }
            }

        }


        viewModel.paymentSource = source

        // LOADING shows the loader; ERROR hides it and only logs the message, so the fields keep
        // their previous text; SUCCESS hides it and binds the data.
        viewModel.sourceState.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.LOADING -> {
                    binding.llLoader.visibility = View.VISIBLE
                }

                Status.ERROR -> {
                    binding.llLoader.visibility = View.GONE
                    Timber.e("Error: ${resource.message}")
                }

                Status.SUCCESS -> {
                    binding.llLoader.visibility = View.GONE
                    bindTicket(resource.data)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view lifecycle scope ends, and collectLatest drops
            // the handling of a value as soon as a newer one arrives.
            viewModel.sourceTrigger.asFlow().collectLatest {
                Timber.d("source trigger: $it")
            }
        }

        viewModel.smsPayState.observe(viewLifecycleOwner) { state ->
            Timber.d("sms pay state: $state")
        }

        viewModel.balanceState.observe(viewLifecycleOwner) { state ->
            Timber.d("balance state: $state")
        }

        viewModel.subscriptionState.observe(viewLifecycleOwner) { state ->
            Timber.d("subscription state: $state")
        }


        // Update balance label
        viewModel.amountTrigger.observe(viewLifecycleOwner) {
            Timber.d("Update amount $it")
            // The value is shown as delivered, so 150 becomes "150 ₸", while bindTicket turns an
            // amount of 150 into "150.0 ₸".
            binding.tvTitlePrice.text = "$it ₸"
        }

        viewModel.paymentResult.observe(viewLifecycleOwner) {
            Timber.d("payment result: $it, $source")
        }

        viewModel.successResult.observe(viewLifecycleOwner) {
            // The isAdded check skips the balance update if the fragment has already been detached
            // when the value arrives.
            if (isAdded) {
                viewModel.setBalance()
                Timber.d("payment result: $it")
            }
        }

        viewModel.errorResult.observe(viewLifecycleOwner) {
            if (isAdded) {
                Timber.d("payment result: $it")
            }
        }

    }

    /**
     * Each non-null field overwrites its label, and each null field leaves the label as it was, so
     * a null response changes nothing. Later assignments win: transportNum replaces transport, and
     * time replaces dt, when both are present.
     */
    fun bindTicket(data: TicketItemResponse?) {
        binding.apply {
            data?.let {

                it.amount?.apply {
                    tvTitlePrice.text = "${this.toDouble()} ₸"
                }

                data.transport?.apply {
                    tvTransportNumber.text = this

                }

                it.dt?.apply {
                    // The API date is parsed with the ISO pattern, including milliseconds and a
                    // zone offset, and then shown in the shorter display pattern.
                    val apiDate = DateFormatter.parse(this, isoDateFormat)
                    tvDate.text = DateFormatter.format(apiDate, dateFormat)
                }


                data.ticket?.apply {
                    tvTicket.text = this
                }

                data.payment?.apply {
                    tvPayment.text = this
                }

                data.bin?.apply {
                    tvBin.text = this
                }

                data.company?.apply {
                    tvRegistrator.text = this
                }

                data.chanel?.apply {
                    tvRegistrator.text = this
                }

                data.transportNum?.apply {
                    tvTransportNumber.text = this
                }

                data.time?.apply {
                    val apiDate = DateFormatter.parse(this, isoDateFormat)
                    tvDate.text = DateFormatter.format(apiDate, dateFormat)
                }

            }
        }
    }

    /**
     * Returns null both when no model was passed and when the model is of another subtype.
     */
    private fun smsAndOnayModel(): TransportFormModel.SMSAndOnayPayTransportModel? =
        transportFormModel as? TransportFormModel.SMSAndOnayPayTransportModel

    /**
     * Starts a Coil image load into ivLogo only for a non-null, non-blank URL; otherwise the view
     * keeps its current image.
     */
    private fun loadLogo(url: String?) {
        if (!url.isNullOrBlank()) {
            binding.ivLogo.load(url)
        }
    }

}
