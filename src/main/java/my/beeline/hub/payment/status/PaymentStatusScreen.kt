package my.beeline.hub.payment.status

import android.content.Context
import navigation4.Screen

class PaymentStatusScreen(
    private val args: PaymentStatusActivity.Args,
) : Screen {
    /**
     * The intent is built only from the args given at construction.
     */
    override fun createIntent(context: Context) =
        PaymentStatusActivity.PaymentStatusIntentFactory.createIntent(context, args)

    /**
     * The fully qualified class name serves as the screen name.
     */
    override fun getScreenName() = PaymentStatusScreen::class.java.name
}
