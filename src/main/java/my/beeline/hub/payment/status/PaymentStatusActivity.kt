/*
 * Shows a payment's result. An Args parcel built by PaymentStatusIntentFactory travels in the
 * intent under "args" and decides the fragment. Google Pay payments get
 * PaymentStatusGooglePayFragment with a success flag. All others get PaymentStatusFragment with
 * the response and source type.
 */
package my.beeline.hub.payment.status

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import app.ui.base.BaseActivity2
import kotlinx.parcelize.Parcelize
import my.beeline.hub.data.models.payment.InitPaymentCreationResponse
import my.beeline.hub.utils.PaymentFromType

class PaymentStatusActivity : BaseActivity2() {

    companion object {
        private const val defaultValue = 0
    }

    /**
     * Read from the intent only on first access; the !! throws if the activity started without the
     * "args" extra.
     */
    private val lazyArgs: Lazy<Args> = lazy {
        intent.getParcelableExtra<Args>("args")!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(localizationManager.translate("payment"))
        if (lazyArgs.value.paymentResponse.isGooglePay) {
            // The flag is true only when url equals the exact success-page address; any other
            // value gives false.
            val navArgs = PaymentStatusGooglePayFragment.Args(
                lazyArgs.value.paymentResponse.url == "https://payments.example/success-payment-page"
            )
            addFragment(
                PaymentStatusGooglePayFragment().apply {
                    arguments = bundleOf("args" to navArgs)
                }, savedInstanceState
            )
            return
        }

        fun args() = PaymentStatusFragment.Args(lazyArgs.value.paymentResponse, lazyArgs.value.paymentFromType)

        addFragment(PaymentStatusFragment().apply { arguments = bundleOf("args" to args()) }, savedInstanceState)
    }

    @Parcelize
    data class Args(
        val paymentResponse: InitPaymentCreationResponse,
        val paymentFromType: PaymentFromType?
    ) : Parcelable

    object PaymentStatusIntentFactory {
        fun createIntent(context: Context, args: Args): Intent {
            return Intent(context, PaymentStatusActivity::class.java)
                .putExtras(bundleOf("args" to args))
        }
    }
}
