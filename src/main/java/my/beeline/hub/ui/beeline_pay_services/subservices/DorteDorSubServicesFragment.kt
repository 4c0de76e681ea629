/*
 * Shows the sub-services of a chosen catalog item in a vertical list. The item is put in the
 * public service field before the view is built. Its nested entries are filtered by the saved
 * region and shown at once; otherwise the view model loads services by the item's containerId, and
 * resourceGetServices refills the same services list on success. Item clicks go through the view
 * model's listener and come back as goToSubServices events, which are turned into redirect intents
 * and started. Errors from either path go to the injected exception handler, and the screen is
 * reported to analytics each time its view is created.
 */
package my.beeline.hub.ui.beeline_pay_services.subservices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import my.beeline.hub.R
import my.beeline.hub.analytics.DorteDorSubServicesAnalytics
import my.beeline.hub.data.models.beeline_pay.service.custom.CatalogItem
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.databinding.FragmentDortedorSubservicesBinding
import my.beeline.hub.ui.beeline_pay_services.services.BeeBayServicesAdapter
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.base.ExceptionHandler
import my.beeline.hub.utils.formDorteDorServices
import my.beeline.hub.utils.getServiceRedirectIntent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class DorteDorSubServicesFragment : BaseFragment() {
    private val viewModel by viewModel<DorteDorSubServicesViewModel>()
    private val preferences: Preferences by inject()
    private val services = ArrayList<CatalogItem>()
    private val analytics: DorteDorSubServicesAnalytics by inject()
    private val exceptionHandler: ExceptionHandler by inject()

    /**
     * Read only in onCreateView, so it has to be assigned before the view is created, or the
     * screen falls through to the error handler.
     */
    var service: CatalogItem? = null
    var selectedRegionCode: String = ""

    private lateinit var binding: FragmentDortedorSubservicesBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dortedor_subservices, container, false)
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // With no saved region the code "00" is used, and the filter below then keeps every item
        // that has a marketCode.
        selectedRegionCode = if (preferences.dorteDorRegion != null) preferences.dorteDorRegion!!.regionCode else "00"
        service?.nested?.let {
            it.forEach { item ->
                item.marketCode?.let { code ->
                    if (code.contains(selectedRegionCode) || code.contains("00") || "00" == selectedRegionCode)
                        services.add(item)
                }
            }

            binding.recyclerView.adapter = BeeBayServicesAdapter(services, viewModel.onRecyclerViewItemClickListener)
        } ?: service?.containerId?.let { viewModel.getServicesByContainerId(it.toLong()) }
        ?: exceptionHandler.handleErrorType(requireContext())

        service?.let {
            // init and the binding's viewModel are set up only when a service exists, so a null
            // service leaves the layout without its view model.
            viewModel.init()
            binding.viewModel = viewModel
        }

        viewModel.goToSubServices.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { item ->
                getServiceRedirectIntent(item, context)?.let { startActivity(it) }
            }
        }
        viewModel.resourceGetServices.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    // Clearing first replaces the region-filtered entries and any earlier results,
                    // so repeated emissions do not pile up in the list.
                    services.clear()
                    resource.data?.let { services.addAll(formDorteDorServices(it)) }
                    // A new adapter is built on each success rather than notifying the old one of
                    // the changed list.
                    binding.recyclerView.adapter = BeeBayServicesAdapter(services, viewModel.onRecyclerViewItemClickListener)
                }
                Status.ERROR -> exceptionHandler.handleErrorType(requireContext())
                Status.LOADING -> {}
            }
        }

        analytics.reportCurrentScreen()

        return binding.root
    }

}
