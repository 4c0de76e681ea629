/*
 * Shows the result of a payment whose creation response and source type arrive as parcelled Args.
 * onCreate copies the response into paymentCreation. onViewCreated then either asks the view model
 * for the status or renders a status already present, starts two observers tied to the view
 * lifecycle, and fills the labels. showStatus branches four ways: success and failure call
 * updateProgress to reveal the result block and run the rating-dialog check, in-progress hands off
 * to PaymentWebActivity, and anything else requests the status again.
 */
package my.beeline.hub.payment.status

import app.screens3.ScreenNavigator
import app.screens3.TopupResultAnalytics
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import by.kirich1409.viewbindingdelegate.viewBinding
import app.analytics8.Event
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import localization.Translator
import my.beeline.hub.data.models.metrics.MetricsData
import my.beeline.hub.data.models.payment.InitPaymentCreationResponse
import my.beeline.hub.data.models.payment.PaymentStatus
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.payment.R
import my.beeline.hub.payment.databinding.FragmentPaymentStatusBinding
import my.beeline.hub.payment.web.PaymentWebActivity
import my.beeline.hub.utils.PaymentFromType
import navigation4.Router
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.paymentstatus.PaymentStatusObserverCoroutine
import app.paymentstatus.TopUpRatingDialogCheck
import app.phone.PaymentFormatter

class PaymentStatusFragment : Fragment() {
    /**
     * Serves both the status request and the coroutine scope for the rating-dialog check.
     */
    val viewModel: PaymentStatusViewModel by viewModel()
    // PaymentStatusActivity hands the arguments over under "args".
    val args by lazy { requireArguments().getParcelable<Args>("args")!! }
    val analytics: TopupResultAnalytics by inject()
    private val screenNavigator: ScreenNavigator by inject()
    /**
     * Assigned in onCreate from args, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var paymentCreation: InitPaymentCreationResponse
    private val preferences: Preferences by inject()
    val strings: Translator by inject()
    val userProvider: Router by inject()

    fun sendPaymentEvent(eventName: String) {
        // A missing amount is logged as 0.0, and the currency is always KZT.
        val amount = paymentCreation.amount?.toDouble() ?: 0.0
        val data = MetricsData(value = amount, currency = "KZT")
        // The payload holds the amount and currency set just above, so no entry is null.
        @Suppress("UNCHECKED_CAST")
        screenNavigator.logEvent(Event(eventName, data.paymentPayload as Map<String, Any>))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, which reads paymentCreation at once.
        paymentCreation = args.paymentResponse
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_payment_status, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null status means the creation response carried no result yet, so one is requested;
        // otherwise it is rendered without a request.
        if (paymentCreation.status == null)
            viewModel.getPaymentStatus(paymentCreation)
        else
            showStatus(paymentCreation.status!!)

        // Both coroutines use the view's lifecycle scope, so they are cancelled when the view is
        // destroyed and launched again each time onViewCreated runs.
        viewLifecycleOwner.lifecycleScope.launch {
            PaymentStatusObserver(viewLifecycleOwner, this@PaymentStatusFragment)()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            PaymentStatusObserverCoroutine(viewLifecycleOwner, this@PaymentStatusFragment)
        }

        with(binding) {
            // Home internet (FTTB) account numbers start with '0'
            val isFttb = paymentCreation.phone != null
                    && paymentCreation.phone.toString().isNotEmpty()
                    && paymentCreation.phone?.firstOrNull() == '0'

            tvPhoneLabel.text = strings.translate(
                if (isFttb) "fttb_header" else "phone_number_header"
            )
            tvPhone.text = if (isFttb) {
                paymentCreation.phone.toString().let {
                    // Only ten-character numbers are grouped 3-3-2-2, e.g. "0123456789" becomes
                    // "012 345 67 89"; any other length is shown unchanged.
                    if (it.length == 10) "${it.substring(0, 3)} ${it.substring(3, 6)} ${it.substring(6, 8)} ${it.substring(8, 10)}"
                    else it
                }
            } else PaymentFormatter.formatRussianPhone(PaymentFormatter.formatRussianPhone(paymentCreation.phone.toString()))

            tvAmountLabel.text = strings.translate("amount_header")
            tvCardLabel.text = strings.translate("card_header")
            // With no amount, tvAmount keeps whatever text the layout gives it.
            paymentCreation.amount?.let {
                tvAmount.text = getString(R.string.paid_status_account_amount_placeholder, it)
            }

            btnConfigureVelviren.apply {
                text = strings.translate("configure_velviren")
                // This is only the initial visibility; showStatus sets it again for success and
                // failure.
                visibility = if (isFttb) View.GONE else View.VISIBLE
                setOnClickListener { }
            }

            btnOk.text = strings.translate("ok")
            // The OK button always finishes the host activity.
            btnOk.setOnClickListener {
                requireActivity().apply {
                    when {
                        else -> finish()
                    }
                }
            }

            // Sent on every view creation, including recreation after a configuration change.
            analytics.send()
        }
    }

    /**
     * Hides the spinner and shows the result block. isIndeterminate is true for a success: it picks
     * the status background and the positive rating channel.
     */
    fun updateProgress(isIndeterminate: Boolean) {
        with(binding) {
            progressFrameLayout.visibility = View.GONE
            linearLayout.visibility = View.VISIBLE
            if (isIndeterminate) {
                ivStatus.setBackgroundResource(R.drawable.bg_rounded_value_revers)
            } else {
                ivStatus.setBackgroundResource(R.drawable.bg_rounded_accent)
            }

            val childFragmentManager = childFragmentManager
            // Launched in the view model's scope rather than the view's, so the rating check is
            // not cancelled when the view is destroyed; the child fragment manager is read before
            // launch.
            viewModel.viewModelScope.launch {
                TopUpRatingDialogCheck(
                    viewModel = viewModel,
                    positive = isIndeterminate,
                    fragmentManager = childFragmentManager,
                )()
            }
        }
    }

