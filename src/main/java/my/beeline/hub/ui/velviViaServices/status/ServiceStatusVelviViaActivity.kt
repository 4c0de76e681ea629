/*
 * Activity that shows the outcome of a payment from the ServiceFormData in its Intent and, on
 * back, returns a result code and sends an exit analytics event. The fragment holds the form data.
 * Its status picks the code and the event, and its isSim2Sim flag picks which injected analytics
 * object receives the event.
 */
package my.beeline.hub.ui.velviViaServices.status

import app.screens3.CustomEventAnalytics
import app.screens3.PaymentsEvent
import my.beeline.hub.analytics.ServiceStatusDorteDorAnalytics as ReceiptScreen
import app.screens3.Sim2SimEvent
import android.content.Intent
import android.os.Bundle
import app.ui.base.BaseActivity2
import my.beeline.hub.R
import my.beeline.hub.data.models.velviVia.mfs.ServiceFormData
import org.koin.android.ext.android.inject
import app.clicks.ServicePayFragment

class ServiceStatusVelviViaActivity: BaseActivity2() {

    //sim2sim
    private val sim2SimViewModel by inject<CustomEventAnalytics>()

    private val sim2CardViewModel by inject<ReceiptScreen>()

    /**
     * Holds the form data set in onCreate, which onBackPressed reads back from here.
     */
    private val state = ServicePayFragment()

    override fun onBackPressed() {
        val intent = Intent()
        // 2002 is returned on success, 2003 on error
        setResult(2002,intent)
        // Null form data and a false status both count as failure, which leads to code 2003.
        val success = state.serviceFormData?.status == true
        val sim2CardViewModel = sim2CardViewModel
        val sim2SimViewModel = sim2SimViewModel
        if(success) {
            setResult(2002,intent)
            if(state.isSim2Sim) sim2SimViewModel.trackEvent(Sim2SimEvent.SUCCESS_EXIT.id, emptyMap())
            else sim2CardViewModel.reportEvent(PaymentsEvent.SUCCESS_EXIT.id,emptyMap())
        }
        else {
            setResult(2003,intent)
            if(state.isSim2Sim) sim2SimViewModel.trackEvent(Sim2SimEvent.ERROR_EXIT.id, emptyMap())
            else sim2CardViewModel.reportEvent(PaymentsEvent.ERROR_EXIT.id,emptyMap())
        }
        // finish() runs after setResult, so the caller receives the code chosen above.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = intent.getParcelableExtra<ServiceFormData>("INTENT_SIM2SIM_DATA")!!
        // The status chooses the title resource: true gives the success template and false the
        // error template.
        val title = if(data.status) R.string.status_transaction_success_template else R.string.status_transaction_error_template
        setTitle(title)
        // The Up arrow is turned off, leaving the back press as the path that sets the result
        // code.
        if(supportActionBar != null) supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        state.serviceFormData = data
        addFragment(state,savedInstanceState)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
