/*
 * Payment form screen for one service, chosen by numeric id. createIntent packs the name, id,
 * optional repeat model, optional service data and a favorite flag into extras, and onCreate reads
 * the same keys back. Service 30 goes to a TransferFragment. Every other id goes to a
 * PaymentFragment, which also gets the id as requestCode and the favorite flag as isAmountValid.
 * Pressing back sends a service-exit analytics event after the base handling.
 */
package my.beeline.hub.ui.velviViaServices.service

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.beeline.bridge.PaymentFragment
import app.transfer.ui.TransferFragment
import app.ui.base.BaseActivity2
import org.koin.android.ext.android.inject
import my.beeline.hub.analytics.ServiceDorteDorAnalytics as FillScreen
import app.screens3.PaymentsEvent
import my.beeline.hub.data.models.velviVia.history.details.PaymentRepeatModel
import my.beeline.hub.data.models.velviVia.service.ServiceById

class ServiceVelviViaActivity : BaseActivity2() {

    private val viewModel by inject<FillScreen>()

    private val serviceFragment = PaymentFragment()
    private val repeatFragment = TransferFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(intent.getStringExtra("INTENT_SERVICE_NAME"))
        // A missing id defaults to -1, which takes the PaymentFragment branch with requestCode -1.
        val serviceId = intent.getIntExtra("INTENT_SERVICE_ID", -1)
        val fromFavorite = intent.getBooleanExtra("INTENT_SERVICE_FROM_FAVORITE", false)
        // Service 30 is served by its own fragment
        if (serviceId == 30) {
            repeatFragment.repeatModel = intent.getParcelableExtra("INTENT_REPEAT_PAYMENT")
            repeatFragment.service = intent.getParcelableExtra("INTENT_SERVICE_DATA")
            addFragment(repeatFragment, savedInstanceState)
        } else {
            // For example, serviceId 12 becomes requestCode 12 on the fragment.
            serviceFragment.requestCode = serviceId
            serviceFragment.paymentRepeatModel = intent.getParcelableExtra("INTENT_REPEAT_PAYMENT")
            serviceFragment.initialService = intent.getParcelableExtra("INTENT_SERVICE_DATA")
            // A launch from favorites sets isAmountValid to true; without the extra it stays
            // false.
            serviceFragment.isAmountValid = fromFavorite
            addFragment(serviceFragment, savedInstanceState)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        viewModel.reportEvent(PaymentsEvent.SERVICE_EXIT.id, emptyMap())
    }

    companion object {
        /**
         * The keys here must match the ones onCreate reads. A null repeatModel or service is
         * stored as a null parcelable and comes back as null.
         */
        fun createIntent(
            context: Context,
            serviceName: String,
            serviceId: Int,
            repeatModel: PaymentRepeatModel? = null,
            service: ServiceById? = null,
            fromFavorite: Boolean = false,
        ): Intent {
            val intent = Intent(context, ServiceVelviViaActivity::class.java)
            val params = Bundle().apply {
                putParcelable("INTENT_REPEAT_PAYMENT", repeatModel)
                putParcelable("INTENT_SERVICE_DATA", service)
                putString("INTENT_SERVICE_NAME", serviceName)
                putInt("INTENT_SERVICE_ID", serviceId)
                putBoolean("INTENT_SERVICE_FROM_FAVORITE", fromFavorite)
            }
            intent.putExtras(params)
            return intent
        }
    }


}
