/*
 * Shows an order's details and lets the user change the SIM card when the order allows it,
 * reporting navigation outcomes to a host through Listener. The view model gets the fragment's
 * arguments, including the order id from newInstance. After the view is bound, two LiveData
 * streams are observed: order info rebuilds the details list, and change-SIM events drive
 * progress, errors and the result screen. The details list is rebuilt from scratch on every info
 * event, so the SIM entry view and its restored IMSI are added after that rebuild.
 */
package my.beeline.selfservice.ui.order

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import coil.load
import app.phone.observeLifecycle
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.R
import my.beeline.selfservice.databinding.FragmentOrderInfoBinding
import my.beeline.selfservice.entity.OrderInfo
import my.beeline.selfservice.ui.BaseFragment
import my.beeline.selfservice.ui.addSpaceItem
import my.beeline.selfservice.ui.addTitleValueColoredItem
import my.beeline.selfservice.ui.addTitleValueItem
import my.beeline.selfservice.ui.getPhoneMasked
import my.beeline.selfservice.ui.order.OrderStatusEvent.Error.Companion.ERROR_IMSI_EMPTY
import my.beeline.selfservice.ui.order.OrderStatusEvent.Error.Companion.ERROR_IMSI_LENGTH
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OrderStatusFragment : BaseFragment() {

    companion object {
        const val ORDER_ID = "orderId"

        /**
         * The id is stored under ORDER_ID even when null, and the view model receives the whole
         * Bundle.
         */
        fun newInstance(orderId: String?): OrderStatusFragment {
            val fragment = OrderStatusFragment()
            val bundle = Bundle()
            bundle.putString(ORDER_ID, orderId)
            fragment.arguments = bundle

            return fragment
        }

        /** The refresh button's click: asks the view model for the order info again. */
        fun onRefreshClick(fragment: OrderStatusFragment, view: View) {
            fragment.viewModel.getOrderInfo()
        }
    }

    private val viewModel by viewModel<OrderStatusViewModel> { parametersOf(arguments) }
    private var binding: FragmentOrderInfoBinding by observeLifecycle()
    /**
     * Renaming the property setter keeps its JVM signature from clashing with the explicit
     * setListener(Listener?) function below.
     */
    @set:JvmName("setListenerValue")
    var listener: Listener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = inflater.inflate(R.layout.fragment_order_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentOrderInfoBinding.bind(view)

        initToolbar()
        observeViewModel()
    }

    private fun initToolbar() {
        binding.toolbar.setNavigationIcon(R.drawable.ic_back)
        binding.toolbar.title = getString(R.string.order_status)
        binding.toolbar.setNavigationOnClickListener {
            listener?.onBackClicked()
        }
    }

    private fun observeViewModel() {
        viewModel.changeSimLiveData.observe(viewLifecycleOwner) { onEvent(it) }

        viewModel.orderInfoLiveData.observe(viewLifecycleOwner) { event ->
            when (event) {
                is OrderInfoEvent.Info -> showInfo(event.info)
                is OrderInfoEvent.NoInfo -> listener?.onInfoNotExist()
            }
        }
    }

    /**
     * IMSI validation errors are shown inline next to the IMSI field, while any other message,
     * including null, goes to the generic showError.
     */
    private fun onEvent(event: OrderStatusEvent) {
        when (event) {
            is OrderStatusEvent.Progress -> showProgress(event.inProgress)
            is OrderStatusEvent.Error -> when (event.message) {
                ERROR_IMSI_LENGTH -> binding.orderDetailsLayout.showImsiError(getString(R.string.order_imsi_length_error))
                ERROR_IMSI_EMPTY -> binding.orderDetailsLayout.showImsiError(getString(R.string.order_imsi_empty_error))
                else -> showError(event.message)
            }
            is OrderStatusEvent.Result -> {
                // The view model's event is called with null before the listener gets the result
                // screen.
                viewModel.event(null)
                listener?.onResultScreen(event.resultScreen)
            }
        }
    }

    private fun showChangeSimView() {
        binding.orderDetailsLayout.showChangeSimCardView(object : ChangeSimCardViewCallback {
            override fun onChangeSimClicked() = viewModel.changeSimCard()
            override fun onImsiChanged(imsi: String) = viewModel.setImsi(imsi)
            override fun onOpenSimCardScannerClicked() {}
        })

        // The IMSI already held by the view model is put back into the freshly added view, because
        // the details layout was cleared when it was rebuilt.
        if (!viewModel.imsi.isNullOrEmpty()) {
            binding.orderDetailsLayout.setImsi(viewModel.imsi.orEmpty())
        }
    }

    private fun showInfo(info: OrderInfo) {
        // getString needs an attached context, so a late info event arriving after detach is
        // dropped here.
        if (context == null) return

        // The host is told that info exists only when the view model has no order id.
        if (viewModel.orderId == null) {
            listener?.onInfoExist()
        }

        val name = info.name ?: getString(R.string.order_status)
        binding.toolbar.title = name

        binding.orderIcon.load(info.iconUrl)
        binding.orderTitle.text = name

        // Clearing first keeps repeated info events from stacking duplicate rows.
        binding.orderDetailsLayout.removeAllViews()
        binding.orderDetailsLayout.addTitleValueItem(
            getString(R.string.order_creation_date),
            info.creationDate
        )
        binding.orderDetailsLayout.addTitleValueItem(getString(R.string.order_number), info.id)
        binding.orderDetailsLayout.addTitleValueColoredItem(
            getString(R.string.order_status_name),
            info.statusTxt,
            Color.parseColor("#FF7700")
        )

        binding.orderDetailsLayout.addSpaceItem()

        binding.orderDetailsLayout.addTitleValueItem(
            getString(R.string.order_phone_number),
            getPhoneMasked(info.contactNumber)
        )
        binding.orderDetailsLayout.addTitleValueItem(
            getString(R.string.order_delivery_address),
            info.deliveryAddress
        )

        // Only an explicit true enables the SIM change: for example, null or false shows the
        // refresh button and no SIM view, while true hides refresh and shows the SIM view.
        val canProgressWithOrder = info.canProgressWithOrder

        showRefreshButton(canProgressWithOrder != true)

        if (canProgressWithOrder == true) {
            showChangeSimView()
        }
    }

    private fun showRefreshButton(show: Boolean) {
        // The click handler is attached only when the button is shown; hiding it leaves any
        // earlier handler in place.
        if (show) {
            binding.refreshButton.setOnClickListener {
                viewModel.getOrderInfo()
            }
        }

        binding.refreshButton.isVisible = show
    }

    private fun showProgress(inProgress: Boolean) {
        binding.progressBar.isVisible = inProgress
        // The refresh button is disabled while a request is running, so it cannot start a second
        // order info load at the same time.
        binding.refreshButton.isEnabled = !inProgress
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * These are the callbacks the host implements, and every call to them is null-safe, so events
     * arriving with no listener set are simply dropped.
     */
    interface Listener {
        fun onInfoExist()
        fun onInfoNotExist()
        fun onBackClicked()
        fun onResultScreen(screen: MessageScreen)
    }
}
