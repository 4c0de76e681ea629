/*
 * Shows an invoice payment screen for one UtilityItem. It turns the item's header info and invoice
 * lines into display models, renders them through DisplayAdapter and sends the summed amount to
 * InvoiceViewModel. The view model gets its API clients and the item in onViewCreated; the
 * fragment then observes its events to redraw the list, set the continue button text, show
 * amount-limit errors and open the confirmation activity. Results from that activity either finish
 * the host activity or pop one back-stack entry.
 */
package my.beeline.hub.ui.beeline_pay_services.service.custom.invoice

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import my.beeline.hub.R
import my.beeline.hub.data.models.beeline_pay.service.custom.UtilityItem
import my.beeline.hub.data.models.beeline_pay.service.custom.DynamicDisplayItem as HeaderItem
import my.beeline.hub.databinding.FragmentDortedorInvoiceBinding
import my.beeline.hub.network.API
import my.beeline.hub.network.beeline_pay.DorteDorAPI
import my.beeline.hub.ui.beeline_pay_services.confirm.custom.CustomServiceConfirmVelviViaActivity
import my.beeline.hub.ui.beeline_pay_services.service.custom.invoice.adapter.ChildModel
import my.beeline.hub.ui.beeline_pay_services.service.custom.invoice.adapter.InvoiceViewHolderFactory
import my.beeline.hub.ui.beeline_pay_services.service.custom.invoice.adapter.viewholders.GroupViewHolder
import my.beeline.hub.ui.common.adapter.DisplayAdapter
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.base.ExceptionHandler
import my.beeline.hub.utils.ErrorType
import my.beeline.hub.utils.getTotalAmountFromInvoices
import app.phone.showToast
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class InvoiceFragment : BaseFragment() {

    private val api by inject<DorteDorAPI>()
    private val mainApi by inject<API>()
    private val exceptionHandler by inject<ExceptionHandler>()
    internal val viewModel: InvoiceViewModel by viewModel()
    internal val binding by viewBinding(FragmentDortedorInvoiceBinding::bind)

    private var adapter: DisplayAdapter? = null
    /**
     * The item this screen renders. When it is null, nothing is added to the list and serviceId
     * becomes -1.
     */
    var data: UtilityItem? = null
    var isFavoriteService: Boolean = false
    /**
     * Backing list for the adapter. It is kept as a field so later redraws and total
     * recalculations read the same model instances the user edited.
     */
    private val objects = arrayListOf<DisplayItem>()

    /**
     * Only results for GO_TO_CONFIRM_REQUEST_CODE are acted on. The close code is passed on to the
     * host activity before finishing it, while reset and restore both pop one back-stack entry
     * when one exists. Any other combination is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == GO_TO_CONFIRM_REQUEST_CODE && resultCode == CLOSE_CURRENT_ACTIVITY_RESULT_CODE) {
            Intent().also {
                activity?.setResult(resultCode, it)
                activity?.finish()
            }
        } else if (requestCode == GO_TO_CONFIRM_REQUEST_CODE && resultCode == RESET_ALL_VIEWS_ACTIVITY_RESULT_CODE) {
            activity?.let {
                if (it.supportFragmentManager.backStackEntryCount > 0) {
                    it.supportFragmentManager.popBackStack()
                }
            }
        } else if (requestCode == GO_TO_CONFIRM_REQUEST_CODE && resultCode == RESTORE_ALL_VIEWS_ACTIVITY_RESULT_CODE) {
            activity?.let {
                if (it.supportFragmentManager.backStackEntryCount > 0) {
                    it.supportFragmentManager.popBackStack()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_dortedor_invoice, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both clients are assigned before viewModel.init runs, so they are in place for any calls
        // made from it.
        viewModel.api = api
        viewModel.mainApi = mainApi

        // Falls back to -1 when data or its serviceId is null.
        viewModel.serviceId = data?.serviceId?.toInt() ?: -1

        data?.let {
            viewModel.init(it)
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.isNestedScrollingEnabled = false

        val viewHolderFactory = InvoiceViewHolderFactory()
        adapter = DisplayAdapter(binding.recyclerView, viewHolderFactory)
        binding.recyclerView.adapter = adapter

        binding.btnContinue.setOnClickListener {
            viewModel.onContinueClick()
        }

        // The fragment instance can outlive its view, so onViewCreated may run again. Clearing
        // first keeps the header and group from being added twice.
        objects.clear()
        data?.let {
            if (it.headerInfoList != null) {
                // Each header entry is copied into a HeaderItem using its type, title and content.
                objects.add(InvoiceInfo(it.headerInfoList!!.mapTo(ArrayList()) { h -> HeaderItem(h.type, h.title, h.content) }))
            }

            if (it.invoiceItemList != null) {
                val list = ArrayList<DisplayItem>()
                for (i in it.invoiceItemList!!) {
                    // Every invoice line shares the view model's click listener. A null element in
                    // invoiceItemList throws NullPointerException here.
                    list.add(ChildModel(i!!, viewModel.onRecyclerViewItemClickListener))
                }
                // All invoice lines are nested under one group titled with the detailed_info
                // string.
                objects.add(GroupViewHolder.GroupModel(getString(R.string.detailed_info), list, true))
            }
            // The starting total is sent as a string, the same way as in updateTotalAmount. The
            // button text is blanked until onCommissionChanged supplies new text.
            val totalAmount = getTotalAmountFromInvoices(objects)
            binding.btnContinue.setText("")
            viewModel.amountChanged(totalAmount.toString())
        }

        adapter?.update(objects)

        // The same objects list is passed again, so any change shown here must already be in the
        // item models themselves.
        viewModel.onItemInfoSelected.observe(viewLifecycleOwner) {
            adapter?.update(objects)
            updateTotalAmount()
        }

        viewModel.onAmountChanged.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { updateTotalAmount() }
        }

        viewModel.onCommissionChanged.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { commission -> binding.btnContinue.setText(commission) }
        }

        // The confirmation activity is started for a result, which onActivityResult handles under
        // GO_TO_CONFIRM_REQUEST_CODE.
        viewModel.goToConfirmPage.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { data ->
                startActivityForResult(CustomServiceConfirmVelviViaActivity.createIntent(requireContext(), data, false), GO_TO_CONFIRM_REQUEST_CODE)
            }
        }

        viewModel.onErrorWithType.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {
                when (it) {
                    // The min and max messages are formatted with the item's own limits. Every
                    // other error type goes to exceptionHandler.
                    ErrorType.MIN_SUM -> showToast(requireContext(), String.format(getString(R.string.min_amount_error), data?.minValue))
                    ErrorType.MAX_SUM -> showToast(requireContext(), String.format(getString(R.string.max_amount_error), data?.maxValue))
                    else -> exceptionHandler.handleErrorType(requireContext(), it)
                }
            }
        }

        // The continue button stays disabled for as long as btnProgress reports true.
        viewModel.btnProgress.observe(viewLifecycleOwner) { inProgress ->
            binding.btnContinue.isEnabled = !inProgress
        }
    }

    // Recalculates the sum of all invoice items and passes it to the view model
    private fun updateTotalAmount() {
        val totalAmount = getTotalAmountFromInvoices(objects)
        binding.btnContinue.setText("")
        viewModel.amountChanged(totalAmount.toString())
    }

    companion object {
        /**
         * The request code is the only one onActivityResult checks. The three result codes below
         * choose between finishing the activity and popping the back stack.
         */
        const val GO_TO_CONFIRM_REQUEST_CODE = 1101
        const val CLOSE_CURRENT_ACTIVITY_RESULT_CODE = 2001
        const val RESET_ALL_VIEWS_ACTIVITY_RESULT_CODE = 2002
        const val RESTORE_ALL_VIEWS_ACTIVITY_RESULT_CODE = 2003

        /**
         * Hands the item over by assigning the data field directly rather than through fragment
         * arguments.
         */
        fun newInstance(data: UtilityItem, isFavoriteService: Boolean = false): InvoiceFragment {
            val fragment = InvoiceFragment()
            fragment.data = data
            return fragment
        }
    }
}
