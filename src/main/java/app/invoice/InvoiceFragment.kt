/*
 * Shows an invoice for the assigned utilityItem as a list and sends payment amounts through the
 * view model's amountSubmitter. In onViewCreated, the injected services are handed to the view
 * model, a refresh starts when utilityItem is present, and the list is built from header info plus
 * one group of invoice items. Building the list also sums the item amounts and submits that total,
 * while the button submits its own text. utilityItem must be set before the view is created, since
 * it is read only there. onActivityResult reacts to request 1101 by finishing the activity or
 * popping the back stack.
 */
package app.invoice

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.velvivia.api.VelviViaApi
import my.beeline.hub.databinding.FragmentDortedorInvoiceBinding
import app.display.DisplayAdapter
import app.display.DisplayItem
import app.invoice.item.InvoiceChildModel
import app.invoice.item.ItemViewHolderFactory
import app.lifecycle3.ErrorReporter
import app.network4.TelcoApiService
import app.phone.roundToCents
import app.ui.expandable.GroupViewHolder
import by.kirich1409.viewbindingdelegate.viewBinding
import my.beeline.hub.R
import my.beeline.hub.data.models.velviVia.service.custom.UtilityItem
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class InvoiceFragment : Fragment(R.layout.invoice_fragment) {

    val binding: FragmentDortedorInvoiceBinding by viewBinding(FragmentDortedorInvoiceBinding::bind)
    val viewModel: ViewModelState by viewModel()
    private var adapter: DisplayAdapter? = null
    private val paymentService by inject<VelviViaApi>()
    private val catalogService by inject<TelcoApiService>()
    private val profileService by inject<ErrorReporter>()
    /**
     * Read only in onViewCreated; if it is still null there, the list stays empty, no refresh runs
     * and serviceId becomes -1.
     */
    var utilityItem: UtilityItem? = null
    /**
     * Cleared and refilled on every onViewCreated; convertToDouble reads this list, so the total
     * depends on the group already being added.
     */
    val items = ArrayList<DisplayItem>()

    companion object {}

    /**
     * Any other request code or result code does nothing; popping is skipped when the back stack
     * is empty.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result 2001 closes the activity with that result; 2002 and 2003 return to the previous screen
        if (requestCode == 1101 && resultCode == 2001) {
            activity?.let {
                val intent = Intent()
                it.setResult(resultCode, intent)
                it.finish()
            }
        } else if (requestCode == 1101 && resultCode == 2002) {
            activity?.let {
                if (it.supportFragmentManager.backStackEntryCount > 0) {
                    it.supportFragmentManager.popBackStack()
                }
            }
        } else if (requestCode == 1101 && resultCode == 2003) {
            activity?.let {
                if (it.supportFragmentManager.backStackEntryCount > 0) {
                    it.supportFragmentManager.popBackStack()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.paymentService = paymentService
        viewModel.catalogService = catalogService
        // Falls back to -1 when either utilityItem or its serviceId is null.
        viewModel.serviceId = utilityItem?.serviceId?.toInt() ?: -1

        utilityItem?.let {
            viewModel.utilityItem = it
            viewModel.refresh()
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.isNestedScrollingEnabled = false
        adapter = DisplayAdapter(
            binding.recyclerView, ItemViewHolderFactory()
        )
        binding.recyclerView.adapter = adapter

        binding.button.setOnClickListener {
            // Empty text is submitted unchanged; otherwise it is trimmed and a comma decimal
            // separator becomes a dot, e.g. " 12,50 " becomes "12.50".
            val value = if (binding.button.text.toString().isEmpty()) {
                binding.button.text.toString()
            } else {
                binding.button.text.toString().trim().replace(",", ".")
            }
            // The loading flag is posted before submitting, the same order that updateTotal uses.
            viewModel.loadingState.postValue(true)
            viewModel.amountSubmitter.submit(value)
        }

        items.clear()
        utilityItem?.let { screenData ->
            screenData.headerInfoList?.let {
                val item = InvoiceInfo(localInfoList = it)
                items.add(item)
            }

            screenData.invoiceItemList?.let { invoiceItems ->
                val mapped = invoiceItems.mapTo(ArrayList<DisplayItem>()) { item ->
                    InvoiceChildModel(item, viewModel.itemCallback)
                }
                val invoiceGroup = GroupViewHolder.GroupModel(
                    getString(R.string.calculate_hdr),
                    mapped
                )
                items.add(invoiceGroup)
            }

            // Runs only inside the utilityItem branch and after the invoice group is added, so the
            // computed total covers the mapped items.
            updateTotal()
        }

        // The adapter gets this same items list, which was built above.
        adapter?.setItems(items)

        viewModel.successEvent.observe(viewLifecycleOwner) { }

        viewModel.errorEvent.observe(viewLifecycleOwner) { }

        // The event carries a function that needs a Context, and it is invoked with the fragment's
        // context.
        viewModel.clickEvent.observe(viewLifecycleOwner) { callback ->
            callback(requireContext())
        }

        viewModel.progressEvent.observe(viewLifecycleOwner) { }

        viewModel.dialogEvent.observe(viewLifecycleOwner) { }

        viewModel.loadingState.observe(viewLifecycleOwner) { }
    }

    private fun updateTotal() {
        val total = convertToDouble().roundToCents()
        // The button text is cleared before the computed total is submitted.
        binding.button.text = ""
        viewModel.loadingState.postValue(true)
        viewModel.amountSubmitter.submit(total.toString())
    }

    /**
     * Sums only InvoiceChildModel entries nested inside GroupModel entries, skips items whose
     * amount is null, and rounds each amount and then the sum with roundToCents, so floating error
     * such as 1.1 + 2.2 giving 3.3000000000000003 passes through rounding again.
     */
    private fun convertToDouble(): Double = items.filterIsInstance<GroupViewHolder.GroupModel>()
            .flatMap { it.items.filterIsInstance<InvoiceChildModel>() }
            .mapNotNull { it.invoice.amount?.toDouble()?.roundToCents() }
            .sum()
            .roundToCents()
}
