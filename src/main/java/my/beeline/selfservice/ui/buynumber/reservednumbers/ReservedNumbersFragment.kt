/*
 * Shows the user's reserved numbers in a list, with pull-to-refresh and a continue button, all
 * driven by a view model taken from a Koin scope. The view model's reservedNumbers LiveData drives
 * the refresh spinner and fills the list. Its status LiveData switches between the progress bar
 * and the continue button, opens the message screen or shows an error. If the scope is not open,
 * the view model is null, so nothing is observed and refresh and continue do nothing.
 */
package my.beeline.selfservice.ui.buynumber.reservednumbers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import my.beeline.hub.ui.common.base.AutoCleanedValue
import my.beeline.selfservice.databinding.FragmentReservedNumbersBinding
import my.beeline.selfservice.entity.ReservedFor30DaysNumberItem
import my.beeline.selfservice.entity.Status
import my.beeline.selfservice.ui.BaseFragment
import my.beeline.selfservice.ui.buynumber.adapters.HeaderAdapter
import my.beeline.selfservice.ui.buynumber.adapters.ReservedNumbersAdapter
import my.beeline.selfservice.ui.buynumber.adapters.ReservedNumbersFooterAdapter
import my.beeline.selfservice.ui.buynumber.continueprocess.IINViewModel
import kz.brivarix.odp.R
import org.koin.android.ext.android.getKoin

class ReservedNumbersFragment : BaseFragment() {

    // Null when the reserved numbers scope is not open
    private val viewModel: IINViewModel? =
        getKoin().getScopeOrNull("reservedNumbersScope")?.get()

    /**
     * Set only in onViewCreated, so it must not be read before the view exists.
     */
    private var binding by AutoCleanedValue<FragmentReservedNumbersBinding>(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated directly; the binding is attached to this view later, in
        // onViewCreated.
        return inflater.inflate(R.layout.fragment_reserved_numbers, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, which comes after onViewCreated, so the binding is already set.
        setupToolbar()
    }

    private fun setupToolbar() {
        binding.toolbarLayout.toolbar.setupWithNavController(findNavController())
        binding.toolbarLayout.toolbar.setNavigationIcon(R.drawable.ic_arrow_navigation_dark_24)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before observeViewModel, because the observers read the binding as soon as
        // LiveData delivers a value.
        binding = FragmentReservedNumbersBinding.bind(view)
        observeViewModel()
        binding.reservedNumbersSwipeRefresh.setOnRefreshListener { onRefreshRequested() }
        binding.continueButton.setOnClickListener { onContinueClick(it) }
    }

    private fun observeViewModel() {
        viewModel?.reservedNumbers?.observe(this.viewLifecycleOwner) {
            // Only LOADING shows the spinner; any other status, or a null value, hides it.
            binding.reservedNumbersSwipeRefresh.isRefreshing = it?.status == Status.LOADING
            when (it?.status) {
                Status.SUCCESS -> {
                    // Each SUCCESS value rebuilds the whole adapter chain from the delivered list.
                    setupAdapters(it.data)
                }
                Status.ERROR -> {
                    showError(getExceptionMessage(it.error))
                }
                else -> {}
            }
        }

        viewModel?.status?.observe(this.viewLifecycleOwner) {
            // A null value counts as not loading, so the continue button is shown.
            if (it?.status == Status.LOADING) {
                binding.progressBar.visibility = View.VISIBLE
                binding.continueButton.visibility = View.GONE
            } else {
                binding.progressBar.visibility = View.GONE
                binding.continueButton.visibility = View.VISIBLE
            }
            when (it?.status) {
                Status.MESSAGE_SCREEN -> {
                    // Called before navigating, so this MESSAGE_SCREEN value is not handled again
                    // if that call replaces it.
                    viewModel?.setStatus(null)
                    with(Bundle()) {
                        // The message content goes into the arguments for messageFragment under
                        // the key "screenContent".
                        putParcelable("screenContent", it.messageScreen)
                        findNavController().navigate(R.id.messageFragment, this)
                    }
                }
                Status.ERROR -> {
                    showError(getExceptionMessage(it.error))
                }
                else -> {}
            }
        }
    }

    private fun onRefreshRequested() {
        viewModel?.checkForReservedNumbers()
    }

    private fun onContinueClick(view: View) {
        // The clicked view is not used.
        viewModel?.continueOldProcess()
    }

    private fun setupAdapters(numbers: List<ReservedFor30DaysNumberItem>?) {
        // A null list becomes empty, so the header and footer still show with no rows between
        // them.
        val header = HeaderAdapter(getString(R.string.header_text))
        with(
            ConcatAdapter(
                header,
                ReservedNumbersAdapter(numbers ?: listOf()),
                ReservedNumbersFooterAdapter()
            )
        ) {
            binding.reservedNumbersRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.reservedNumbersRecyclerView.adapter = this
        }
    }

}