    fun showStatus(status: PaymentStatus): Unit = with(binding) {
        // Only the success and failure branches reveal the result block; the in-progress and
        // fallback branches leave the spinner showing.
        if (status.isSuccess()) {
            updateProgress(isIndeterminate = true)
            args.paymentFromType?.also {
                analytics.trackTopUpPaymentCompleted(
                    amount = paymentCreation.amount?.toDouble() ?: 0.0,
                    paymentFromType = it
                )
            }
            // A null or blank card number leaves the card label and number hidden.
            status.cardNum?.takeIf { it.isNotBlank() }?.let {
                tvCardNumber.text = it
                tvCardLabel.visibility = View.VISIBLE
                tvCardNumber.visibility = View.VISIBLE
            }
            // Flags the dashboard to reload after a successful payment.
            preferences.let { it.isNeedRefreshDashboard = true }
            // Velviren are offered only when a card number came back and the stored preference
            // is not FTTB.
            if (status.cardNum != null && !preferences.isFttb) {
                btnConfigureVelviren.visibility = View.VISIBLE
            } else btnConfigureVelviren.visibility = View.GONE

        } else if (status.isFailed()) {
            updateProgress(isIndeterminate = false)
            btnConfigureVelviren.visibility = View.GONE
            args.paymentFromType?.also {
                analytics.trackTopupPaymentError(
                    sum = paymentCreation.amount?.toDouble() ?: 0.0,
                    paymentFromType = it
                )
            }

            // A null description leaves both error texts as the layout sets them. With two or more
            // entries, the first two become title and body, and an empty entry is replaced by its
            // translated default, so ["", "Timeout"] gives the default title and "Timeout". With
            // fewer entries, the title is always the default and the body is the single entry, or
            // the default when it is empty or the list is empty.
            status.description?.let { description ->
                if (description.size > 1) {
                    with(binding) {
                        val errorText = description[0].ifEmpty {
                            strings.translate("handle_error_default")
                        }
                        val exceptionText = description[1].ifEmpty {
                            strings.translate("eof_exception_text_payment")
                        }

                        errorTitleTextView.text = errorText
                        errorDescriptionTextView.text = exceptionText
                    }
                } else {
                    binding.errorTitleTextView.text = strings.translate("handle_error_default")
                    binding.errorDescriptionTextView.text = description.firstOrNull()?.let { description ->
                        if (description.isNotEmpty()) description
                        else strings.translate("eof_exception_text_payment")
                    } ?: strings.translate("eof_exception_text_payment")
                }
            }
        } else if (status.isInProgress()) {
            // The same response and source type are passed on, and this activity finishes so that
            // Back does not return to the unfinished result.
            startActivity(
                PaymentWebActivity.createIntent(
                    context = requireContext(),
                    args = PaymentWebActivity.Args(
                        paymentResponse = paymentCreation,
                        paymentFromType = args.paymentFromType
                    ),
                )
            )
            activity?.finish()


        } else {
            // Any status that is not success, failure or in progress triggers another request with
            // the same creation response.
            viewModel.getPaymentStatus(paymentCreation)
        }
    }

    /**
     * Read from the "args" bundle entry, which must be present, otherwise the lazy args throws.
     */
    @Parcelize
    data class Args(
        val paymentResponse: InitPaymentCreationResponse,
        val paymentFromType: PaymentFromType?,
    ) : Parcelable

    /**
     * Binds to requireView, so updateProgress and showStatus may only run while the fragment has a
     * view.
     */
    val binding by viewBinding { fragment: Fragment ->
        FragmentPaymentStatusBinding.bind(fragment.requireView())
    }

    companion object
}
