package my.beeline.hub.payment.status

import android.content.Context
import my.beeline.hub.navigation.Screen

class PaymentStatusScreen(
    private val args: PaymentStatusActivity.Args,
) : Screen() {
    /**
     * The intent is built only from the args given at construction.
     */
    override fun getActivityIntent(context: Context) =
        PaymentStatusActivity.PaymentStatusIntentFactory.createIntent(context, args)

    /**
     * The fully qualified class name serves as the screen name.
     */
    override val screenKey: String
        get() = PaymentStatusScreen::class.java.name
}
