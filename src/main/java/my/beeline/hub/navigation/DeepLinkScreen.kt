/*
 * Chooses an intent for a deep link URL by its prefix. Top-up links become a TopUpScreen with the
 * amount and account taken from the query. Links under the root's host go through
 * RootDeeplinkScreen, and any other URL opens DeeplinkActivity with the URL as given.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri

import my.beeline.hub.feature.root.impl.RootDeeplinkScreen
import my.beeline.hub.ui.deeplink.DeeplinkActivity
import my.beeline.hub.ui.deeplink.DeeplinkArgs
import my.beeline.hub.utils.PaymentFromType

import timber.log.Timber

class DeepLinkScreen(
    private val url: String? = null,
    private val paymentFromType: PaymentFromType? = null
) : Screen() {
    override fun getActivityIntent(context: Context): Intent = when {
        // url.toString() turns a null url into the text "null", so a null url matches neither
        // prefix and falls through to DeeplinkActivity.
        url.toString().startsWith("https://bee.gg/topup") -> {
            val parsedUri = Uri.parse(url.toString())
            // A missing or non-integer amount becomes 0: amount=500 gives 500, while amount=5.5
            // gives 0. The account stays null when absent.
            val amount = parsedUri.getQueryParameter("amount")?.toIntOrNull() ?: 0
            val account = parsedUri.getQueryParameter("account")
            Timber.d("DeeplinkScreen: TopUp parsedUri = $parsedUri")
            TopUpScreen(amount, account, paymentFromType).getActivityIntent(context)
        }
        // The root's links (the form its DeeplinkInteractor keeps for after the PIN) open through the root's list.
        url.toString().startsWith("https://links.example/") -> RootDeeplinkScreen(url, paymentFromType).createIntent(context)
        else -> DeeplinkActivity.getIntent(context, DeeplinkArgs(url))
    }
}
