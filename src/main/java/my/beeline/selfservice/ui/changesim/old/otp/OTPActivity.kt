/*
 * Runs a verification screen where the user enters a one-time code shown in a four-cell pin view,
 * opened for a result through startOtpActivityForResult with the action and auth-zone flag as
 * intent extras. Requesting and checking the code happen in OTPViewModel; the activity observes
 * its otpEventLiveData for progress, result and error events and copies enteredOtp into the pin
 * view. A coroutine waits for an SMS code and fills the input when one arrives. A successful
 * response closes the screen with RESULT_OK, while a failure shakes the pin view, shows the
 * message and clears the input.
 */
package my.beeline.selfservice.ui.changesim.old.otp

import my.beeline.selfservice.analytics.IdentificationAnalytics
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseActivity2
import my.beeline.selfservice.databinding.ActivityOtpBinding
import app.di35.ViewModelModules
import org.koin.core.parameter.parametersOf
import my.beeline.selfservice.R
import my.beeline.selfservice.entity.otp.OTPEvent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.phone.pretty
import kotlinx.coroutines.launch
import my.beeline.hub.sms.SmsCodeRetrieverService

class OTPActivity : BaseActivity2() {
    private lateinit var otpBinding: ActivityOtpBinding
    /**
     * The view model gets the intent extras, the action type and isAuthZone, as its parameter.
     */
    private val viewModel: OTPViewModel by viewModel {  parametersOf(intent.extras) }
    private val smsCodeRetrieverService: SmsCodeRetrieverService by inject()
    internal val analytics : IdentificationAnalytics by inject()

    companion object {
        // Request code passed to startActivityForResult, so the caller can tell this screen's
        // result apart from others.
        const val VERIFY_CODE = 100

        const val EXTRA_TYPE = "Type"
        const val IS_AUTH_ZONE = "isAuthZone"

        fun startOtpActivityForResult(action: String, activity: AppCompatActivity, isAuthZone: Boolean = false) {
            val intent = Intent(activity, OTPActivity::class.java)

            with(intent) {
                putExtra(EXTRA_TYPE, action)
                putExtra(IS_AUTH_ZONE, isAuthZone)
            }

            activity.startActivityForResult(intent, VERIFY_CODE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The viewModel delegate resolves lazily, so this runs before the view model is first read
        // on the binding line below.
        ViewModelModules.init()
        otpBinding = DataBindingUtil.setContentView(this, R.layout.activity_otp)
        otpBinding.viewModel = viewModel
        otpBinding.lifecycleOwner = this

        initToolbar()
        initSmsRetriever()

        otpBinding.otpText.text = getString(R.string.verify_sms_sent_to).format(viewModel.getPhoneNumber().pretty())
        otpBinding.pinCode.setCount(4)
        otpBinding.pinCode.setOnClickListener { showKeyboard() }

        otpBinding.resend.setOnClickListener {
            analytics.reportEvent("verify_otp_not_recieved", emptyMap())
            viewModel.requestOtp()
        }

        // etPins is the view that takes typed input; showKeyboard also targets it.
        otpBinding.etPins.requestFocus()
        showKeyboard()

        viewModel.otpEventLiveData.observe(this, Observer {
            when (it) {
                is OTPEvent.Progress -> showProgress(it.inProgress)

                is OTPEvent.Result -> {
                    showProgress(false)
                    // A null response fails this check and goes to showError with a null message.
                    if (it.response?.success == true) {
                        analytics.reportEvent("verify_otp_success", emptyMap())
                        finishWithSuccess()
                    } else {
                        analytics.reportEvent("verify_otp_fail", emptyMap())
                        showError(it.response?.message)
                    }
                }

                is OTPEvent.Error -> showError(it.message)
            }
        }
        )

        // Each emitted entry is redrawn in pinCode, so the four cells follow the view model's
        // state.
        viewModel.enteredOtp().observe(this, Observer {
            otpBinding.pinCode.setText(it)
        })
    }

    private fun initToolbar() {
        setSupportActionBar(otpBinding.toolbar)
        supportActionBar?.title = getString(R.string.verification)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun initSmsRetriever() {
        // The coroutine is tied to lifecycleScope and is cancelled with the activity; any
        // non-Success result leaves the input for manual entry.
        lifecycleScope.launch {
            val resolvedCode = smsCodeRetrieverService.retrieveSmsCode()
            if (resolvedCode is SmsCodeRetrieverService.Result.Success) {
                otpBinding.etPins.setText(resolvedCode.code)
            }
        }
    }

    internal fun finishWithSuccess() {
        hideKeyboard()
        // RESULT_OK is set only here; leaving by back keeps the activity's default
        // RESULT_CANCELED.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves like back, then still falls through to super for its
        // return value.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        hideKeyboard()
    }

    internal fun showKeyboard() {
        val pins: View = otpBinding.etPins
        val context = pins.context
        // Shows the soft keyboard after a 300 ms delay instead of at once; Handler() binds to the
        // calling thread's looper.
        Handler().postDelayed({
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(pins, InputMethodManager.SHOW_IMPLICIT)
        }, 300)
    }

    internal fun showError(errorMessage: String?) {
        val shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake)
        otpBinding.pinCode.startAnimation(shakeAnimation)
        otpBinding.errorText.visibility = View.VISIBLE
        otpBinding.errorText.text = errorMessage
        // Clearing etPins lets the user type the code again from empty.
        otpBinding.etPins.setText("")
    }

    internal fun showProgress(inProgress: Boolean) {
        if (inProgress) {
            // Starting a request hides the previous error; stopping leaves any error text to be
            // set by the caller.
            otpBinding.errorText.visibility = View.GONE
        }
        otpBinding.progressBar.visibility = if (inProgress) View.VISIBLE else View.GONE
    }

    private fun hideKeyboard() {
        val view = currentFocus
        if (view != null) {
            // If the service is not an InputMethodManager, imm is null and nothing is hidden.
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
