/*
 * Shows a top-up form where the user enters a phone number or account and an amount, lists payment
 * sources, and hands the pay request to an activity-scoped view model. Arguments arrive as a
 * parcelable Args read lazily in onCreate and copied into mutable fields. onViewCreated then fills
 * labels from config, wires the input formatters, prefills both fields and starts four collectors
 * tied to the view lifecycle. The companion's normalizePhone cleans the phone field before paying,
 * and setLoading mirrors the loading state into the button, the progress bar and the view model.
 */
package my.beeline.hub.payment

import analytics.AnalyticsEventId
import analytics.EventTracker
import my.beeline.hub.analytics.PaymentAnalytics
import payment.PaymentConfig
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import my.beeline.hub.data.repository.beeline_pay.BalanceRepository
import by.kirich1409.viewbindingdelegate.viewBinding
import app.analytics3.AnalyticsEvent
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.payment.databinding.FragmentPaymentBinding
import my.beeline.hub.utils.PaymentFromType
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import payment.AmountInputWatcher
import payment.PaymentSourcesAdapter
import my.beeline.hub.payment.PaymentViewModel
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.watchers.MaskFormatWatcher
import session.SessionManager
import utils.ActivityHelper
import utils.AmountFormatWatcher
import utils.MaskChangeListener
import utils.PhoneFormatter

class PaymentFragment : Fragment() {

    /**
     * Passed under the key "PAYMENT_ARGS"; a null paymentFromType means no opening analytics event
     * is sent.
     */
    @Parcelize
    data class Args(
        val topUpAmount: Int,
        val account: String?,
        val isFromDiagnostic: Boolean,
        val paymentFromType: PaymentFromType?,
    ) : Parcelable

