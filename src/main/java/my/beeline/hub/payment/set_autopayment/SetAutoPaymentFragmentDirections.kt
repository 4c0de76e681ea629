package my.beeline.hub.payment.set_autopayment

import android.os.Bundle
import androidx.navigation.NavDirections
import my.beeline.hub.R
import my.beeline.hub.data.models.payment.InitPaymentCreationResponse

/**
 * Navigation from the autopayment amount screen, in the form Safe Args gives a nav graph action:
 * the edited payment creation goes on under the key the confirm screen reads.
 */
class SetAutoPaymentFragmentDirections private constructor() {

    private data class Invalidate2AutopaymentFragment(
        val paymentCreation: InitPaymentCreationResponse
    ) : NavDirections {
        override val actionId: Int = R.id.invalidate2AutopaymentFragment

        override val arguments: Bundle
            get() = Bundle().apply { putParcelable("ARGS_PAYMENT_CREATION", paymentCreation) }
    }

    companion object {
        fun invalidate2AutopaymentFragment(paymentCreation: InitPaymentCreationResponse): NavDirections =
            Invalidate2AutopaymentFragment(paymentCreation)
    }
}
