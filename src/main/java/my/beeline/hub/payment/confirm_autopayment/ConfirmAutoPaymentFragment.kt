/*
 * Shows a confirmation screen for an autopayment described by an InitPaymentCreationResponse and
 * posts it through the view model when the user confirms. getNewInstance stores the response in
 * the fragment arguments, and onCreate reads it back before any view code runs. initView fills the
 * labels and values. onViewCreated observes the post result: it toggles a progress overlay, moves
 * to the dashboard on success, and on error hands the resource to the exception handler and
 * re-enables the button.
 */
package my.beeline.hub.payment.confirm_autopayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import my.beeline.hub.ui.common.base.handleException
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.launch
import my.beeline.hub.analytics.ConfirmAutoPaymentAnalytics
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.models.payment.InitPaymentCreationResponse
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.navigation.DashboardScreen
import my.beeline.hub.payment.R
import my.beeline.hub.payment.databinding.FragmentConfirmAutopaymentBinding
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.base.ExceptionHandler
import my.beeline.hub.utils.EditTextUtils
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConfirmAutoPaymentFragment : BaseFragment() {

    val viewModel: ConfirmAutoPaymentViewModel by viewModel()
    private val analytics by inject<ConfirmAutoPaymentAnalytics>()
    private val exceptionHandler by inject<ExceptionHandler>()
    private val preferences by inject<Preferences>()

    private val binding: FragmentConfirmAutopaymentBinding by viewBinding(FragmentConfirmAutopaymentBinding::bind)

    /**
     * Assigned in onCreate from the arguments, so initView and the click handler can rely on it
     * being set.
     */
    lateinit var paymentCreation: InitPaymentCreationResponse

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the one used in getNewInstance; the !! throws if the fragment was
        // built without that argument.
        paymentCreation = requireArguments().getParcelable("ARGS_PAYMENT_CREATION")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_confirm_autopayment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Filling the views runs in a coroutine on the fragment's lifecycle scope rather than
        // directly in onViewCreated.
        lifecycleScope.launch { initView() }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection is tied to the view lifecycle: it stops when the view drops below
                // STARTED and restarts when the view returns to STARTED.
                viewModel.resourcePostPaymentAuto.collect { resource ->
                    when (resource.status) {
                        Status.LOADING -> {
                            binding.progressFrameLayout.isVisible = true
                        }
                        Status.SUCCESS -> {
                            binding.progressFrameLayout.isVisible = false
                            // Replaces this screen with the dashboard once the autopayment post
                            // succeeds.
                            router.replace(DashboardScreen())
                        }
                        Status.ERROR -> {
                            binding.progressFrameLayout.isVisible = false
                            // Undoes the disable done by the click handler so the user can retry
                            // after a failure.
                            binding.btnOk.isEnabled = true
                            val context = requireContext()
                            exceptionHandler.handleException(resource, context)
                        }
                    }
                }
            }
        }

        analytics.reportCurrentScreen()
    }

    private fun initView() {
        with(binding) {
            tvAutopaymentManageHint.text =
                localizationManager.getString("autopay_manage_hint")
            tvAmountLabel.text = localizationManager.getString("amount_header")
            tvCardLabel.text = localizationManager.getString("card_header")
            btnOk.text = localizationManager.getString("confirm")

            // For FTTB accounts the phone value is shown as it is; otherwise it goes through
            // EditTextUtils.getPhoneMasked.
            tvPhone.text = if (preferences.isFttb) paymentCreation.phone.toString()
            else EditTextUtils.getPhoneMasked(paymentCreation.phone.toString())

            tvAmount.text = paymentCreation.amount
            tvCardNumber.text = paymentCreation.cardNumber

            // The card label and number are made visible only when cardNumber has non-blank text;
            // otherwise they keep the visibility set in the layout.
            if (!paymentCreation.cardNumber.isNullOrBlank()) {
                tvCardLabel.isVisible = true
                tvCardNumber.isVisible = true
            }

            // The label follows the same FTTB flag as the phone value above, so the label matches
            // how the number is formatted.
            tvNumberLabel.text =
                if (preferences.isFttb) localizationManager.getString("fttb_header")
                else localizationManager.getString("phone_number_header")

            // A tap disables the button until an error re-enables it, so only one post is sent
            // per attempt.
            btnOk.setOnClickListener {
                btnOk.isEnabled = false
                viewModel.onConfirmClick(paymentCreation)
            }
        }
    }

    companion object {
        /**
         * Use this instead of the constructor: it puts the payment under the key that onCreate
         * requires.
         */
        fun getNewInstance(paymentCreation: InitPaymentCreationResponse) =
            ConfirmAutoPaymentFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("ARGS_PAYMENT_CREATION", paymentCreation)
                }
            }
    }
}
