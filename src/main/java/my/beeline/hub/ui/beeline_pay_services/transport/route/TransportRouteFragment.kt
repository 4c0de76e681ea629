/*
 * Shows two grids of numbered items, "from" and "to", whose clicks go to listeners on the view
 * model, and reacts to the view model's rate loading. The fields routeCount and routeNumber are
 * read only in onViewCreated, so they must be set before the view is created. Each rate status
 * hides or shows the progress overlay, passes the response or exception on, and sends one
 * analytics metric. startTransportConfirmActivity opens the confirm screen for a result, and three
 * finishing result codes from it are passed up to the host activity, which then finishes.
 */
package my.beeline.hub.ui.beeline_pay_services.transport.route

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.p_2
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.datepicker.s_2
import kotlinx.coroutines.launch
import my.beeline.hub.R
import my.beeline.hub.analytics.TransportAnalytics
import my.beeline.hub.analytics.TransportMetricEnums
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.models.beeline_pay.transport.RateTransportResponse
import my.beeline.hub.data.models.beeline_pay.transport.TransportFormModel
import my.beeline.hub.databinding.FragmentTransportRouteBinding
import my.beeline.hub.ui.beeline_pay_services.transport.confirm.TransportConfirmActivity
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.base.ExceptionHandler
import my.beeline.hub.utils.ItemOffsetDecoration
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import handlers.ConfirmPageHandler
import handlers.FragmentErrorHandler
import handlers.RouteSuspendAction

/**
 * Request code for the confirm activity; onActivityResult acts only on results that carry it.
 */
private const val ROUTE_ENTERED_MANNUALY_OR_SCANNED_REQ = 1101
/**
 * Result codes the confirm activity may return; each of the three makes this screen forward the
 * same code to its host and finish.
 */
private const val FINISH_AND_OPCA = 2001
private const val FINISH_AND_OPCA_ALREADY_PAID = 2002
private const val FINISH_AND_OPCA_EXPIRED_PRODUCT = 2003

class TransportRouteFragment : BaseFragment() {

    private val binding: FragmentTransportRouteBinding by viewBinding(FragmentTransportRouteBinding::bind)
    val viewModel: TransportRouteViewModel by viewModel()
    private val transportAnalytics: TransportAnalytics by inject()
    private val exceptionHandler: ExceptionHandler by inject()

    var qrCode: String? = null
    var routeNumber: String? = null
    /**
     * -1 means no count was given; any value of zero or below skips building both grids and leaves
     * the confirm button without a click listener.
     */
    var routeCount = -1
    var smsBusFields: String? = null
    var isTolem = false


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_transport_route, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            val items: MutableList<Int> = ArrayList()
            // Example: routeCount = 6 gives items 1..6, which the 4-column grid lays out as two
            // rows of 4 and 2.
            if (routeCount > 0) {
                for (i in 1..routeCount) {
                    items.add(i)
                }
                rvFrom.isNestedScrollingEnabled = false
                rvFrom.layoutManager = GridLayoutManager(context, 4)
                val itemOffsetDecoration = context?.let { ItemOffsetDecoration(it, R.dimen.route_item_offset) }
                rvFrom.addItemDecoration(itemOffsetDecoration!!)
                rvFrom.setHasFixedSize(true)
                // Both adapters share the same items list but report clicks to different view
                // model listeners, one for the "from" grid and one for the "to" grid.
                rvFrom.adapter = TransportRouteAdapter(items, viewModel.onRecyclerViewItemClickListener)
                rvTo.isNestedScrollingEnabled = false
                rvTo.layoutManager = GridLayoutManager(context, 4)
                rvTo.addItemDecoration(itemOffsetDecoration)
                rvTo.setHasFixedSize(true)
                rvTo.adapter = TransportRouteAdapter(items, viewModel.onRecyclerViewItemClickListenerTo)
                btnConfirm.setOnClickListener(s_2(this@TransportRouteFragment, 3))
            }

            // With no route number, viewModel.init is not called.
            routeNumber?.let {
                viewModel.init(it)
            }

            viewModel.onErrorWithType.observe(viewLifecycleOwner, FragmentErrorHandler(this@TransportRouteFragment))

            viewModel.resourceGetTransportRate.observe(viewLifecycleOwner) {
                when (it.status) {
                    Status.SUCCESS -> {
                        progressFrameLayout.visibility = View.GONE
                        // data is cast to a nullable RateTransportResponse, so a success with no
                        // data still reaches handleResult as null.
                        viewModel.handleResult(it.data as RateTransportResponse?)

                        p_2.d(transportAnalytics, TransportMetricEnums.ROUTE_SELECT_SUCCESS.id)
                    }
                    Status.ERROR -> {
                        progressFrameLayout.visibility = View.GONE
                        // The overlay is hidden and the error metric is sent even when no
                        // exception is attached; only the handler call is skipped.
                        it.exception?.let {
                            exceptionHandler.handle(requireContext(), it)
                        }
                        p_2.d(transportAnalytics, TransportMetricEnums.ROUTE_SELECT_ERROR.id)
                    }
                    Status.LOADING -> {
                        // The overlay is shown before viewModel.handleLoading runs.
                        progressFrameLayout.visibility = View.VISIBLE
                        viewModel.handleLoading()
                    }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch(block = RouteRateLoader(this@TransportRouteFragment))

            viewModel.goToConfirmPage.observe(viewLifecycleOwner, ConfirmPageHandler(this@TransportRouteFragment))
            viewLifecycleOwner.lifecycleScope.launch(block = RouteSuspendAction(this@TransportRouteFragment))

            p_2.d(transportAnalytics, TransportMetricEnums.ROUTE_SELECT.id)

        }

    }

    /**
     * Starts the confirm activity with the form model and the chosen from and to values, under the
     * request code that onActivityResult checks.
     */
    private fun startTransportConfirmActivity(model: TransportFormModel, routeFrom: String, routeTo: String) {
        startActivityForResult(
            TransportConfirmActivity.IntentFactory.createIntent(context, model, routeFrom, routeTo),
            ROUTE_ENTERED_MANNUALY_OR_SCANNED_REQ
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // All three branches do the same thing: they pass the received result code with an empty
        // Intent to the host activity and finish it. Any other request or result code is handled
        // only by super.
        if (requestCode == ROUTE_ENTERED_MANNUALY_OR_SCANNED_REQ && resultCode == FINISH_AND_OPCA) {
            val finishIntent = Intent()
            activity?.setResult(resultCode, finishIntent)
            activity?.finish()
        } else if (requestCode == ROUTE_ENTERED_MANNUALY_OR_SCANNED_REQ && resultCode == FINISH_AND_OPCA_ALREADY_PAID) {
            val finishIntent = Intent()
            activity?.setResult(resultCode, finishIntent)
            activity?.finish()
        } else if (requestCode == ROUTE_ENTERED_MANNUALY_OR_SCANNED_REQ && resultCode == FINISH_AND_OPCA_EXPIRED_PRODUCT) {
            val finishIntent = Intent()
            activity?.setResult(resultCode, finishIntent)
            activity?.finish()
        }
    }
}
