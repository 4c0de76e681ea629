/*
 * Shows a price plan's details in the number-porting flow and saves the chosen plan when the
 * select button is tapped. Each tap sends the "pricePlanListId" argument to the shared view model
 * and logs an analytics event. The screen then collects the view model's newScreen flow, which
 * drives the loader and button visibility, navigation to a message screen, and an error prompt
 * whose retry repeats the same save. The binding and view model come from the base fragment, so
 * they must be ready by the time super.onViewCreated returns.
 */
package my.beeline.selfservice.ui.mnp.priceplan

import app.analytics3.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import my.beeline.selfservice.R
import my.beeline.selfservice.entity.Status
import my.beeline.selfservice.ui.buynumber.priceplan.ready.PricePlanDetailsBaseFragment
import org.koin.android.ext.android.inject

class MNPPricePlanDetailsFragment : PricePlanDetailsBaseFragment() {

    /**
     * Koin resolves the tracker lazily, on the first tap that logs an event.
     */
    private val selfServiceAnalytics: AnalyticsTracker by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.selectPricePlanButton.setOnClickListener() {
            // The id is null when the fragment has no arguments or lacks that key, and it is
            // passed on unchanged.
            viewModel.saveSelectedPricePlanMNP(arguments?.getString("pricePlanListId"))

            selfServiceAnalytics.portNumber(
                "Выбрать_тариф"
            )
        }

        observeViewModel()
    }

    private fun observeViewModel() {
        val flow = viewModel.newScreen

        viewLifecycleOwner.lifecycleScope.launch {
            // STARTED pauses collecting while the fragment is stopped, so navigation and view
            // updates only run while the view is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect {

                    // While loading, the select button is hidden and the loader shown, which stops a second save
                    // tap until a non-loading status arrives.
                    if (it.status == Status.LOADING) {
                        binding.selectPricePlanButton.visibility = View.GONE
                        binding.loader.visibility = View.VISIBLE
                    } else {
                        binding.selectPricePlanButton.visibility = View.VISIBLE
                        binding.loader.visibility = View.GONE
                    }
                    // Any status other than these two only changes the visibility set just above.
                    when (it.status) {
                        Status.MESSAGE_SCREEN -> {
                            viewModel.setVelveRiaSaved(null)
                            this@MNPPricePlanDetailsFragment.findNavController().navigate(
                                R.id.messageScreenFragment,
                                Bundle().apply { putParcelable("screenContent", it.messageScreen) }
                            )
                        }
                        Status.ERROR -> {
                            // The retry makes the same save call as the button, so the flow goes
                            // back through LOADING.
                            showErrorWithRetry(getExceptionMessage(it.error), {
                                viewModel.saveSelectedPricePlanMNP(arguments?.getString("pricePlanListId"))
                            })
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
