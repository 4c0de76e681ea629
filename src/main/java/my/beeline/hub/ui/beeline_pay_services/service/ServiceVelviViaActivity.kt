/*
 * Opens the payment screen for one service and chooses between two fragments by service id.
 * Callers build the launch intent with createIntent or createIntentOptional, and onCreate reads
 * the same extra keys back. It then routes service 30 to CustomServiceFragment and every other id
 * to ServiceVelviViaFragment before adding the chosen one. As an ActivityWithProgress it also
 * shows a centred spinner on demand, and back presses report SERVICE_EXIT through the injected
 * analytics.
 */
package my.beeline.hub.ui.beeline_pay_services.service

import my.beeline.hub.analytics.PaymentServicesMetricEnums
import my.beeline.hub.analytics.ServiceDorteDorAnalytics as ServiceAnalytics
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import my.beeline.hub.ui.common.base.BaseActivity
import my.beeline.hub.data.models.beeline_pay.history.details.PaymentRepeatModel
import my.beeline.hub.data.models.beeline_pay.service.ServiceById
import org.koin.android.ext.android.inject
import my.beeline.hub.ui.beeline_pay_services.service.custom.CustomServiceFragment

class ServiceVelviViaActivity : BaseActivity(), ActivityWithProgress {
    private val serviceFragment = ServiceVelviViaFragment()
    private val viewModel by inject<ServiceAnalytics>()
    private val repeatFragment = CustomServiceFragment()

    companion object {
        // Packs every argument into one Bundle under the keys onCreate reads; a null repeat or
        // serviceById is stored as a null parcelable and reads back as null.
        fun createIntent(
            context: Context,
            serviceName: String,
            serviceId: Int,
            repeat: PaymentRepeatModel?,
            serviceById: ServiceById?,
            fromFavorite: Boolean
        ): Intent {
            return Intent(context, ServiceVelviViaActivity::class.java)
                .apply {
                    putExtras(Bundle().apply {
                        putParcelable("INTENT_REPEAT_PAYMENT", repeat)
                        putParcelable("INTENT_SERVICE_DATA", serviceById)
                        putString("INTENT_SERVICE_NAME", serviceName)
                        putInt("INTENT_SERVICE_ID", serviceId)
                        putBoolean("INTENT_SERVICE_FROM_FAVORITE", fromFavorite)
                    })
                }
        }

        // Bit 8 of the mask leaves the repeat model out, as a defaulted argument would
        fun createIntentOptional(
            context: Context,
            serviceName: String,
            serviceId: Int,
            repeat: PaymentRepeatModel?,
            defaultsMask: Int
        ) = createIntent(
            context, serviceName, serviceId, if ((defaultsMask and 8) != 0) null else repeat, null, false
        )
    }

    /**
     * Created lazily by startProgressBar and reused afterwards; it stays null until the first
     * start.
     */
    private var progressBar: ProgressBar? = null

    override fun startProgressBar() {
        // On the first call the bar is built and added to the window's content frame at its
        // natural size, centred; later calls reuse it, so repeated starts never stack bars.
        val bar = progressBar ?: ProgressBar(this).also {
            progressBar = it
            findViewById<ViewGroup>(android.R.id.content)!!.addView(
                it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
            )
        }
        bar.visibility = View.VISIBLE
    }

    override fun stopProgressBar() {
        // Hides the bar rather than removing it, so the next start shows the same view; before any
        // start this does nothing.
        progressBar?.visibility = View.GONE
    }

    override fun onBackPressed() {
        super.onBackPressed()
        viewModel.reportEvent(PaymentServicesMetricEnums.SERVICE_EXIT.id, emptyMap())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(intent.getStringExtra("INTENT_SERVICE_NAME"))

        // Without the extra the all-categories navigation's "id" argument is the service; with
        // neither, -1 falls through to the general payment screen.
        val mServiceId = intent.getIntExtra("INTENT_SERVICE_ID", intent.getLongExtra("id", -1).toInt())
        // Defaults to false, which is also the value createIntentOptional always sends.
        val mFromFavorite = intent.getBooleanExtra("INTENT_SERVICE_FROM_FAVORITE", false)

        // Service 30 is paid through its own screen
        if (30 == mServiceId) {
            // A caller that passed no repeat model still gets one, holding serviceId 30 and the
            // name extra, or an empty name if that extra is missing.
            val mRepeatPayment = intent.getParcelableExtra<PaymentRepeatModel?>("INTENT_REPEAT_PAYMENT")
                ?: PaymentRepeatModel().apply { serviceId = mServiceId.toLong(); serviceName = intent.getStringExtra("INTENT_SERVICE_NAME") ?: "" }
            // Only the general fragment receives the favourite flag; this branch passes just the
            // repeat model and the service data.
            repeatFragment.repeatPaymentItem = mRepeatPayment
            repeatFragment.serviceData = intent.getParcelableExtra("INTENT_SERVICE_DATA")
            addFragment(repeatFragment, savedInstanceState)
        } else {
            // Any id other than 30 is passed on here, -1 included, and the repeat model stays null
            // when none was sent.
            serviceFragment.serviceId = mServiceId
            serviceFragment.repeatPaymentItem = intent.getParcelableExtra<PaymentRepeatModel?>("INTENT_REPEAT_PAYMENT")
            serviceFragment.serviceData = intent.getParcelableExtra("INTENT_SERVICE_DATA")
            serviceFragment.isFavoriteService = mFromFavorite
            addFragment(serviceFragment, savedInstanceState)
        }
    }
}
