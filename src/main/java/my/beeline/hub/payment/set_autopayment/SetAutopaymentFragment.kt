/*
 * Lets the user edit the amount of a payment-creation object and go on to the next step. The
 * fragment takes the object from its arguments in onCreate and fills the amount field in
 * onViewCreated. On the button tap it navigates onward with a copy that carries the typed amount,
 * and it reports the tap to analytics.
 */
package my.beeline.hub.payment.set_autopayment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import my.beeline.hub.analytics.SetAutoPaymentAnalytics
import my.beeline.hub.data.models.payment.InitPaymentCreationResponse
import my.beeline.hub.payment.R
import my.beeline.hub.payment.databinding.FragmentSetAutopaymentBinding
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.utils.EditTextUtils
import org.koin.android.ext.android.inject

class SetAutopaymentFragment : BaseFragment() {

    private val analytics: SetAutoPaymentAnalytics by inject()
    internal val binding by viewBinding(FragmentSetAutopaymentBinding::bind)
    lateinit var paymentCreation: InitPaymentCreationResponse

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment was made without getNewInstance, since the argument is read with
        // !!.
        paymentCreation = requireArguments().getParcelable(ARGS_PAYMENT_CREATION)!!
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_set_autopayment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.etAmount.onFocusChangeListener = EditTextUtils.hintFocusListener
        binding.etAmount.requestFocus()
        binding.tilAmount.setHint(localizationManager.getString("amount"))
        binding.tvAutopaymentManageHint.text = localizationManager.getString("autopay_manage_hint")
        binding.btnNext.text = localizationManager.getString("button_continue")
        binding.etAmount.setText(paymentCreation.amount)
        binding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            // A lone leading zero is cleared: typing "0" into an empty field leaves it empty,
            // while "10" stays as it is because its length is 2.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.length == 1 && s[0] == '0') binding.etAmount.setText("")
            }
        })

        binding.btnNext.setOnClickListener {
            // The copy keeps every other field of paymentCreation and replaces only amount with
            // the field's text, which may be empty.
            SetAutoPaymentFragmentDirections.invalidate2AutopaymentFragment(paymentCreation.copy(
                amount = binding.etAmount.text.toString()
            )).apply {
                findNavController().navigate(this)
                // Analytics gets paymentCreation.toString(), which is the stored object, not the
                // copy with the new amount.
                analytics.sendInfoSetAmountScreenTapContinue(paymentMethod = paymentCreation.toString())
            }
        }
        analytics.reportCurrentScreen()
    }

    companion object {
        private const val ARGS_PAYMENT_CREATION = "ARGS_PAYMENT_CREATION"

        /**
         * Builds the fragment with the object in its arguments bundle, so onCreate can read it
         * back after recreation.
         */
        fun getNewInstance(paymentCreation: InitPaymentCreationResponse): SetAutopaymentFragment {
            return SetAutopaymentFragment().apply {
                arguments = bundleOf(ARGS_PAYMENT_CREATION to paymentCreation)
            }
        }
    }
}
