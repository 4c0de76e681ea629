/*
 * Collects up to five phone numbers through masked input fields and sends the valid ones to
 * VerificationViewModel once at least three are present. Text watchers keep a fixed array indexed
 * by field up to date as the user types, and the confirm button reads that array. Results come
 * back as events through the view model's LiveData. A success is passed to the registered
 * Listener, while a failure shows the attempts left and disables the button when none remain. The
 * binding must be set in onViewCreated before the observer, inputs and button use it.
 */
package my.beeline.selfservice.ui.verification

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.phone.isValidFormattedPhone
import app.phone.observeLifecycle
import app.phone.PaymentFormatter.setupPhoneMask
import app.phone.toPhoneDigits
import my.beeline.selfservice.R
import my.beeline.selfservice.databinding.FragmentNumbersVerificationFormBinding
import my.beeline.selfservice.entity.verification.CheckNumbersEvent
import my.beeline.selfservice.entity.verification.VerificationEvent
import my.beeline.selfservice.entity.verification.VerificationResponse
import my.beeline.selfservice.ui.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class NumbersVerificationFragment : BaseFragment() {

    private var listener: Listener? = null

    private val viewModel by viewModel<VerificationViewModel>()

    /**
     * One slot per input field, index 0 to 4. A slot holds a number only while its field holds a
     * valid formatted phone, and is null otherwise.
     */
    private val phoneList: Array<String?> = Array(5) { null }

    private var binding: FragmentNumbersVerificationFormBinding by observeLifecycle()

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    internal fun onConfirmClick(view: View?) {
        // filterNotNull keeps field order and skips empty slots. For example, valid entries in
        // fields 1, 2 and 4 give a list of three and the check proceeds, while two valid entries
        // show the error instead.
        val numbers = phoneList.filterNotNull()
        if (numbers.size >= 3) {
            showProgress(true)
            viewModel.checkNumbers(numbers)
        } else {
            showError(getString(R.string.verification_card_error))
        }
    }

    /**
     * Each watcher writes only to its own slot, so the fields can be filled in any order.
     */
    private fun createPhoneWatcher(view: EditText?, position: Int) {
        view?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                if (editable.toString().isValidFormattedPhone()) {
                    // stored with the country code in front
                    phoneList[position] = "7" + editable.toString().toPhoneDigits()
                } else {
                    // Clearing the slot when the text stops being valid keeps a number that was
                    // valid earlier from being sent after the user edits it.
                    phoneList[position] = null
                }
            }
        })
    }

    private fun initButtons() {
        binding.checkNumbersBtn.setOnClickListener(this::onConfirmClick)
    }

    private fun initInputs() {
        with(binding) {
            inputNumber1.hint = "${getString(R.string.signup_form_phone_hint)} 1"
            inputNumber2.hint = "${getString(R.string.signup_form_phone_hint)} 2"
            inputNumber3.hint = "${getString(R.string.signup_form_phone_hint)} 3"
            inputNumber4.hint = "${getString(R.string.signup_form_phone_hint)} 4"
            inputNumber5.hint = "${getString(R.string.signup_form_phone_hint)} 5"

            createPhoneWatcher(inputNumber1.editText, 0)
            createPhoneWatcher(inputNumber2.editText, 1)
            createPhoneWatcher(inputNumber3.editText, 2)
            createPhoneWatcher(inputNumber4.editText, 3)
            createPhoneWatcher(inputNumber5.editText, 4)

            setupPhoneMask(phone1)
            setupPhoneMask(phone2)
            setupPhoneMask(phone3)
            setupPhoneMask(phone4)
            setupPhoneMask(phone5)
        }
    }

    private fun manageResult(result: VerificationResponse) {
        showProgress(false)
        if (result.success) {
            listener?.onSuccess()
        } else {
            binding.attemptHint.visibility = View.VISIBLE
            // The attempts-left string is a format pattern filled with the count, so attemptsLeft
            // 2 puts "2" into it.
            binding.attemptHintText.text = getString(R.string.verification_error_attempts_left).format(result.attemptsLeft.toString())
            showError(result.message)
            // At zero attempts the button is disabled and the hint text is replaced, so no further
            // check can start from this screen.
            if (result.attemptsLeft == 0) {
                binding.checkNumbersBtn.isEnabled = false
                binding.attemptHintText.text = getString(R.string.verification_error_attempts_is_over)
            }
        }
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner ties event delivery to the view's lifecycle, so events
        // stop once the view is destroyed.
        viewModel.eventLiveData.observe(viewLifecycleOwner, this::onVerificationEvent)
        viewModel.init()
    }

    private fun showProgress(show: Boolean) {
        // While a request runs, the button is INVISIBLE rather than GONE. This keeps its layout
        // space and blocks further taps until a result or error calls showProgress(false).
        binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
        binding.checkNumbersBtn.visibility = if (show) View.INVISIBLE else View.VISIBLE
    }

    companion object {
        fun create(): NumbersVerificationFragment = NumbersVerificationFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_numbers_verification_form, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentNumbersVerificationFormBinding.bind(view)
        observeViewModel()
        initInputs()
        initButtons()
        // The hint shows "3" until a failed result overwrites it with the response's attemptsLeft.
        binding.attemptHintText.text = getString(R.string.verification_error_attempts_left).format("3")
    }

    fun onVerificationEvent(event: VerificationEvent) {
        // Only CheckNumbersEvent results and errors are handled here, and every other
        // VerificationEvent is ignored.
        when (event) {
            is CheckNumbersEvent.Result -> manageResult(event.response)
            is CheckNumbersEvent.Error  -> {
                showError(event.message)
                showProgress(false)
            }
            else -> Unit
        }
    }

    interface Listener {

        fun onSuccess()

    }

}
