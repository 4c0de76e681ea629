/*
 * Shows the SMS code entry screen. It binds OTPViewModel to the layout, starts the SMS Retriever,
 * and shows the formatted number the code was sent to. The view model's code LiveData fills a
 * four-cell pin view, and its events LiveData drives progress, errors and the outcome. A
 * successful result hides the keyboard, returns RESULT_OK and finishes the activity. Errors shake
 * the pin view and show a message, which is hidden again whenever progress is shown.
 */
package my.beeline.selfservice.ui.changesim.otp

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import my.beeline.selfservice.databinding.ActivityOtpBinding
import app.common.hub.smsretriever.SmsRetrieverFailureListener
import app.common.hub.smsretriever.SmsRetrieverSuccessListener
import my.beeline.hub.ui.common.base.BaseActivity
import app.common.hub.utils.PhoneUtils
import app.common.hub.utils.ShowKeyboardRunnable
import app.common.selfservice.features.changesim.otp.OTPViewModel
import app.common.selfservice.features.changesim.otp.SmsRetrieverStartedCallback
import app.common.selfservice.startup.StartupHook
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.TaskExecutors
import kz.brivarix.odp.selfservice.R
import my.beeline.hub.sms.SmsBroadcastReceiver
import my.beeline.hub.ui.common.views.PinGroupView
import my.beeline.selfservice.entity.otp.OTPEvent
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OTPActivity : BaseActivity() {
    private val smsReceiver by lazy { SmsBroadcastReceiver() }
    /**
     * The launching intent's extras are passed to the view model factory as its parameters, so the
     * view model sees whatever arguments the caller supplied.
     */
    private val viewModel: OTPViewModel by viewModel { parametersOf(intent.extras) }

    /**
     * Hides the keyboard after the default back handling; if no view has focus, hideKeyboard does
     * nothing.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        hideKeyboard()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        StartupHook.run()
        super.onCreate(savedInstanceState)
        StartupHook.run()
        // Casts the generic binding to ActivityOtpBinding to attach the view model. Setting
        // lifecycleOwner lets LiveData expressions in the layout follow this activity's lifecycle.
        DataBindingUtil.setContentView<ViewDataBinding>(
            this,
            R.layout.activity_otp
        ).apply {
            (this as ActivityOtpBinding).setViewModel(viewModel)
            lifecycleOwner = this@OTPActivity
        }
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        supportActionBar?.p(getString(R.string.sms_code))
        supportActionBar?.n(true)

        // Starts the SMS retriever so the incoming code can be picked up automatically
        val successListener = SmsRetrieverStartedCallback(this)
        val task = SmsRetriever.getClient(this).startSmsRetriever()
        // Both listeners run on the main thread, and the outcome of starting the retriever reaches
        // only them, not this method.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, SmsRetrieverSuccessListener(successListener))
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, SmsRetrieverFailureListener)

        // Uses the alternate number when the view model's useAlternate flag is set, otherwise the
        // primary number, before formatting it into the message.
        findViewById<TextView>(R.id.otp_text).text = String.format(
            getString(R.string.otp_sended_message),
            PhoneUtils.formatPhone(
                if (viewModel.useAlternate) viewModel.alternateInfo.getPhoneNumber()
                else viewModel.primaryInfo.getPhoneNumber()
            )
        )

        // Focus goes to the etPins field, and tapping the pin view asks for the keyboard again.
        findViewById<PinGroupView>(R.id.pinCode)
            .setCount(4)
        findViewById<PinGroupView>(R.id.pinCode).setOnClickListener { showKeyboard() }
        findViewById<EditText>(R.id.etPins).requestFocus()
        showKeyboard()

        viewModel.events.observe(
            this,
            Observer<OTPEvent> {
                when (it) {
                    is OTPEvent.Progress -> setProgressVisible(it.inProgress)
                    is OTPEvent.Error -> showError(it.message)
                    is OTPEvent.Result -> {
                        setProgressVisible(false)
                        // A null response, or one whose success is false or null, counts as a
                        // failure and shows the response message, which may itself be null.
                        if (it.response?.success == true) {
                            hideKeyboard()
                            setResult(RESULT_OK)
                            finish()
                        } else {
                            showError(it.response?.message)
                        }
                    }
                }
            }
        )

        // Each new code value replaces the whole pin view text.
        viewModel.code.observe(
            this,
            Observer<String> {
                findViewById<PinGroupView>(R.id.pinCode).setText(it)
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any exception from unregistering, such as the receiver not being registered, is
        // swallowed so destruction still completes.
        try {
            unregisterReceiver(smsReceiver)
        } catch (ex: Exception) {
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> {
                // Home calls the superclass back handling directly, bypassing this class's
                // onBackPressed, then hides the keyboard itself; the return value still comes from
                // the superclass handler.
                super.onBackPressed()
                hideKeyboard()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun hideKeyboard() {
        currentFocus?.let {
            val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputManager?.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    private fun showKeyboard() {
        val pinsInput = findViewById<EditText>(R.id.etPins)
        val context = pinsInput.context
        // The no-argument Handler posts to the current thread's Looper, so each call queues a
        // separate keyboard request 300 ms later.
        Handler().postDelayed(ShowKeyboardRunnable(context, pinsInput), 300)
    }

    private fun showError(message: String?) {
        // A null message leaves the error text empty, because TextView shows null as an empty
        // string.
        val animation = AnimationUtils.loadAnimation(this, R.anim.shake)
        findViewById<PinGroupView>(R.id.pinCode)
            .startAnimation(animation)

        findViewById<TextView>(R.id.error_text)?.apply {
            visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.error_text)?.apply {
            text = message
        }
    }

    private fun setProgressVisible(isVisible: Boolean) {
        findViewById<ProgressBar>(R.id.progressBar)?.apply {
            // Showing progress also hides the error text, so a new attempt clears the old error;
            // hiding progress leaves the error as it is.
            visibility = if (isVisible) {
                this@OTPActivity.findViewById<TextView>(R.id.error_text)?.apply {
                    visibility = View.GONE
                }
                View.VISIBLE
            } else View.GONE
        }
    }
}
