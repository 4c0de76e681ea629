/*
 * Fragment for searching services: each edit of the search field sends the full text to the view
 * model, and results come back as LiveData events that refill a list shared with the adapter.
 * Error events either swap the list for an empty-result block or go to the shared exception
 * handler. A progress flag toggles a spinner, and the close button finishes the host activity.
 */
package my.beeline.hub.ui.beeline_pay_services.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import my.beeline.hub.R
import my.beeline.hub.analytics.ServiceSearchAnalytics
import my.beeline.hub.databinding.FragmentServiceSearchBinding
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.base.ExceptionHandler
import my.beeline.hub.utils.ErrorType
import my.beeline.hub.utils.Event
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ServiceSearchFragment : BaseFragment() {


    private val viewModel: ServiceSearchViewModel by viewModel()

    private val binding by viewBinding(FragmentServiceSearchBinding::bind)

    /**
     * The adapter holds this same list instance, so it must be changed in place and never
     * reassigned.
     */
    private val objects = ArrayList<Any>()

    private val serviceSearchAnalytics: ServiceSearchAnalytics by inject()
    private val exceptionHandler: ExceptionHandler by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_service_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.etSearch.requestFocus()
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The adapter is attached before viewModel.init() and the observers are registered, so any
        // result delivered later finds the adapter in place.
        binding.recyclerView.adapter = BeeBaySearchServicesAdapter(objects, viewModel.onRecyclerViewItemClickListener)

        viewModel.init()

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Runs on every edit with the whole current text, including an empty string after
                // the field is cleared.
                viewModel.getServiceBySearch(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
        binding.ivClose.setOnClickListener { requireActivity().finish() }

        // Results arrive wrapped in Event, so each list is applied once even if the observer is
        // attached again.
        viewModel.successServices.observe(viewLifecycleOwner) { event -> event.getContentIfNotHandled()?.let(::onSuccessRecyclerViewUpdate) }

        viewModel.goToSubServices.observe(viewLifecycleOwner, ::onActionClickGoToSubServices)

        viewModel.onErrorWithType.observe(viewLifecycleOwner, {
            // getContentIfNotHandled yields each error once, so a rotation or re-observe does not
            // show the same error again.
            it.getContentIfNotHandled()?.let { errorType ->
                when (errorType) {
                    ErrorType.EMPTY_SEARCH_RESULT -> {
                        binding.recyclerView.isVisible = false
                        binding.blkError.isVisible = true
                    }
                    else -> exceptionHandler.handleErrorType(requireContext(), errorType)
                }
            }
        })

        viewModel.isProgressShowing.observe(viewLifecycleOwner, ::onProgressShowing)

        serviceSearchAnalytics.reportCurrentScreen()
        serviceSearchAnalytics.onSearchClick()
    }

    private fun onSuccessRecyclerViewUpdate(services: List<Any>) {
        objects.clear()
        objects.addAll(services)
        // The whole list is replaced, so the adapter redraws everything.
        binding.recyclerView.adapter?.notifyDataSetChanged()
        // This undoes the hidden list and shown error block left by an earlier
        // EMPTY_SEARCH_RESULT.
        binding.recyclerView.isVisible = true
        binding.blkError.isVisible = false
    }

    /**
     * Consumes the event without acting on its content, so no navigation happens here.
     */
    private fun onActionClickGoToSubServices(event: Event<*>) {
        event.getContentIfNotHandled()
    }

    private fun onProgressShowing(isShowing: Boolean) {
        binding.beelineProgressBar.isVisible = isShowing
    }
}
