/*
 * Shows the result of a transport ticket payment. onCreate reads a TransportFormModel from the
 * fragment arguments, and onCreateView copies that model's fields into the view model's observable
 * fields according to its subtype, then binds the layout to the view model. View-model events and
 * the close menu item end the host activity through finishWithResult with result code 2002 or
 * 2003, and the close item also logs a success or error exit to analytics. onCreate must run
 * before onCreateView so that the model is available when the fields are filled.
 */
package app.transport2

import analytics.ScreenAnalytics
import app.screens3.TransportEvent
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding2.ItemInfoBindingBase
import my.beeline.hub.R
import my.beeline.hub.data.models.beeline_pay.transport.TransportFormModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import tracking.AnalyticsTracker
import app.phone.DateFormatter
import my.beeline.hub.utils.Event

class TransportFormFragment : Fragment() {

    private val viewModel by viewModel<TransportFormViewModel>()
    internal lateinit var binding: ItemInfoBindingBase
    private val payStatusScreen: ScreenAnalytics by inject()

    var transportFormModel: TransportFormModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment has no arguments; a bundle without this key
        // leaves the model null, and onCreateView then fills no fields.
        transportFormModel = requireArguments().getParcelable("ARGS_TRANSPORT_FORM_MODEL")
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment, so the close item would not appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.cancel_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Binding is assigned only here, so it must not be read before onCreateView.
        binding = DataBindingUtil.inflate<ItemInfoBindingBase>(
            inflater,
            R.layout.navigation_cancel_and_store_fragment,
            container,
            false
        )

        transportFormModel?.let { model ->
            with(viewModel) {
                val isConfirmModel = model is TransportFormModel.SMSAndOnayPayTransportModel

                // Only this subtype carries a status; the Tolem and Innoforce transport models are
                // always shown as successful.
                if (isConfirmModel) {
                    (model as TransportFormModel.SMSAndOnayPayTransportModel).run {
                        transportRoute.set(route)
                        transportCity.set(city)
                        transportTime.set(time)
                        // The tenge sign is appended to the price, so an amount of 150 shows as
                        // "150 ₸".
                        transportPrice.set(String.format("%s ₸", amount))
                        transportCompany.set(company)

                        txnId
                        transportMessage.apply {
                            // A null or empty message leaves the field's current value in place.
                            if (!message.isNullOrEmpty()) {
                                set(message)
                            }
                        }
                        transportSuccess.set(status)

                        if (status) preferences.setNeedRefreshDashboard(
                            true
                        )

                        // A failed payment delivered through the TICKET_IN_SMS channel still marks
                        // the dashboard for refresh and posts sendEvent, which the observer below
                        // turns into finishWithResult(2002), the same code the success exits use.
                        if (!status && channel == "TICKET_IN_SMS") {
                            preferences.setNeedRefreshDashboard(true)
                            sendEvent.postValue(Event(true))
                        }
                    }
                } else if (model is TransportFormModel.TolemPayTransportModel) {
                    (model as TransportFormModel.TolemPayTransportModel).run {
                        // createdAt is read with a pattern that carries milliseconds and a zone
                        // offset, then shown as day.month.year hours:minutes.
                        val parsedTime = DateFormatter.parse(item.createdAt, "yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                        val dt = DateFormatter.format(parsedTime, "dd.MM.yyyy HH:mm")
                        transportRoute.set(item.payRouteNumber)
                        transportCity.set(item.cityName)
                        transportTime.set(dt)
                        transportPrice.set(String.format("%s ₸", item.tariffValue))
                        item.txnId.toString()
                        transportSuccess.set(true)
                        // The company label is fixed for this subtype rather than taken from the
                        // item.
                        transportCompany.set("Толем")
                        preferences.setNeedRefreshDashboard(true)
                    }
                } else if (model is TransportFormModel.TolemPayConfirmModel) {
                    (model as TransportFormModel.TolemPayConfirmModel).run {
                    }
                } else if (model is TransportFormModel.InnoforcePayTransportModel) {
                    (model as TransportFormModel.InnoforcePayTransportModel).run {
                        // A missing ticketDate is passed to the parser as an empty string.
                        val parsedTime = DateFormatter.parse(item.ticketDate ?: "", "yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                        val dt = DateFormatter.format(parsedTime, "dd.MM.yyyy HH:mm")
                        transportRoute.set(item.busNumber)
                        transportCity.set(item.merchant)
                        transportTime.set(dt)
                        transportPrice.set("${item.price} ₸")
                        item.txnId.toString()
                        transportSuccess.set(true)
                        transportCompany.set("INNOFORCE")
                        preferences.setNeedRefreshDashboard(true)
                    }
                } else if (model is TransportFormModel.InnoforceConfirmModel) {
                    (model as TransportFormModel.InnoforceConfirmModel).run {
                    }
                } else {
                    // This is reached only by a subtype not listed above; the two confirm models
                    // match empty branches and leave the view model untouched.
                    throw NoWhenBranchMatchedException()
                }
            }
        }

        // The layout is bound to the view model even when no model was supplied, in which case the
        // fields keep their defaults.
        binding.setItem(viewModel)

        with(viewModel) {
            // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
            // and are registered again on each onCreateView.
            routeListEvent.observe(viewLifecycleOwner) {
                finishWithResult(2002)
            }
            // Unlike the other events, this one only pops the fragment and leaves the activity
            // running.
            popBackStackEvent.observe(viewLifecycleOwner) {
                parentFragmentManager.popBackStack()
            }
            errorListEvent.observe(viewLifecycleOwner) {
                finishWithResult(2003)
            }
            sendEvent.observe(viewLifecycleOwner) {
                finishWithResult(2002)
            }
        }
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val model = transportFormModel
        if (item.itemId == R.id.close_navigation) {
            // Exit counts as success only for a successful SMS/Onay payment or any Tolem or
            // Innoforce payment; every other model, including null, reports an error exit.
            if (
                model != null &&
                model is TransportFormModel.SMSAndOnayPayTransportModel &&
                model.status
            ) {
                finishWithResult(2002)

                AnalyticsTracker.track(payStatusScreen, TransportEvent.PAY_SUCCESS_EXIT.id)
            } else if (
                model != null &&
                (model is TransportFormModel.TolemPayTransportModel ||
                    model is TransportFormModel.InnoforcePayTransportModel)
            ) {
                finishWithResult(2002)

                AnalyticsTracker.track(payStatusScreen, TransportEvent.PAY_SUCCESS_EXIT.id)
            } else {
                finishWithResult(2003)

                AnalyticsTracker.track(payStatusScreen, TransportEvent.PAY_ERROR_EXIT.id)
            }
            // Returning true marks the close item as handled; any other item goes to the default
            // handling.
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Sets an empty Intent as the result and finishes the activity; both calls are skipped when
     * the fragment is not attached to an activity.
     */
    fun finishWithResult(resultCode: Int) {
        val result = Intent()
        activity?.setResult(resultCode, result)
        activity?.finish()
    }
}
