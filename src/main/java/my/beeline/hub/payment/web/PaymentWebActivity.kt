/*
 * Opens the payment web flow. The companion puts an Args parcel into the intent under "args".
 * onCreate reads that parcel back, sets a translated toolbar title and hosts a PaymentWebFragment.
 * It copies both fields into the fragment's own Args type and passes them under
 * "ARGS_PAYMENT_CREATION", the key the fragment reads.
 */
package my.beeline.hub.payment.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.ui.base.BaseActivity2
import androidx.core.content.IntentCompat
import kotlinx.parcelize.Parcelize
import my.beeline.hub.data.models.payment.InitPaymentCreationResponse
import my.beeline.hub.utils.PaymentFromType

class PaymentWebActivity: BaseActivity2() {
    /**
     * Resolved on first access in onCreate, so a launch without the "args" extra fails there with
     * IllegalArgumentException.
     */
    private val argsLazy = lazy { IntentCompat.getParcelableExtra(intent, "args", Args::class.java) ?: throw IllegalArgumentException("Args must not be null") }

    companion object {
        fun createIntent(context: Context, args: Args): Intent {
            val intent = Intent(context, PaymentWebActivity::class.java)
            val extras = bundleOf(Pair("args", args))
            intent.putExtras(extras)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val localizationManager = this.localizationManager
        val title = localizationManager.translate("payment")
        setToolbarTitle(title)
        val fragmentArgs = PaymentWebFragment.Args(
            argsLazy.value.paymentResponse,
            argsLazy.value.paymentFromType
        )
        val pair = Pair("ARGS_PAYMENT_CREATION", fragmentArgs)
        val arguments = bundleOf(pair)
        val fragment: Fragment = PaymentWebFragment()
        fragment.setArguments(arguments)
        addFragment(fragment, savedInstanceState)
    }

    /**
     * Parcelable so it can travel as an intent extra; a null paymentFromType is passed through
     * unchanged.
     */
    @Parcelize
    data class Args(val paymentResponse: InitPaymentCreationResponse, val paymentFromType: PaymentFromType?): Parcelable {
    }
}
