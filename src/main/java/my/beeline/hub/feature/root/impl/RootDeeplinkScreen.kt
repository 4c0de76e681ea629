/*
 * Router screen that turns a URL into an intent: a top-up short link with a payment source opens
 * the payment flow, and anything else reopens RootActivity with the URL as an internal deeplink.
 */
package my.beeline.hub.feature.root.impl

import android.content.Context
import android.content.Intent
import android.net.Uri
import logging.AppLogger
import my.beeline.hub.utils.PaymentFromType
import navigation4.Screen
import payment3.PaymentActivityConfig

class RootDeeplinkScreen(val url: String?, val paymentFrom: PaymentFromType?) : Screen {
    override fun createIntent(context: Context): Intent {
        // The prefix check is case-sensitive; a null url becomes the string "null" and falls to
        // the else branch.
        return if (url.toString().startsWith("https://shortlink.example/topup", false) && paymentFrom != null) {
            val parsedUri = Uri.parse(url.toString())
            val amount = parsedUri.getQueryParameter("amount")
            // A missing or non-numeric amount becomes 0, e.g. amount=150 gives 150 and amount=abc
            // gives 0.
            val amountInt = amount?.toIntOrNull() ?: 0
            val account = parsedUri.getQueryParameter("account")
            AppLogger.d("DeeplinkScreen: TopUp parsedUri = $parsedUri")
            PaymentActivityConfig(amountInt, account, paymentFrom).createIntent(context)
        } else {
            val root = if (url == null) RootDeeplink.None else RootDeeplink.Internal(url)
            RootActivity.createIntent(
                context,
                root,
                false
            )
        }
    }

    override fun getScreenName(): String {
        return RootDeeplinkScreen::class.java.name
    }
}
