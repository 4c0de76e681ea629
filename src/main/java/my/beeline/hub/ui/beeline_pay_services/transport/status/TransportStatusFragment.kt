/*
 * Shows the result of a transport payment and ends the hosting activity with a result code when
 * the user closes the screen. getNewInstance puts a TransportFormModel into the arguments Bundle,
 * and onCreate reads it back. onCreateView then passes the model to TransportStatusViewModel.init
 * and binds that view model to the layout. It also attaches observers to the view model's LiveData
 * streams. Events that init posts are held by LiveData and delivered once those observers attach.
 * The close menu item picks the result code and analytics event from the model's subtype and
 * status.
 */
package my.beeline.hub.ui.beeline_pay_services.transport.status

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import my.beeline.hub.R
import my.beeline.hub.analytics.TransportAnalytics
import my.beeline.hub.analytics.TransportMetricEnums
import my.beeline.hub.data.models.beeline_pay.transport.TransportFormModel
import my.beeline.hub.databinding.FragmentTransportStatusBinding
import my.beeline.hub.ui.common.base.BaseFragment
import observers.GoToTicketPageObserver
import observers.UpdateDetailsObserver
import pageobservers.GoToMainPageObserver
import smsobservers.TicketInSmsObserver

class TransportStatusFragment : BaseFragment() {

    /**
     * Resolved lazily through Koin on first access, which here happens in onCreateView.
     */
    val  viewModel: TransportStatusViewModel by viewModel()
    private val analytics: TransportAnalytics by inject()
    /**
     * Null when the arguments held no model. In that case init is skipped, the layout keeps the
     * view model's defaults, and closing the screen takes the error path.
     */
    var transportFormModel: TransportFormModel? = null
    /**
     * Assigned in onCreateView, so reading it earlier throws.
     */
    lateinit var binding: FragmentTransportStatusBinding

    companion object {
        val ARGS_TRANSPORT_FORM_MODEL = "ARGS_TRANSPORT_FORM_MODEL"
        /**
         * A null model is still written under the key, so requireArguments in onCreate succeeds
         * but yields null.
         */
        fun getNewInstance(model: TransportFormModel?): TransportStatusFragment {
            return TransportStatusFragment().apply {
                val args = Bundle()
                args.putParcelable(ARGS_TRANSPORT_FORM_MODEL, model)
                arguments = args
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without arguments, for example
        // without going through getNewInstance.
        transportFormModel = requireArguments().getParcelable(ARGS_TRANSPORT_FORM_MODEL)
        // Without this call onCreateOptionsMenu is not invoked, and the close item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_sim2sim_status, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_transport_status, container, false)
        transportFormModel?.let { viewModel.init(it) }
        binding.viewModel = viewModel
        setupObservers()
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The local copy lets the smart casts below work on what is otherwise a mutable property.
        val transportFormModel = transportFormModel
        return when (item.itemId) {
            R.id.action_close -> {
                // Because && binds tighter than ||, this reads as (an SMS/Onay model with status
                // true) or a Tolem model. For example, a failed SMS payment gives 2003 and any
                // Tolem model gives 2002. Null and every other subtype, Innoforce included, give
                // 2003.
                if (transportFormModel != null
                    && transportFormModel is TransportFormModel.SMSAndOnayPayTransportModel &&
                    transportFormModel.status || transportFormModel is TransportFormModel.TolemPayTransportModel) {
                    finishWithResult(2002)
                    analytics.reportEvent(TransportMetricEnums.PAY_SUCCESS_EXIT.id)
                } else {
                    finishWithResult(2003)
                    analytics.reportEvent(TransportMetricEnums.PAY_ERROR_EXIT.id)
                }
                return true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The empty Intent carries no extras, so the caller receives only resultOk. Both calls do
     * nothing once the fragment is detached, because activity is then null.
     */
    internal fun finishWithResult(resultOk: Int) {
        val data = Intent()
        activity?.setResult(resultOk, data)
        activity?.finish()
    }


    /**
     * The observers are bound to the view lifecycle. They stop when the view is destroyed and are
     * added again for each new view.
     */
    private fun setupObservers() {
        // the second argument selects which action the shared observer performs
        viewModel.updateDetails.observe(viewLifecycleOwner, UpdateDetailsObserver(this, 1))
        viewModel.goToTicketPage.observe(viewLifecycleOwner, GoToTicketPageObserver(this, 1))
        viewModel.goToMainPage.observe(viewLifecycleOwner, GoToMainPageObserver(this, 3))
        viewModel.isTicketInSms.observe(viewLifecycleOwner, TicketInSmsObserver(this, 1))
    }

}
