/*
 * Shows the autopayment amount form. The payment-creation response arrives through arguments in
 * onCreate, and onViewCreated pre-fills the amount from it, translates the labels and wires the
 * amount watcher and continue button to the binding. The binding comes from
 * SetAutopaymentBindingFactory through viewLifecycleProperty, so it is tied to the current view.
 * settingsScreen is told the screen opened once setup ends.
 */
package my.beeline.hub.payment.setAutoPayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import delegates.viewLifecycleProperty
import listeners.BindingClickListener
import localization.Translator
import my.beeline.hub.data.models.payment.InitPaymentCreationResponse
import my.beeline.hub.payment.R
import org.koin.android.ext.android.get
import app.phone.PaymentFormatter
import app.screens3.AutopaymentSettingsScreen
import app.callbacks5.AmountTextWatcher

class SetAutopaymentFragment : Fragment() {

    companion object {
        /**
         * Extra key the hosting activity reads; ARGS_PAYMENT_CREATION is the key inside the
         * fragment's own arguments.
         */
        const val INTENT_PAYMENT_CREATION = "INTENT_PAYMENT_CREATION"
        const val ARGS_PAYMENT_CREATION = "ARGS_PAYMENT_CREATION"
    }

    /**
     * Assigned in onCreate, before any view callback; the !! there throws if the argument is
     * missing.
     */
    internal lateinit var paymentCreation: InitPaymentCreationResponse
    private val settingsScreen: AutopaymentSettingsScreen by lazy { get() }
    private val translator: Translator by lazy { get() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        paymentCreation = requireArguments().getParcelable(ARGS_PAYMENT_CREATION)!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_set_autopayment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            etAmount.onFocusChangeListener = PaymentFormatter.hintFocusListener
            etAmount.requestFocus()
            tilAmount.hint = translator.translate("amount")
            tvAutopaymentManageHint.text = translator.translate("autopay_manage_hint")
            btnNext.text = translator.translate("button_continue")

            // Set before the watcher is added, so this initial text never reaches
            // AmountTextWatcher.
            etAmount.setText(paymentCreation.amount)
            etAmount.addTextChangedListener(AmountTextWatcher(binding))

            btnNext.setOnClickListener(BindingClickListener(this@SetAutopaymentFragment, 1, binding))
            settingsScreen.onScreenOpened()
        }
    }

    private val binding by viewLifecycleProperty(SetAutopaymentBindingFactory())
}
