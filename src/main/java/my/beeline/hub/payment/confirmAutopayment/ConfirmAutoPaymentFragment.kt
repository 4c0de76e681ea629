/*
 * Renders the autopayment confirmation form from a payment creation response stored in the
 * fragment arguments. Labels are translated, and the phone field and its header depend on the FTTB
 * preference. A card row is revealed only when a card number exists. Confirm clicks go to the
 * injected confirmation screen, which is shown once the view is set up. A view model observer is
 * attached alongside.
 */
package my.beeline.hub.payment.confirmAutopayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.account.AccountService
import app.autopayment.ConfirmAutoPaymentObserver
import app.autopayment.PaymentViewModel2
import app.hub.HubService
import app.phone.PaymentFormatter
import app.screens3.AutopaymentConfirmScreen
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.launch
import localization.Translator
import my.beeline.hub.data.models.payment.InitPaymentCreationResponse
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.payment.R
import my.beeline.hub.payment.databinding.FragmentConfirmAutopaymentBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConfirmAutoPaymentFragment : Fragment() {
    /**
     * Obtained lazily through Koin and scoped to this fragment.
     */
    val lazyViewModel = viewModel<PaymentViewModel2>()
    private val lazyPaymentService = inject<AutopaymentConfirmScreen>()

    private lateinit var paymentCreation: InitPaymentCreationResponse
    /**
     * Binds to the view inflated in onCreateView, so it is usable only from onViewCreated until
     * the view is destroyed.
     */
    private val binding by viewBinding(FragmentConfirmAutopaymentBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments set by newInstance always contain this key. A fragment created any other way
        // throws here.
        paymentCreation = requireArguments().getParcelable<InitPaymentCreationResponse>(ARGS_PAYMENT_CREATION)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_confirm_autopayment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            with(binding) {
                tvAutopaymentManageHint.text = lazyLocalization.value.translate("autopay_manage_hint")
                tvAmountLabel.text = lazyLocalization.value.translate("amount_header")
                tvCardLabel.text = lazyLocalization.value.translate("card_header")
                btnOk.text = lazyLocalization.value.translate("confirm")
                // FTTB accounts show the raw value. Other accounts get it passed through
                // PaymentFormatter.
                tvPhone.text = if (lazyPreferences.value.isFttb) paymentCreation.phone.toString() else PaymentFormatter.format(paymentCreation.phone.toString())
                tvAmount.text = paymentCreation.amount
                tvCardNumber.text = paymentCreation.cardNumber
                // For a null or blank card number these views are left at whatever visibility the
                // layout gives them.
                if (!paymentCreation.cardNumber.isNullOrBlank()) {
                    tvCardLabel.visibility = View.VISIBLE
                    tvCardNumber.visibility = View.VISIBLE
                }

                // The header key follows the same FTTB check as the phone value above.
                tvNumberLabel.text =
                    lazyLocalization.value.translate(if (lazyPreferences.value.isFttb) "fttb_header" else "phone_number_header")

                // The button only forwards to the screen object, and this fragment does no
                // confirmation work of its own.
                btnOk.setOnClickListener { lazyPaymentService.value.onConfirmClicked() }
            }
        }

        lifecycleScope.launch {
            lazyViewModel.value.apply {
                // Registers ConfirmAutoPaymentObserver with this fragment as the lifecycle owner.
                observe(this@ConfirmAutoPaymentFragment, ConfirmAutoPaymentObserver())
            }
        }
        // Called after both coroutines are launched, on every view creation.
        lazyPaymentService.value.show()
    }

    companion object {
        private const val ARGS_PAYMENT_CREATION = "ARGS_PAYMENT_CREATION"
        /**
         * Use this to create the fragment, so the response is in place for onCreate.
         */
        fun newInstance(paymentCreation: InitPaymentCreationResponse): Fragment {
            return ConfirmAutoPaymentFragment().apply {
                arguments = Bundle().apply { putParcelable(ARGS_PAYMENT_CREATION, paymentCreation) }
            }
        }
    }

    val lazyHubService = inject<HubService>()
    /**
     * Read on every view creation to pick the phone format and its header.
     */
    private val lazyPreferences = inject<Preferences>()
    /**
     * Resolved on first use, when the labels are filled in.
     */
    private val lazyLocalization = inject<Translator>()
    val lazyAccountService = inject<AccountService>()
}
