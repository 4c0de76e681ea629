/*
 * Payment navigation target that builds its intent with PaymentFacade.getIntent from an amount, an
 * optional account and an optional payment source.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import my.beeline.hub.dynamic_feature.PaymentFacade
import my.beeline.hub.utils.PaymentFromType

@StabilityInferred(parameters = 1)
class TopUpScreen(
    val amount: Int = 0,
    val account: String? = null,
    val paymentFromType: PaymentFromType? = null
) : Screen() {

    override fun getActivityIntent(context: Context): Intent {
        // A null account selects the call without it; for example, TopUpScreen(500) passes
        // conflictAmount 500 and a null paymentFromType only.
        return when (account) {
            null -> PaymentFacade.getIntent(
                conflictAmount = amount,
                paymentFromType = paymentFromType
            )

            else -> PaymentFacade.getIntent(
                conflictAmount = amount,
                account = account,
                paymentFromType = paymentFromType
            )
        }
    }
}
