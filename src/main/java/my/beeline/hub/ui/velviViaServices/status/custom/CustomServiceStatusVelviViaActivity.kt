/*
 * Activity that shows a payment result and, on back, reports a success or error exit event and
 * then starts MainActivity in a fresh task. The form data given to the fragment in onCreate is
 * read again in onBackPressed to choose the event.
 */
package my.beeline.hub.ui.velviViaServices.status.custom

import app.screens3.PaymentsEvent
import app.screens3.ReceiptScreen
import android.content.Intent
import android.os.Bundle
import app.ui.base.BaseActivity2
import my.beeline.hub.R
import my.beeline.hub.data.models.velviVia.mfs.ServiceFormData
import my.beeline.hub.ui.main.MainActivity
import org.koin.android.ext.android.inject
import app.clicks.ServicePayFragment

class CustomServiceStatusVelviViaActivity: BaseActivity2() {

    private val fragment = ServicePayFragment()

    private val viewModel by inject<ReceiptScreen>()

    override fun onBackPressed() {
        super.onBackPressed()
        val paymentPostResponse = fragment.serviceFormData
        val viewModel = viewModel
        // Null form data is treated the same as a false status and reports an error exit.
        val success = paymentPostResponse?.status == true
        if(success) viewModel.trackEvent(PaymentsEvent.SUCCESS_EXIT.id,emptyMap())
        else viewModel.trackEvent(PaymentsEvent.ERROR_EXIT.id,emptyMap())
        // NEW_TASK together with CLEAR_TASK clears the existing task, so MainActivity starts as
        // the root of a new task instead of returning to earlier screens.
        val intent = Intent(this,MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = intent.getParcelableExtra<ServiceFormData>("INTENT_SIM2SIM_DATA")!!
        val title = if(data.status) R.string.status_transaction_success_template else R.string.status_transaction_error_template
        setTitle(title)
        // The Up arrow is hidden, so the back press is the way out of this screen.
        if(supportActionBar != null) supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        fragment.serviceFormData = data
        addFragment(fragment,savedInstanceState)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