    /**
     * API 33+ uses the typed getParcelable, older versions cast the untyped result with as?, so a
     * wrong type becomes null. A missing bundle or wrong type throws IllegalArgumentException on
     * first access, which happens in onCreate.
     */
    private val args: Args by lazy {
        val parcelable = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("PAYMENT_ARGS", Args::class.java)
            } else {
                it.getParcelable<Parcelable>("PAYMENT_ARGS") as? Args
            }
        }
        requireNotNull(parcelable) { "Args must not be null" }
    }

    /**
     * Holds the label, the cards and the add-card action, hence Any?; the adapter keeps this same
     * list instance, so it is only ever cleared and refilled.
     */
    private val items = ArrayList<Any?>()

    /**
     * Scoped to the activity, so its state outlives this fragment's view.
     */
    private val viewModel: PaymentViewModel by activityViewModel()

    private val analytics: PaymentAnalytics by inject()
    private val paymentConfig: PaymentConfig by inject()

    private val preferences: Preferences by inject()
    private val sessionManager: SessionManager by inject()
    private val eventTracker: EventTracker by inject()
    private val balanceRepository: BalanceRepository by inject()

    /**
     * The delegate binds the view that onCreateView inflates, so binding is usable only while the
     * view exists.
     */
    private val binding by viewBinding(FragmentPaymentBinding::bind)

    private var account: String? = null
    private var topUpAmount = 0
    private var isFromDiagnostic = false

    /**
     * Strips the spaces added by formatting, e.g. "1 500" gives "1500".
     */
    private val amountDigits: String
        get() = binding.etAmount.text.toString().replace(" ", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        account = args.account
        topUpAmount = args.topUpAmount
        isFromDiagnostic = args.isFromDiagnostic
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_payment, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Reloads cards on every resume, such as after returning from another screen; the first
        // show calls it here and in onViewCreated.
        viewModel.updateLoyalityCards()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.updateLoyalityCards()

        binding.run {
            layoutPhone.hint = balanceRepository.getTextFromConfigOrResources("phone_number_or_login")
            // The configured text is a format string; "100" fills its placeholder.
            layoutAmount.hint = String.format(
                balanceRepository.getTextFromConfigOrResources("min_amount"),
                "100"
            )
            buttonFill.text = balanceRepository.getTextFromConfigOrResources("fill")
        }

        args.paymentFromType?.let {
            val eventName = when (it) {
                PaymentFromType.NOTIFICATION -> "fix_payment_red_notiff_opened"
                PaymentFromType.DASHBOARD -> "fix_payment_plus_button_card_opened"
                PaymentFromType.PRICE_PLAN -> "fix_payment_mytariff_opened"
            }
            analytics.logEvent(
                eventName,
                mapOf("account" to analytics.account, "subaccount" to analytics.subAccount)
            )
        }

        // Runs 50 ms later, after the rest of onViewCreated has set the phone text; the returned
        // string is not used.
        binding.etAmount.postDelayed({
            normalizePhone(binding)
        }, 50)

        binding.buttonFill.setOnClickListener {
            // Both values are read from the fields at click time.
            viewModel.pay(normalizePhone(binding), amountDigits)
        }

        with(binding) {
            etPhone.apply {
                val formattedMask = MaskImpl.a(ActivityHelper.PHONE_MASK)
                val mask = MaskImpl.a(ActivityHelper.INPUT_MASK)
                val listener = MaskFormatWatcher(mask).also { it.a(this) }
                listener.c(mask)
                // switches between the input mask and the formatted phone mask while typing
                listener.i = MaskChangeListener(mask, listener, formattedMask)
            }

            etAmount.apply {
                addTextChangedListener(AmountFormatWatcher(this@apply))

                setOnFocusChangeListener(ActivityHelper.AMOUNT_FOCUS_LISTENER)
                // Receives the whole binding, so it can affect views other than the amount field.
                addTextChangedListener(AmountInputWatcher(binding))
                requestFocus()
            }
        }

        // An account from the arguments takes priority over the stored subAccount.
        val savedPhone = account ?: preferences.subAccount
        val isSet = savedPhone?.isNotEmpty() == true

        // A value starting with '0' is set as is; otherwise "7" is prepended, e.g. "7012345678"
        // becomes "77012345678" and an empty value becomes "7".
        if (isSet && savedPhone?.firstOrNull() == '0') {
            binding.etPhone.setText(savedPhone)
        } else {
            binding.etPhone.setText("7${savedPhone}")
        }

        // Zero or a negative amount leaves the field empty so its hint shows.
        if (topUpAmount > 0)
            binding.etAmount.setText(topUpAmount.toString())

        binding.rvItems.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = PaymentSourcesAdapter(requireContext(), items, viewModel.onAction)
        }

        // These collectors are cancelled when the view is destroyed, but keep running while the
        // fragment is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.hasLoadingFlow.collect { isLoading ->
                setLoading(isLoading)
            }
        }

        // Rebuilds the list as label, then cards when the list is non-null, then the add-card
        // action; the notify is posted so it runs outside the current frame's work.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.cardsFlow.collect { list ->
                items.clear()
                items += viewModel.getActionCartLabel()
                list?.let { cards -> items += cards }
                items += viewModel.getAddCardsAction()
                binding.rvItems.post {
                    binding.rvItems.adapter?.notifyDataSetChanged()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.sourceSelected.collect { source ->
                viewModel.selectPayMethod(source)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Null values are skipped, so no toast appears.
            viewModel.errorMsgFlow.collect { errorMsg ->
                if (errorMsg != null) {
                    Toast.makeText(requireContext(), errorMsg.message, Toast.LENGTH_SHORT).show()
                }
            }
        }

        // These three events fire on every view creation, including after returning from the back
        // stack.
        analytics.openCard()
        eventTracker.track(AnalyticsEvent(AnalyticsEventId.clickButtonWithLabels.id))
        eventTracker.track(AnalyticsEvent(AnalyticsEventId.openTopup.id))
    }

    companion object {
        /**
         * Returns the cleaned phone, else the cleaned account, else the raw text; a null from
         * either cleaner becomes an empty string.
         */
        fun normalizePhone(binding: FragmentPaymentBinding): String {
            with(binding.etPhone.text.toString()) {
                return when {
                    PhoneFormatter.isPhone(this) -> PhoneFormatter.cleanPhone(this) ?: ""
                    PhoneFormatter.isAccount(this) -> PhoneFormatter.cleanAccount(this) ?: ""
                    else -> this
                }
            }

        }

        /**
         * Declared as an extension inside the companion so it can reach the private binding and
         * viewModel; disabling the button while loading blocks a second pay tap.
         */
        fun PaymentFragment.setLoading(isLoading: Boolean) {
            binding.buttonFill.isEnabled = !isLoading
            binding.progress.visibility = if (isLoading) View.VISIBLE else View.GONE
            viewModel.setLoading(isLoading)
        }

    }
}
