package my.beeline.hub.payment.status

import android.content.Context
import android.content.Intent
import my.beeline.hub.navigation.Screen

class PaymentStatusScreen(
    private val args: PaymentStatusActivity.Args,
) : Screen(), navigation4.Screen {
    /**
     * The intent is built only from the args given at construction.
     */
    override fun createIntent(context: Context) =
        PaymentStatusActivity.PaymentStatusIntentFactory.createIntent(context, args)

    // The same intent for the hub router's kind (the payment-page deeplink handlers).
    override fun getActivityIntent(context: Context): Intent = createIntent(context)

    /**
     * The fully qualified class name serves as the screen name.
     */
    override fun getScreenName() = PaymentStatusScreen::class.java.name
}
