/*
 * Hosts the service search screen: a focused search field watched by SearchTextWatcher and a list
 * of matching catalog items. onViewCreated gives CatalogAdapter this fragment's items list, starts
 * the view model's query pipeline and observes its LiveData with the view lifecycle. New results
 * replace the list contents, a selected item opens the static form search screen with that item as
 * an argument, and while loading is true the list is hidden. Each observer that changes items also
 * calls notifyDataSetChanged, since the adapter reads the same list.
 */
package service.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.lifecycle3.ErrorReporter
import app.phone.TransferResult
import my.beeline.hub.analytics.PaymentServicesMetricEnums as PaymentsEvent
import app.screens3.PaymentsSearchScreen
import by.kirich1409.viewbindingdelegate.viewBinding
import my.beeline.hub.R
import my.beeline.hub.databinding.FragmentServiceSearchBinding
import my.beeline.hub.feature.partners.impl.webview.findNavController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ServiceSearchFragment : Fragment(){

    internal val binding by viewBinding(FragmentServiceSearchBinding::bind)


    val viewModel: ServiceSearchViewModel by viewModel()

    /**
     * Owned here and shared by reference with CatalogAdapter; replacing this list would leave the
     * adapter reading the old one.
     */
    private val items = ArrayList<Any>()

    private val preferencesLazy: ErrorReporter by inject()
    private val repositoryLazy: PaymentsSearchScreen by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_service_search, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.etSearch.requestFocus()
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The adapter reports taps to the view model's itemListener, which posts selectedItem and
        // leads to the navigation observed below.
        binding.recyclerView.adapter = CatalogAdapter(items, viewModel.itemListener)
        // Subscribes the view model's query pipeline before the text watcher is attached, so
        // queryInput already has a subscriber when typing starts.
        viewModel.search()
        binding.etSearch.addTextChangedListener(SearchTextWatcher(this@ServiceSearchFragment))
        binding.ivClose.setOnClickListener { activity?.finish() }
        viewModel.catalogItems.observe(viewLifecycleOwner) { event ->
            event.process { result ->
                items.clear()
                items.addAll(result)
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
        }
        viewModel.selectedItem.observe(
            viewLifecycleOwner
        ) { event ->
            event.process { item ->
                findNavController(this).navigate(
                    R.id.action_service_search_fragment_to_static_form_search_fragment,
                    bundleOf(
                        StaticFormSearchFragment.ARG_SELECTED_ITEM to item
                    )
                )
            }
        }

        viewModel.searchStatus.observe(
            viewLifecycleOwner
        ) { event ->
            event.process { status ->
                when (status) {
                    // An empty result clears the rows instead of leaving the previous matches on
                    // screen. Every other status, GENERIC_ERROR included, only shows a toast and
                    // keeps the current list.
                    TransferResult.EMPTY_SEARCH_RESULT -> {
                        items.clear()
                        binding.recyclerView.adapter?.notifyDataSetChanged()
                    }
                    else ->
                        Toast.makeText(requireContext(), R.string.generic_error, Toast.LENGTH_SHORT).show()
                }
            }
        }

        // When loading is true the list is GONE, and it becomes visible again on false.
        viewModel.loading.observe(viewLifecycleOwner, { binding.recyclerView.visibility = if(it) View.GONE else View.VISIBLE })

        repositoryLazy.send()
        repositoryLazy.track(PaymentsEvent.CLICK_SEARCH.id, emptyMap())
    }
}
