/*
 * Shows a QR payment screen built from the fields handed in through paymentFields, and wires that
 * screen to a view model. In onViewCreated the fields fill the phone, amount and image views and
 * seed the view model. LiveData observers then react to results by finishing the host activity,
 * launching another activity, showing toasts or enabling the pay button. Typing in the amount
 * field relabels the button and reports the text to the view model.
 */
package app.callbacks5

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import app.lifecycle3.ErrorReporter
import app.network4.TelcoApiService
import app.phone.PaymentFormatter
import app.screens3.MfsFillQrScreen
import my.beeline.hub.utils.showToast
import by.kirich1409.viewbindingdelegate.viewBinding
import kz.fenvario.qr_pay_sdk.models.payment.FieldsArray
import my.beeline.hub.R
import my.beeline.hub.databinding.FragmentQrPayBinding
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

class QrPayFragment : Fragment() {

    /**
     * Must be assigned before onViewCreated runs. When it is null, the views stay unfilled and the
     * view model is neither initialised nor asked for the balance, though the observers and
     * listeners are still attached.
     */
    var paymentFields: FieldsArray? = null

    internal val viewModel by viewModel<PaymentViewModel2>()

    private val api by lazy { get<TelcoApiService>() }
    private val paymentUseCase by lazy { get<MfsFillQrScreen>() }
    internal val profileRepository by lazy { get<ErrorReporter>() }

    private var accountNumber = ""
    private var amountText = ""
    private var amountValue = ""
    /**
     * True only when an amount field carries a non-empty value. It drives panel visibility, the
     * image choice and the flags passed to the view model.
     */
    private var amountSet = false

    private val phoneTitle = "Номер телефона"

    internal val binding by viewBinding(FragmentQrPayBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_qr_pay, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        paymentFields?.let { fields ->
            viewModel.api = api

            var inputText = fields.serviceName
            // Set when the account field holds a phone number
            var isAccount = false
            // Fields are checked in order, so a later amount field overwrites an earlier one, and
            // an empty value turns amountSet back to false.
            fields.fields.forEach {
                if (it.name.equals("amount") && it.value != null) {
                    if (it.value!!.isNotEmpty()) {
                        // For a value of 500 the label shows "500 ₸", while the raw "500" goes
                        // into the edit box.
                        amountText = String.format("%s ₸", it.value)
                        amountValue = it.value!!
                        amountSet = true
                    } else {
                        amountSet = false
                    }
                } else if (it.name.equals("account") && it.title.equals(phoneTitle) && it.value != null) {
                    inputText = PaymentFormatter.formatRussianPhone(it.value!!)
                    isAccount = true
                }
            }
            // inputText starts as the service name and is replaced by the formatted number when a
            // phone account field is found.
            binding.tvProfilePhone.setText(inputText!!)
            binding.editAmount.setText(amountValue)
            binding.txtAmount.text = amountText

            binding.panelAmount.isVisible = amountSet

            // A phone account takes priority. Otherwise a fixed amount picks the accepted image
            // and an open amount picks the plain QR one.
            val resid = if (isAccount) {
                R.drawable.avatar_icon
            } else {
                if (amountSet) R.drawable.qr_accepted else R.drawable.qr_pay
            }

            binding.ivImage.setImageResource(
                resid
            )

            viewModel.init(inputText, amountSet, fields.fields)
            viewModel.loadBalance()
        }
        viewModel.successResult.observe(viewLifecycleOwner, {
            it?.apply {
                // Any non-null success value, whatever its content, ends the host activity with
                // this result code.
                requireActivity().setResult(1001)
                requireActivity().finish()
            }
        })
        viewModel.qrResult.observe(viewLifecycleOwner, {
            it?.let { result ->
                if (result) {
                    // Only true triggers the use case; false and null are ignored.
                    paymentUseCase.invoke().getData()
                }
            }
        })
        viewModel.qrOutput.observe(viewLifecycleOwner, {
            // The emitted Intent is launched with request code 1, and its outcome comes back
            // through onActivityResult.
            it?.let { data2 ->
                startActivityForResult(data2, 1)
            }
        })
        viewModel.stringResult.observe(viewLifecycleOwner, {
            it?.apply {
                requireContext().showToast(it)
            }
        })
        viewModel.validationResult.observe(viewLifecycleOwner, {
            binding.btnPay.isEnabled = it
        })
        viewModel.stateEventsView.observe(viewLifecycleOwner, {
            // Each event is a function, run on the main thread as LiveData delivers observer
            // callbacks there.
            it.invoke()
        })

        // For input 500 this sets the label to the pay string followed by " 500₸". The second
        // listener below sends the same text, plus amountSet, to the view model.
        binding.editAmount.addTextChangedListener(AmountTextWatcher {
            with(binding) {
                btnPay.text = String.format(
                    "%s %s₸",
                    getString(R.string.pay_common_pay),
                    it.toString()
                )
            }
        })
        // This listens on the editable amount field and reports its text.
        binding.editAmount.doAfterTextChanged { editable ->
            viewModel.onAmountChanged(
                amountSet,
                binding.editAmount.text.toString()
            )
        }

        profileRepository.report()
        binding.btnPay.setOnClickListener { viewModel.onPayClick(amountSet, accountNumber) }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this result code is passed on, with an empty Intent, so any data from the launched
        // activity is dropped. Any other code leaves the screen open.
        if (resultCode == 2001) {
            val resultIntent = Intent()
            activity?.setResult(resultCode, resultIntent)
            activity?.finish()
        }
    }
}
