/*
 * Shows a QR payment screen built from a fields response and hands the pay action to a view model.
 * Whoever creates the fragment sets fieldsArray and qrCode before its view is created. The amount
 * and account fields then fill in the merchant name, amount and icon, and the view model is
 * initialised and asked for the balance. LiveData observers turn view-model events into a payment
 * form, a move to the confirm screen, or toasts. A close result coming back from a child screen
 * finishes the host activity.
 */
package my.beeline.hub.ui.qr.pay

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import by.kirich1409.viewbindingdelegate.viewBinding
import kz.fenvario.qr_pay_sdk.models.payment.FieldsArray
import my.beeline.hub.R
import my.beeline.hub.data.models.beeline_pay.qr.QrPayModel
import my.beeline.hub.analytics.QRPayAnalytics
import my.beeline.hub.databinding.FragmentQrPayBinding
import my.beeline.hub.network.API
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.base.ExceptionHandler
import my.beeline.hub.ui.qr.confirm.QRConfirmFragment
import my.beeline.hub.utils.EditTextUtils
import my.beeline.hub.utils.ErrorType
import app.phone.showToast
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@Suppress("ObjectLiteralToLambda")
class QRPayFragment : BaseFragment() {

    companion object {
        const val GO_TO_CONFIRM_REQUEST_CODE = 1101
        const val GO_TO_STATUS_REQUEST_CODE = 1102
        /**
         * This is the only result code onActivityResult reacts to, and it ignores the request
         * code.
         */
        const val CLOSE_CURRENT_ACTIVITY_RESULT_CODE = 2001
    }

    private val api by inject<API>()
    private val exceptionHandler by inject<ExceptionHandler>()
    private val viewModel by viewModel<QRPayViewModel>()
    private val binding by viewBinding(FragmentQrPayBinding::bind)
    private val analytics by inject<QRPayAnalytics>()

    /**
     * A phone account is detected by comparing field.title exactly to this text, so any other
     * wording or letter case will not match.
     */
    private val phoneTitle = "Номер телефона"
    /**
     * This is read only when payQRInit fires, so it has to be set before the user taps pay.
     */
    var qrCode = ""
    private var amountText = ""
    private var amountValue = ""
    private var hasAmount = false
    /**
     * When this is null, the whole field setup is skipped and viewModel.init is never called, but
     * the observers and listeners are still attached.
     */
    var fieldsArray: FieldsArray? = null

