package forte.card

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import my.beeline.hub.navigation.WebViewScreen
import navigation4.Router
import q5.openAppInStore

/**
 * Opens what the card pages ask for outside them (their app links, [ForteDeeplinkHandler]): a link,
 * the system settings, the wallet and the support chat; an app that is missing opens at its store page,
 * as the card screen does.
 */
internal class UrlHandler(private val context: Context, private val router: Router) {

    // An internal link opens in the app's web view, another one in the browser.
    fun onOpenUrl(url: String, isInternal: Boolean) {
        if (isInternal) router.navigateTo(WebViewScreen(url)) else open(Uri.parse(url), "com.android.chrome")
    }

    fun openSystemSettings() {
        context.startActivity(Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun openMainWallet() {
        context.openAppInStore(packageName = "com.google.android.apps.walletnfcrel")
    }

    fun openTelegramSupport() {
        open(Uri.parse("https://t.me/example_support_bot"), "org.telegram.messenger")
    }

    private fun open(link: Uri, storePackage: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, link).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            context.openAppInStore(packageName = storePackage)
        }
    }
}
