/*
 * Shows a list of catalog items for a selected catalog entry, filtered by the stored region. It
 * can also ask the view model for a container's catalog and show that. bindViewModel fills the
 * list from the entry's nested items, or posts the entry's container id so the view model's
 * catalog query runs; onCatalogResult then replaces the list with the loaded items. Taps on items
 * come back through the view model's catalogItems and are handled by ObserverDispatcher kind 0.
 * selectedItem must be set before the view is created.
 */
package dortedor

import my.beeline.hub.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.RecyclerViewBinding
import app.lifecycle3.ErrorReporter
import app.phone.toCatalogItems
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.models.velviVia.service.CatalogItemResponse
import my.beeline.hub.utils.Event
import servicecatalog.ServiceListAdapter
import my.beeline.hub.data.models.velviVia.service.custom.CatalogItem
import my.beeline.hub.data.preferences.Preferences
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel
import app.screens3.ServiceContainerScreen

class CatalogFragment2 : Fragment() {

    private lateinit var binding: RecyclerViewBinding
    /**
     * Read only in bindViewModel; when it is null, no list is shown and the generic error is
     * reported.
     */
    var selectedItem: CatalogItem? = null

    private val viewModelHolder: Lazy<CatalogViewModel2> = koinViewModel()

    private val preferencesHolder: Lazy<Preferences> = inject()

    var regionCode: String = ""

    /**
     * One list shared by every adapter created here; it is cleared before each refill, so it
     * always holds the latest set of items.
     */
    val items = arrayListOf<CatalogItem>()

    val analyticsHolder: Lazy<ServiceContainerScreen> = inject()

    val navigatorHolder: Lazy<ErrorReporter> = inject()

    val viewModel
        get() = viewModelHolder.value

    private fun bindViewModel() {
        binding.recyclerView.isNestedScrollingEnabled = false
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        val preferences = preferencesHolder.value
        // A missing stored region falls back to "00", which later lets every item with a market
        // code through.
        regionCode = if (preferences.dorteDorRegion != null) preferences.dorteDorRegion!!.regionCode else "00"
        val nested = selectedItem?.nested
        if (nested != null) {
            items.clear()
            nested.forEach {
                val marketCode = it.marketCode
                // The checks are plain substring matches. For region "02": market code "01,02" is
                // kept, "00" is kept, "01" is dropped, and an item with no market code is always
                // dropped.
                if (marketCode != null && (marketCode.contains(regionCode, false) ||
                    marketCode.contains("00", false) || "00" == regionCode)
                ) {
                    items.add(it)
                }
            }

            var adapter = ServiceListAdapter(items as ArrayList<Any>, viewModel.selector)

            binding.recyclerView.adapter = adapter
        } else {
            val containerId = selectedItem?.containerId
            if (containerId != null) {
                // Nothing is shown yet; the posted id drives the catalog query, whose result
                // reaches onCatalogResult.
                viewModel.containerIds.postValue(Event(containerId.toLong()))
            } else {
                ErrorReporter.ErrorReporterDefaults.reportGenericError(navigatorHolder.value, requireContext())
            }
        }
        if (selectedItem != null) {
            // The view model is bound only when an entry is set, and even when that entry had
            // neither nested items nor a container id.
            binding.setViewModel(viewModel)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding must exist before bindViewModel runs, because that method reaches the
        // recycler view through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_catalog, container, false)
        bindViewModel()
        viewModel.apply {
            // postValue delivers on a later main-thread pass, so a container id posted in
            // bindViewModel still reaches these observers even though they are registered after
            // it.
            catalogItems.observe(viewLifecycleOwner, ObserverDispatcher(0, this@CatalogFragment2))
            catalog.observe(viewLifecycleOwner) { onCatalogResult(it) }
        }
        analyticsHolder.value.trackScreenView()

        return binding.root
    }

    /** The container's catalog: its items replace the list, a failure shows the generic error. */
    private fun onCatalogResult(resource: Resource<List<CatalogItemResponse>>) {
        when (resource.status) {
            Status.SUCCESS -> {
                items.clear()
                // Null data on success leaves the list empty but still installs a fresh adapter.
                resource.data?.let { items.addAll(it.toCatalogItems(false)) }
                binding.recyclerView.adapter = ServiceListAdapter(items as ArrayList<Any>, viewModel.selector)
            }
            Status.ERROR -> ErrorReporter.ErrorReporterDefaults.reportGenericError(navigatorHolder.value, requireContext())
            // Loading changes nothing, so the current list stays on screen.
            Status.LOADING -> {}
        }
    }
}