    /**
     * The same result code is passed on to the host activity with an empty intent before it
     * finishes, so the close travels one more level up.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            CLOSE_CURRENT_ACTIVITY_RESULT_CODE -> {
                Intent().also {
                    activity?.setResult(resultCode, it)
                    activity?.finish()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_qr_pay, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // viewModel.api is assigned before init and loadBalance run, so both calls can use it.
        fieldsArray?.let { response ->
            viewModel.api = api
            var serviceName: String = response.serviceName
            var isPhone = false
            // Fields are read in order, and a later matching field overwrites an earlier one. For
            // example, an empty amount field that comes after a filled one sets hasAmount back to
            // false.
            for (field in response.fields) {
                if (field.name.equals("amount") && field.value != null) {
                    val text = field.value
                    if (text.isNotEmpty()) {
                        // tvAmount carries the currency-suffixed form ("150" becomes "150 ₸")
                        // while amountValue keeps the bare number for the edit field, which the
                        // pay click reads.
                        amountText = "%s ₸".format(text)
                        amountValue = text
                        hasAmount = true
                    } else {
                        hasAmount = false
                    }
                } else if (field.name.equals("account")) {
                    if (field.title.equals(phoneTitle)) {
                        if (field.value != null) {
                            // The masked phone number takes the place of the merchant name only
                            // for an account field with the phone title and a non-null value.
                            serviceName = EditTextUtils.getPhoneMasked(field.value)
                            isPhone = true
                        }
                    }
                }
            }

            binding.tvMerchantName.text = serviceName
            binding.etAmount.setText(amountValue)
            binding.tvAmount.text = amountText
            // etAmount is still set even when the amount frame is hidden, so payAmount reads an
            // empty string unless the user types something.
            binding.amountFrameLayout.isGone = !hasAmount

            // The phone icon wins over the amount icon, so a phone account with a preset amount
            // shows the phone icon.
            val image = if (isPhone) {
                R.drawable.ic_phone_android_black_32
            } else if (hasAmount) {
                R.drawable.ic_bus_31x26
            } else {
                R.drawable.ic_house_26
            }
            binding.ivMerchant.setImageResource(image)
            viewModel.init(serviceName, hasAmount, response)
            viewModel.loadBalance()
        }

        viewModel.payQRInit.observe(viewLifecycleOwner, { it.getContentIfNotHandled()?.let { viewModel.formFieldsForPayment(qrCode, payAmount()) } })
        viewModel.successPayQR.observe(viewLifecycleOwner, {
            showToast(requireContext(), "SUCCESS PAY QR")
        })
        viewModel.goToConfirmPage.observe(viewLifecycleOwner, { event -> event.getContentIfNotHandled()?.let { goToConfirmPage(it) } })
        // Code "1115107" gets a generic retry message, and every other code is shown in the
        // message. When the event was already handled, the lambda returns without showing
        // anything.
        viewModel.errorHadler.observe(viewLifecycleOwner, { event ->
            when (val errorCode = event.getContentIfNotHandled() ?: return@observe) {
                "1115107" -> {
                    showToast(requireContext(), "Ошибка в платежном сервисе, попробуйте другой раз")
                }
                else -> {
                    showToast(requireContext(), "Ошибка в платежном сервисе: $errorCode")
                }
            }
        })

        viewModel.onErrorWithType.observe(viewLifecycleOwner, {
            it.getContentIfNotHandled()?.let { errorType ->
                when (errorType) {
                    ErrorType.MIN_SUM -> {
                        // MIN_SUM formats min_amount_error with 10. Every other error type is
                        // passed to exceptionHandler.
                        showToast(
                            requireContext(),
                            String.format(getString(R.string.min_amount_error), 10)
                        )
                    }
                    else -> exceptionHandler.handleErrorType(requireContext(), errorType)
                }
            }
        })

        // Only Balance values are shown, and any other QrPay value is ignored.
        viewModel.balanceData.observe(viewLifecycleOwner, {
            (it as? QRPayViewModel.QrPay.Balance)?.let { b -> showToast(requireContext(), b.balance) }
        })

        // The watchers are attached after the setText calls above, so the preset values do not
        // relabel the button. The label changes only on later edits. This one appends the currency
        // sign to the bare number, so "150" becomes "<pay> 150₸".
        binding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.btnPay.text = String.format("%s %s₸", getString(R.string.pay) ,s)
            }

        })

        // tvAmount already holds the currency sign, so "150 ₸" becomes "<pay> 150 ₸" with nothing
        // added.
        binding.tvAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.btnPay.text = String.format("%s %s", getString(R.string.pay) ,s)
            }

        })

        analytics.reportCurrentScreen()

        binding.btnPay.setOnClickListener {
            // The amount is read back from etAmount, which holds the bare number, preset or typed
            // by the user. If it is left empty, the view model rejects the empty amount.
            viewModel.onQRPayClick(payAmount())
        }
    }

    /**
     * Returns the raw text with no trimming or parsing.
     */
    private fun payAmount() = binding.etAmount.text.toString()

    /**
     * The confirm fragment replaces this one in the container whose id this fragment carries.
     * Because the transaction is added to the back stack, Back returns to the pay screen.
     */
    private fun goToConfirmPage(model: QrPayModel) {
        val confirm = QRConfirmFragment().also { it.qrPayModel = model }
        parentFragmentManager.beginTransaction().replace(id, confirm).addToBackStack(null).commit()
    }

}
