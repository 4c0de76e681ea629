/*
 * Lists price plans with pull-to-refresh. The layout is inflated without data binding, so its
 * views are reached through synthetic properties once inflation is done. A swipe asks the view
 * model to reload, and the reloaded list comes back through the same LiveData that feeds
 * PricePlansObserver. Toolbar wiring happens in onStart, after the view exists.
 */
package my.beeline.selfservice.ui.buynumber.priceplan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController

import app.client.selfservice.analytics.Analytics
import my.beeline.selfservice.ui.BaseFragment
import app.client.selfservice.ui.buynumber.priceplan.PricePlansObserver
import app.client.selfservice.ui.buynumber.priceplan.PricePlansViewModel

import kotlinx.android.synthetic.main.fragment_price_plans.*

import kz.brivarix.odp.selfservice.R

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class VelveRiaFragment : BaseFragment() {
    private val viewModel: PricePlansViewModel by viewModel()
    private val analytics: Analytics by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToParent is false because the fragment manager inserts the returned view, and no
        // binding object is kept for this layout.
        return inflater.inflate(R.layout.fragment_price_plans, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The toolbar is wired to the nav controller for up navigation before configureToolbar
        // applies its shared setup.
        val toolbar = simpleToolbar
        toolbar.setupWithNavController(findNavController())
        configureToolbar(toolbar)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A swipe passes true to loadVelveRia, and the refreshed result reaches the observer
        // registered below.
        velveRiaSwipeRefresh.setOnRefreshListener { viewModel.loadVelveRia(true) }
        // Scoped to viewLifecycleOwner, so the observer is removed with the view and a recreated
        // view registers a new one.
        viewModel.velveRia.observe(viewLifecycleOwner, PricePlansObserver(this))
    }
}
