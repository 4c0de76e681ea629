/*
 * Hosts the service payment form. Dependencies are resolved lazily through Koin and copied into
 * ServiceFormViewModel in onCreateView. After that, the form is initialised and either a preset
 * service is applied or a services request is posted. Views are then bound, and the watchers and
 * event observers are attached. Optional repeat data pre-fills the inputs. The helper classes
 * reach back through the public binding, viewModel and updateLabels, so binding must exist before
 * any of them run.
 */
package app.transfer.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import my.beeline.hub.R
import my.beeline.hub.data.models.velviVia.history.details.PaymentRepeatModel
import my.beeline.hub.data.models.velviVia.service.ServiceById
import my.beeline.hub.data.models.velviVia.service.UiFields
import app.velvivia.api.VelviViaApi
import app.binding2.ServiceFormBinding4
import app.lifecycle3.ErrorReporter
import app.network4.TelcoApiService
import app.phone.CountryCode
import my.beeline.hub.utils.Event
import app.phone.PaymentFormatter
import app.phone.PhoneConstants
import my.beeline.hub.analytics.ServiceDorteDorAnalytics as FillScreen
import app.screens3.NamedScreenG2
import app.subscriptions.SubscriptionObserver
import app.ui.handlers.DispatchingObserver
import app.ui.handlers.ObserverAdapterThree
import app.ui.handlers.ObserverAdapterTwo
import app.ui.observers.SwitchObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.velviViaServices.ObserverAdapter

class TransferFragment : Fragment() {

    /**
     * Must be set before onCreateView; when null, the view model is asked to load services
     * instead.
     */
    var service: ServiceById? = null
    /**
     * Assigned in onCreateView; reading it earlier, or from a watcher before inflation, throws.
     */
    lateinit var binding: ServiceFormBinding4
    private val authLazy = inject<VelviViaApi>()
    private val configLazy = inject<TelcoApiService>()
    private val viewModelLazy = viewModel<ServiceFormViewModel>()

    val viewModel by viewModelLazy
    var repeatModel: PaymentRepeatModel? = null

    private val paymentRepositoryLazy = inject<FillScreen>()

    private val bankRepositoryLazy = inject<NamedScreenG2>()

    private val pinRepositoryLazy = inject<ErrorReporter>()
    /**
     * Passed as the view model limit, which DispatchingFunction kind 0 sends to getServicesById.
     * It is also checked against altOperatorCodes.
     */
    val clientSizeLimit = 30

    var uiFields: ArrayList<UiFields> = ArrayList()


    /**
     * Only request code 1101 is handled. Result 2001 finishes the activity, 2003 reloads state,
     * and 2002 also clears the amount and code inputs. Other results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1101 && resultCode == 2001) {
            activity?.finish()
        } else if (requestCode == 1101 && resultCode == 2003) {
            viewModel.reloadState()
        }else if (requestCode == 1101 && resultCode == 2002) {
            viewModel.reloadState()
            binding.amountInput.setText("")
            viewModel.codeInput.set("")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
        : View?
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.service_form, container, false)
        // Injected services are handed over before initForm and reloadState run below.
        viewModel.velviViaApi = authLazy.value
        viewModel.telcoApiService = configLazy.value
        viewModel.contentResolver = requireContext().contentResolver
        viewModel.limit = clientSizeLimit
        // If 30 is among altOperatorCodes, KRG is used; otherwise the view model keeps its own
        // country code.
        if (PhoneConstants.altOperatorCodes.contains(clientSizeLimit)) {
            viewModel.countryCode = CountryCode.KRG
        }
        val serviceItem = service
       // The stored number is shown formatted in the phone field and kept unformatted in
       // phoneNumber.
       viewModel.phoneText.set(PaymentFormatter.russianPhoneSlots(viewModel.preferences.phoneNumber))
         viewModel.phoneNumber = viewModel.preferences.phoneNumber

        viewModel.initForm()
        viewModel.initFormExtras()

        viewModel.reloadState()
        if (serviceItem != null) {

            viewModel.applyService(serviceItem)
            viewModel.onServiceLoaded()
        } else {
            viewModel.servicesRequest.postValue(Event(Unit))
        }

        binding.setViewModel(viewModel)
        binding.serviceLabel.text = String.format("%s:", getString(R.string.title_service))
        binding.agentLabel.text = String.format("%s:", getString(R.string.title_agent))
        binding.providerLabel.text = String.format("%s:", getString(R.string.label_provider))
        // The number given to each handler or observer selects its behaviour inside that class;
        // ResultObserver2 with 0 resets the hint text.
        binding.amountInput.addTextChangedListener(AmountWatcher(this))
        binding.recipientInput.addTextChangedListener(PhoneWatcher(this))
        binding.submitButton.setOnClickListener(ClickHandler(0, this))
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, even though
        // the fragment may live on.
        viewModel.progressEvent.observe(viewLifecycleOwner, SwitchObserver(1, this))
        viewModel.errorEvent.observe(viewLifecycleOwner, SubscriptionObserver(1, this))
        viewModel.messageEvent.observe(viewLifecycleOwner, ObserverAdapter(3, this))
        viewModel.resultEvent.observe(viewLifecycleOwner, ResultObserver(0, this))

       viewModel.actionEvent.observe(viewLifecycleOwner, ActionObserver(0, this))
        viewModel.hintResetEvent.observe(viewLifecycleOwner, ResultObserver2(0, this))
        viewModel.confirmEvent.observe(viewLifecycleOwner, DispatchingObserver(1, this))
        viewModel.servicesEvent.observe(viewLifecycleOwner, ObserverAdapterTwo(1, this))
        viewModel.fieldsEvent.observe(viewLifecycleOwner, ObserverAdapterThree(1, this))



        val repeatItem = repeatModel
        if (repeatItem != null) {
            if (repeatItem.amount != null) {
                // A fractional amount is truncated: 150.75 becomes 150, then "150".
                viewModel.amountText.set(repeatItem.amount!!.toDouble().toInt().toString())
            }
            if (repeatItem.recepient != null) {
                // Setting this text fires PhoneWatcher, so a 10-character recipient starts a
                // lookup immediately.
                binding.recipientInput.setText(repeatItem.recepient!!)
            }
        }

        // AmountWatcher also calls updateLabels on every amount edit, resetting the hint each
        // time.
        updateLabels()
        paymentRepositoryLazy.value.reportCurrentScreen()
        return binding.root
    }


    fun updateLabels() {
        binding.serviceNameLabel.text = String.format("%s: ", getString(R.string.label_service_name))
        binding.hintText.text = getString(R.string.hint_default)
    }

    /**
     * Does nothing when the fragment has no context. The dialog cannot be dismissed without a
     * button, and Retry appears only when showRetry is true.
     */
    fun showAlert(message: String, showRetry: Boolean) {
         context?.let {
          val alertDialog =   AlertDialog.Builder(it).apply {
                setMessage(message)
              if(showRetry) {
                  setPositiveButton(getString(R.string.btn_retry), PricePlanPaymentHolder(0, this@TransferFragment))
              }

                setNegativeButton(getString(R.string.btn_cancel), AddAccountClickListener(0, this@TransferFragment))
                setCancelable(false)
            }
            alertDialog.create().show()
        }

    }
}
