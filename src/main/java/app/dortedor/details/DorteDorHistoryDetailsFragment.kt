/*
 * Shows the details of one history operation as a key/value list plus ticket, first and second
 * action cards. A caller sets historyItem before the view is created. onViewCreated then copies
 * its fields into ListViewModel, posts a refresh and connects card clicks to the view model. The
 * view model answers through LiveData streams, and each one is passed on to
 * MfsHistoryDetailsScreen, which renders errors, success, dialogs, sharing, permissions and
 * navigation. Permission results return through PermissionGrantedListener, which calls this
 * fragment's view model.
 */
package app.dortedor.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.config3.OdpSettings
import app.lifecycle3.ErrorReporter
import my.beeline.hub.utils.Event
import app.screens3.MfsHistoryDetailsScreen
import by.kirich1409.viewbindingdelegate.viewBinding
import my.beeline.hub.R
import my.beeline.hub.data.models.velviVia.history.HistoryItemModel
import my.beeline.hub.databinding.FragmentDortedorHistoryDetailsBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class DorteDorHistoryDetailsFragment : Fragment() {
    val viewModel: ListViewModel by viewModel()

    internal val detailsLazy: MfsHistoryDetailsScreen by inject()

    val helperLazy: ErrorReporter by inject()

    private val analyticsLazy: OdpSettings by inject()

    val binding by viewBinding(FragmentDortedorHistoryDetailsBinding::bind)

    /**
     * Assigned in onCreate and handed to the screen helper whenever the view model asks for a
     * permission.
     */
    lateinit var requestPermission: ActivityResultLauncher<String>

    /**
     * Collects every details map received. LinkedHashMap keeps first-insertion order, so rows stay
     * stable and a repeated key replaces only its value.
     */
    var extras = LinkedHashMap<String, String>()

    /**
     * Must be set before onViewCreated. While it is null the view model gets no ids, no refresh is
     * posted and the ticket card keeps its layout state.
     */
    var historyItem: HistoryItemModel? = null

    companion object {
        // Shows the progress overlay and locks the action cards while loading.
        fun setLoadingState(binding: FragmentDortedorHistoryDetailsBinding, loading: Boolean) {
            binding.progressLayout.isVisible = loading
            (!loading).let { inverted ->
                binding.cardTicket.isEnabled = inverted
                binding.cardSecond.isEnabled = inverted
                binding.cardFirst.isEnabled = inverted
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because activity result launchers must be registered before the
        // fragment reaches STARTED; registering later throws.
        requestPermission = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            PermissionGrantedListener(this)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ids must be on the view model before refreshTrigger fires. postValue delivers the
        // event later on the main thread, after these assignments.
        historyItem?.let { item ->
            viewModel.apply {
                isQr = item.isQr
                txnId = item.txnId
                operationId = item.operationId
                channel = item.channel
                paymentWay = item.paymentWay
                refreshTrigger.postValue(Event(Unit))
            }
        }

        binding.apply {
            recyclerView.isNestedScrollingEnabled = false
            with(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)) {
                recyclerView.layoutManager = this
            }

            historyItem?.run {
                // The ticket card appears only for SMS_BUS or ONAY operations that have a
                // transaction id. For example, channel ONAY with a blank txnId leaves the card in
                // its layout default.
                if ((channel == "SMS_BUS" || channel == "ONAY") && !txnId.isBlank()) {
                    cardTicket.apply {
                        isVisible = true
                        ticketHintView.isVisible = true
                        isClickable = !showTicketDownloadButton
                        setCardBackgroundColor(
                            ContextCompat.getColor(requireContext(),
                                if (showTicketDownloadButton) R.color.tariff_btn_color else R.color.secondary_button_color)
                        )
                    }
                }
            }

            cardSecond.setOnClickListener {
                viewModel.onSecondClick()
            }

            cardFirst.setOnClickListener {
                viewModel.onFirstClick()
            }

            cardTicket.setOnClickListener {
                viewModel.onTicketClick()
            }
        }

        with(viewModel) {
            // Every observer is tied to viewLifecycleOwner, so it detaches when the view is
            // destroyed and is added anew when the view is recreated, avoiding duplicate
            // deliveries.
            detailsLiveData.observe(viewLifecycleOwner) { details ->
                extras.putAll(details)
                // Each emission merges into extras and builds a fresh adapter. Keys and values are
                // copied from the same map, so index i in both lists belongs to the same entry.
                binding.recyclerView.adapter = DetailsAdapter().apply {
                    itemKeys = ArrayList(extras.keys)
                    itemValues = ArrayList(extras.values)
                }
            }
            loadingLiveData.observe(viewLifecycleOwner) { isDisabled ->
                setLoadingState(binding, isDisabled)
            }
            errorLiveData.observe(viewLifecycleOwner) { errorModel ->
                detailsLazy.handleErrorView(this@DorteDorHistoryDetailsFragment, requireView(), errorModel)
            }
            successLiveData.observe(viewLifecycleOwner) { data ->
                detailsLazy.handleSuccessView(requireContext(), requireView(), data)
            }
            cancelLiveData.observe(viewLifecycleOwner) { config ->
                detailsLazy.handleCancelView(childFragmentManager, requireView(), config)
            }
            shareLiveData.observe(viewLifecycleOwner) { shared ->
                detailsLazy.shareScreen(this@DorteDorHistoryDetailsFragment, shared)
            }
            // A date change triggers another load through the screen helper, the same call made at
            // the end of onViewCreated.
            dateLiveData.observe(viewLifecycleOwner) {
                detailsLazy.load()
            }
            actionLiveData.observe(viewLifecycleOwner) { event ->
                detailsLazy.handleActionView(this@DorteDorHistoryDetailsFragment, requireView(), event)
            }
            dialogLiveData.observe(viewLifecycleOwner) { fragment ->
                detailsLazy.handleDialogFragment(childFragmentManager, fragment)
            }
            toastLiveData.observe(viewLifecycleOwner) { toasted ->
                detailsLazy.handleThrowable(this@DorteDorHistoryDetailsFragment, toasted)
            }
            permissionLiveData.observe(viewLifecycleOwner) { permission ->
                detailsLazy.handleRequestPermissions(this@DorteDorHistoryDetailsFragment, permission, requestPermission)
            }
            navigationLiveData.observe(viewLifecycleOwner) { event ->
                detailsLazy.handleNavigationTarget(this@DorteDorHistoryDetailsFragment, event)
            }
        }

        // Called once per view creation, after the observers are in place; later loads come from
        // dateLiveData.
        detailsLazy.load()
    }

    /**
     * The viewBinding delegate binds this inflated root lazily, so binding is usable only while
     * this view exists.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_dortedor_history_details, container, false)
}
