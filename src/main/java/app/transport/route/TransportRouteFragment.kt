/*
 * Shows two four-column grids of the numbers 1 to count, each reporting taps to its own view-model
 * listener, then fetches a fare and opens the confirmation screen. The view model drives the rest:
 * routeIdLiveData enables the continue button, stateFlow moves through loading, error and success,
 * and a success posts a form model to formResult, whose observer starts TransportConfirmActivity
 * with request code 1101. The public fields are read in onViewCreated or later, so they need to be
 * set before the view is created.
 */
package app.transport.route

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.binding2.ButtonListBinding
import app.lifecycle3.ErrorReporter
import my.beeline.hub.utils.Event
import app.phone.SpacingItemDecoration
import my.beeline.hub.analytics.TransportAnalytics
import my.beeline.hub.analytics.TransportMetricEnums as TransportEvent
import my.beeline.hub.ui.velviViaServices.transport.confirm.TransportConfirmActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.launch
import logging.AppLogger
import my.beeline.hub.R
import my.beeline.hub.data.models.beeline_pay.transport.TransportFormModel
import my.beeline.hub.data.models.custom.Status
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TransportRouteFragment : Fragment() {
    /**
     * The delegate binds ButtonListBinding to the fragment's view, so it can only be used while
     * that view exists, from onViewCreated on.
     */
    internal val binding by viewBinding(ButtonListBinding::bind)
    /**
     * Number of cells per grid; at 0 or below no grid gets an adapter and the continue button gets
     * no click listener.
     */
    var count = -1
    var nestedScrollFlag = false
    var sourceZone: String? = null
    var cityArg: String? = null
    var routeJson: String? = null
    private val screenTracker: TransportAnalytics by inject()

    private val routeViewModel: TransportRouteViewModel by viewModel()
    private val errorReporter: ErrorReporter by inject()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results of the payment screen are passed on to the host activity, which then closes
        when {
            // Only results for request code 1101, the code used to launch the confirmation screen,
            // are handled; each of 2001, 2002 and 2003 is forwarded unchanged with an empty
            // intent, and any other result leaves this screen open.
            requestCode == 1101 && resultCode == 2001 -> {
                val returnIntent = Intent()
                activity?.setResult(resultCode, returnIntent)
                activity?.finish()
            }
            requestCode == 1101 && resultCode == 2002 -> {
                val returnIntent = Intent()
                activity?.setResult(resultCode, returnIntent)
                activity?.finish()
            }
            requestCode == 1101 && resultCode == 2003 -> {
                val returnIntent = Intent()
                activity?.setResult(resultCode, returnIntent)
                activity?.finish()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates route_list, which the binding delegate later binds as ButtonListBinding, so the
        // layout's view ids have to match that binding.
        return inflater.inflate(R.layout.route_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // Example: count 3 gives the items [1, 2, 3].
            val items = ArrayList<Int>()
            if (count > 0) {
                for (i in 1..count) {
                    items.add(i)
                }

                recyclerView.isNestedScrollingEnabled = false
                recyclerView.layoutManager = GridLayoutManager(context, 4)
                // One decoration instance is shared by both grids.
                val itemDecoration = context?.let { SpacingItemDecoration(it) }
                recyclerView.addItemDecoration(itemDecoration!!)
                recyclerView.setHasFixedSize(true)
                // Both adapters share the items list but keep separate selection state and report
                // to different listeners.
                recyclerView.adapter = RouteAdapter(items, routeViewModel.fromZoneListener)

                secondaryRecyclerView.isNestedScrollingEnabled = false
                secondaryRecyclerView.layoutManager = GridLayoutManager(context, 4)
                secondaryRecyclerView.addItemDecoration(itemDecoration)
                secondaryRecyclerView.setHasFixedSize(true)
                secondaryRecyclerView.adapter = RouteAdapter(items, routeViewModel.toZoneListener)

                actionButton.setOnClickListener { routeViewModel.onContinueClicked() }
            }

            // A cityArg that is not a whole number sets routeId to null.
            cityArg?.let { routeViewModel.routeId = it.toLongOrNull() }

            routeViewModel.ratesResult.observe(viewLifecycleOwner) { resource ->
                when (resource.status) {
                    // The container is shown only while rates are loading and is hidden on error
                    // or success.
                    Status.LOADING -> binding.container.visibility = View.VISIBLE
                    Status.ERROR -> binding.container.visibility = View.GONE
                    Status.SUCCESS -> binding.container.visibility = View.GONE
                    else -> Unit
                }
            }
            routeViewModel.routeIdLiveData.observe(viewLifecycleOwner) {
                // Continue stays disabled until a route id is present.
                binding.actionButton.isEnabled = it != null
            }

            // Collected in the view's lifecycleScope, so it stops when the view is destroyed
            // and each new view starts its own collector.
            viewLifecycleOwner.lifecycleScope.launch {
                routeViewModel.stateFlow.collect {
                    when (it) {
                        is TransportRouteState.LoadingState -> {
                            binding.container.visibility = View.VISIBLE
                            // Entering LoadingState is what triggers the rate request, so loading
                            // starts from this collector.
                            routeViewModel.loadRate()
                        }
                        is TransportRouteState.OnErrorState -> {
                            binding.container.visibility = View.GONE
                            // The error is reported only when the state carries an exception; the
                            // analytics event is sent either way.
                            it.exception?.let { exception ->
                                errorReporter.reportThrowable(requireContext(), exception, false)
                            }
                            screenTracker.reportEvent(TransportEvent.ROUTE_SELECT_ERROR.id)
                        }
                        is TransportRouteState.OnSuccessState -> {
                            binding.container.visibility = View.GONE

                            // routeJson must hold cityCode and cityName, since
                            // JSONObject.getString throws when a key is missing.
                            val routeViewArgs = JSONObject(routeJson)
                            val response = it.response
                            if (response != null) {
                                // postValue hands the event to the main thread for formResult's
                                // observer; a missing sourceZone is sent as an empty string.
                                routeViewModel.formResult.postValue(
                                    Event(
                                        TransportFormModel.TolemPayConfirmModel(
                                            response.sum, routeViewArgs.getString("cityCode"),
                                            routeViewArgs.getString("cityName"), sourceZone ?: "",
                                            response.zoneFrom, response.zoneTo
                                        )
                                    )
                                )
                            }
                            screenTracker.reportEvent(TransportEvent.ROUTE_SELECT_SUCCESS.id)
                        }
                        is TransportRouteState.EmptyState -> {
                            AppLogger.log("TransportRouteViewState is empty!")
                        }
                    }
                }
            }

            // Only content returned by getContentIfNotHandled launches the confirmation screen,
            // whose result comes back through onActivityResult with request code 1101.
            routeViewModel.formResult.observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.let { model ->
                    startActivityForResult(TransportConfirmActivity.createConfirmIntent(requireContext(), model, "TOLEM", routeJson), 1101)
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                routeViewModel.zoneSelection.collect {
                    // Each zone-selection emission rebinds both grids so their highlights are
                    // redrawn.
                    recyclerView.adapter?.notifyDataSetChanged()
                    secondaryRecyclerView.adapter?.notifyDataSetChanged()
                }
            }
        }

        // Sent every time the view is created, including when it is recreated.
        screenTracker.reportEvent(TransportEvent.ROUTE_SELECT.id)
    }
}
