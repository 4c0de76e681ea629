/*
 * One click listener whose integer kind picks both the action and the type the target is cast to,
 * so kind and target must agree or the cast throws.
 */
package app.auth.devicenumber

import android.view.View
import my.beeline.hub.game.ui.result.GameResultDialog
import my.beeline.hub.R
import my.beeline.selfservice.ui.changesim.authorized.agreement.CSAAgreementFragment
import androidx.appcompat.app.AppCompatActivity
import my.beeline.hub.navigation.WebViewScreen
import java.util.Locale

class ClickHandler(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                // Kind 0 opens the help page in a web view through the fragment's router; for
                // example, an English device locale gives pageLanguage "en", which falls through
                // to the Russian page.
                val fragment = this.target as DeviceNumberFragment
                val router = fragment.router
                val pageLanguage = when (Locale.getDefault().language) {
                    "kk" -> "kk"
                    "en" -> "en"
                    else -> "ru"
                }
                // the help page exists only in Kazakh and Russian
                val url = if (pageLanguage == "kk") "https://isp.example/kk/internet-doma/help-sim"
                else "https://isp.example/ru/internet-doma/help-sim"
                router.navigateTo(WebViewScreen(url, fragment.getString(R.string.router_kinds)))
            }
            1 -> (this.target as CSAAgreementFragment).goBack()
            2 -> (this.target as AppCompatActivity).onBackPressed()
            else -> {
                // Any kind other than 0, 1 or 2 lands here; the dialog is dismissed without a
                // state check before the back press reaches its activity.
                val dialog = this.target as GameResultDialog
                dialog.dismissAllowingStateLoss()
                dialog.activity?.onBackPressed()
            }
        }
    }
}
