package my.beeline.hub.ui.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Opens the order dialog for an order action URL; the URL, analytics bundle and superpower
 * tariff flag travel as intent extras.
 */
class OrderDialogActivity : AppCompatActivity() {

    /** Builds order URLs from pairs; pairs with a null value are left out. */
    object UrlBuilder {
        @JvmStatic
        fun buildUrl(url: String, vararg pairs: Pair<String, String?>): String =
            app.money.UrlBuilder.buildUrl(url, pairs.toList())
    }

    companion object {
        private const val EXTRA_ACTION = "ACTION"
        private const val EXTRA_ANALYTICS = "ANALYTICS_DATA"
        private const val EXTRA_SUPER_POWER_TARIFF = "IS_SUPER_POWER_TARIFF"

        @JvmStatic
        @JvmOverloads
        fun getIntent(
            context: Context,
            action: String,
            analyticsBundle: Bundle = Bundle(),
            isSuperPowerTariff: Boolean = false
        ): Intent = Intent(context, OrderDialogActivity::class.java)
            .putExtra(EXTRA_ACTION, action)
            .putExtra(EXTRA_ANALYTICS, analyticsBundle)
            .putExtra(EXTRA_SUPER_POWER_TARIFF, isSuperPowerTariff)

        @JvmStatic
        fun buildUrl(url: String, vararg pairs: Pair<String, String?>): String =
            UrlBuilder.buildUrl(url, *pairs)

        /** The dialog action is the order URL itself, opened later by DialogsScreen. */
        @JvmStatic
        fun createDialogAction(url: String, vararg params: Pair<String, String?>): String =
            UrlBuilder.buildUrl(url, *params)

        /** Opens the deep link inside the app; with finish true the dialog closes too. */
        @JvmStatic
        fun handleDeepLink(activity: OrderDialogActivity, deepLink: String, finish: Boolean) {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)).setPackage(activity.packageName)
            )
            if (finish) activity.finish()
        }
    }
}
