/*
 * Runs the card-transfer form, reused to repeat a past payment. onCreateView hands the injected
 * services to Sim2CardViewModel, calls init, and fills in the amount from paymentRepeatModel when
 * that was set beforehand. It then observes the view model's configs, commission, navigation and
 * error streams. Edits reach the view model through AmountTextWatcher. A confirmed amount opens
 * the confirmation screen for a result, and onActivityResult handles the codes that screen
 * returns.
 */
package app.payment.repeat

import my.beeline.hub.R
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import my.beeline.hub.databinding.FragmentSim2cardBinding
import my.beeline.hub.ui.common.base.ExceptionHandler
import my.beeline.hub.network.beeline_pay.DorteDorAPI
import my.beeline.hub.utils.Event
import my.beeline.hub.network.API
import my.beeline.hub.ui.beeline_pay_services.sim2card.Sim2CardViewModel
import my.beeline.hub.ui.beeline_pay_services.sim2card.confirm.Sim2CardConfirmActivity
import my.beeline.hub.data.models.beeline_pay.mfs.ServiceFormData
import my.beeline.hub.data.models.beeline_pay.service.TransferToCardConfigs
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.models.velviVia.history.details.PaymentRepeatModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

public class PaymentRepeatFragment : Fragment() {
    lateinit var binding: FragmentSim2cardBinding
    var paymentRepeatModel: PaymentRepeatModel? = null
    private val configLazy: DorteDorAPI by inject()
    private val paymentConfigLazy: API by inject()
    private val repeatDependencyLazy: ExceptionHandler by inject()
    val viewModel: Sim2CardViewModel by viewModel()

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 1101 is handled. Result 2001 finishes the host activity, 2003 reloads the
        // balance, and 2002 reloads the balance and clears the amount. Any other code does
        // nothing.
        if (requestCode == 1101 && resultCode == 2001) {
            val actvt = activity
            if (actvt != null) {
                actvt.finish()
            }
            return
        }

        if (requestCode == 1101 && resultCode == 2003) {
            viewModel.loadBalance()
            return
        }

        if (requestCode == 1101 && resultCode == 2002) {
            viewModel.loadBalance()
            // Clear the entered amount
            val bndng = binding
            // The field and the view model's pamount are both cleared. A field-only clear would
            // leave the bound value holding the old amount.
            bndng.etAmount.setText("")
            viewModel.pamount.set("")
            return

        }
    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sim2card, container, false)
        // These assignments must come before init(), which loads the balance and posts the
        // opening trigger of the limits request with the injected services and resolver.
        viewModel.api = configLazy
        viewModel.mainApi = paymentConfigLazy
        viewModel.contentResolver = requireContext().contentResolver
        viewModel.init()

        val bndng = binding
        bndng.setViewModel(viewModel)
        bindLabel()
        // The amount is read as a Double and cut down by toInt, so 150.75 is shown as "150".
        paymentRepeatModel?.amount?.toDouble()?.let {
            viewModel.pamount.set(it.toInt().toString())
        }
        // Pending bindings are flushed before the watcher is attached, so any text the binding
        // writes now is already in place before amountChanged can see an edit.
        binding.executePendingBindings()
        binding.etAmount.addTextChangedListener(AmountTextWatcher(this))
        // Each observer is tied to viewLifecycleOwner, so it stops when the view is destroyed
        // rather than when the fragment is.
        viewModel.resourceTransferToCardConfigs.observe(viewLifecycleOwner) { onConfigsLoaded(it) }

        viewModel.onCommissionChanged.observe(viewLifecycleOwner) { onCommissionEvent(it) }

        viewModel.goToConfirmPage.observe(viewLifecycleOwner) { goToConfirmPage(it) }
        viewModel.onErrorWithType.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { repeatDependencyLazy.handleErrorType(requireContext(), it) }
        }
        return binding.root
    }

    /** The limits request is the second of the two first loads (the balance is the other). */
    fun onConfigsLoaded(res: Resource<TransferToCardConfigs>) {
        // A LOADING status is skipped. A SUCCESS status passes its data to handleLimits. Any other
        // status skips the limits, but it still reaches handleInitialLoading.
        if (res.status == Status.LOADING) return
        if (res.status == Status.SUCCESS) viewModel.handleLimits(res.data)
        viewModel.handleInitialLoading()
    }

    /** The checked amount goes to the card-transfer confirmation, which answers under 1101. */
    fun goToConfirmPage(event: Event<Unit>) {
        // Returns without navigating when the event yields no content.
        event.getContentIfNotHandled() ?: return
        // Null amount or total fields become empty strings. The commission is taken from the view
        // model as it is.
        val data = ServiceFormData(
            amount = viewModel.pamount.get().orEmpty(),
            commission = viewModel.commissionValue,
            totalSum = viewModel.ptotal.get().orEmpty()
        )
        startActivityForResult(Intent(requireContext(), Sim2CardConfirmActivity::class.java).putExtra("INTENT_SIM2CARD_DATA", data), 1101)
    }

    /**
     * The event content must be a String or null. Null leaves the label unchanged, and any other
     * type throws on the cast.
     */
    fun onCommissionEvent(arg: Any) {
        ((arg as Event<*>).getContentIfNotHandled() as String?)?.also { text ->
            binding.run {
                // For commission text "50", the label reads as the commission_price string, then
                // ": 50 ₸", which ends with the tenge sign.
                tilCommission.text = String.format("%s: %s \u20b8", getString(R.string.commission_price), text)
                // The label only becomes visible once a commission arrives. Nothing here hides it
                // again.
                tilCommission.visibility = View.VISIBLE
            }
        }
    }

    fun bindLabel(){
        with(binding) {
            // This runs once in onCreateView and again from AmountTextWatcher after every edit,
            // each time setting the commission string followed by a colon.
            titleLabel.text = String.format("%s:", getString(R.string.commission))
        }
    }
}
