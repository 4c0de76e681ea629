/*
 * Runs the one-time code screen for the number-porting flow. The view model's entered code and the
 * code found in an incoming SMS feed a four-cell pin view. Loading, error, empty and
 * message-screen results decide whether the screen shows progress, shakes with an error or moves
 * on. Views are built in onCreateView, then wired in onViewCreated and given a toolbar on each
 * resume, so binding must be set before the later callbacks use it.
 */
package my.beeline.selfservice.ui.mnp.otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.phone.observeLifecycle
import my.beeline.hub.feature.partners.impl.webview.findNavController
import my.beeline.selfservice.R
import my.beeline.selfservice.databinding.FragmentOtpBinding
import my.beeline.selfservice.entity.Status
import my.beeline.selfservice.entity.otp.OTPEvent
import my.beeline.selfservice.ui.BaseFragment
import my.beeline.hub.sms.SmsCodeRetrieverService
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import androidx.navigation.ui.setupWithNavController

class MNPOtpFragment : BaseFragment() {
    private val smsCodeRetrieverService: SmsCodeRetrieverService by inject()
    internal var binding by observeLifecycle<FragmentOtpBinding>()

    /**
     * The view model is built with one null parameter, passed through Koin's parametersOf.
     */
    private val viewModel by viewModel<MNPOtpViewModel> { parametersOf(null) }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_otp,
                container,
                false
        )
        binding.viewModel = viewModel
        // Tying the binding to the view's lifecycle lets LiveData bound in the layout update only
        // while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val toolbar = binding.toolbarLayout.simpleToolbar
        // Runs on every resume, so the toolbar is linked to the navigation controller again each
        // time the screen comes back to the front.
        toolbar.setupWithNavController(findNavController())
        showToolbarBackIcon(toolbar)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The pin view shows four cells; clicking it sends focus and the keyboard to the etPins
        // field.
        binding.pinCode.setCount(4)
        binding.pinCode.setOnClickListener {
            binding.etPins.requestFocus()
            showKeyboard()
        }
        binding.etPins.requestFocus()

        initSmsRetriever()
        observeViewModel()
    }

    // Fills the input with a code picked up from an incoming SMS, if one is found
    private fun initSmsRetriever() {
        lifecycleScope.launch {
            // The coroutine is tied to the fragment's lifecycleScope, so it stops when the
            // fragment is destroyed; a result other than Success leaves the field unchanged.
            val result = smsCodeRetrieverService.retrieveSmsCode()
            if (result is SmsCodeRetrieverService.Result.Success) {
                binding.etPins.setText(result.code)
            }
        }
    }

    private fun observeViewModel() {
        viewModel.otpEventLiveData.observe(viewLifecycleOwner) {
            if (it is OTPEvent.Error) {
                showError(it.message)
            }
        }
        // Mirrors the code held by the view model into the pin cells, so the cells follow the
        // etPins field only through the view model.
        viewModel.enteredOtp().observe(viewLifecycleOwner) {
            binding.pinCode.setText(it)
        }
        viewModel.nonBeelineOTPVerifyResult.observe(viewLifecycleOwner) {
            // A null result gives a null status: progress is hidden and no branch runs.
            val status = it?.status
            showProgress(it?.status == Status.LOADING)

            when (status) {
                Status.ERROR -> showError(getExceptionMessage(it.error))
                // Popping before navigating removes this screen from the back stack, so Back from
                // the info screen does not come back here.
                Status.EMPTY -> {
                    hideKeyboard()
                    findNavController().popBackStack()
                    findNavController().navigate(R.id.mnp_info, Bundle().apply {
                        putBoolean("MNP", true)
                    })
                }
                Status.MESSAGE_SCREEN -> {
                    showToast(getString(R.string.access_denied))
                    findNavController().popBackStack()
                    findNavController().navigate(
                        R.id.message_screen, Bundle().apply {
                            putParcelable("screenContent", it.messageScreen)
                        })
                }
                else -> {
                }
            }
        }

        viewModel.resendNonBeelineOTPResult.observe(viewLifecycleOwner) {
            observeResendResult(this, it)
        }
    }

    internal fun showError(errorMessage: String) {
        // Shakes the pin cells and shows the message; the message stays until the next loading
        // state hides it.
        val setInAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.gentle_shake)
        binding.pinCode.startAnimation(setInAnimation)
        binding.errorText.visibility = View.VISIBLE
        binding.errorText.text = errorMessage
    }


    private fun showProgress(inProgress: Boolean) {
        when (inProgress) {
            true -> {
                binding.progressBar.visibility = View.VISIBLE
                // Starting a load clears any error left from the last attempt.
                binding.errorText.visibility = View.GONE
            }
            false -> binding.progressBar.visibility = View.GONE
        }
    }

    companion object {
        /** The resend observer: shows the progress while loading and the error message on failure. */
        fun observeResendResult(fragment: MNPOtpFragment, result: my.beeline.selfservice.entity.Result<*>?) {
            val status = result?.status
            fragment.showProgress(result?.status == Status.LOADING)

            // Only ERROR is handled; a successful resend changes nothing beyond hiding the
            // progress bar.
            when (status) {
                Status.ERROR -> fragment.showError(fragment.getExceptionMessage(result?.error))
                else -> {
                }
            }
        }
    }
}
