/*
 * For each URI, the collector first leaves the screen through the router if the web view has no
 * history, then builds a Custom Tabs intent with a toolbar color extra. If the package manager
 * finds at least one activity for that intent, the URI opens in a tab, and a failed launch is only
 * logged; otherwise the router navigates to a ViewScreen for the URI inside the app.
 */
package app.web

import android.content.ActivityNotFoundException
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.FlowCollector
import my.beeline.hub.ui.web.WebFragment
import my.beeline.hub.navigation.ViewScreen
import timber.log.Timber

// Opens each URI in a Custom Tab, or navigates to it in the app when nothing handles the tab intent
internal class OpenExternalCollector(private val fragment: WebFragment) : FlowCollector<android.net.Uri> {
    override suspend fun emit(value: android.net.Uri) {
        val uri = value
        val webFragment = fragment
        // A back-forward list of size 0 means the web view has no page to return to, so the router
        // exits before the URI is opened.
        if (webFragment.binding.webView.copyBackForwardList().size == 0) {
            webFragment.router.exit()
        }
        val colorInt = ContextCompat.getColor(webFragment.requireContext(), 2131100544) or -16777216
        val extras = android.os.Bundle()
        extras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", colorInt)
        val builder = CustomTabsIntent.Builder()
        val launcher = builder.build()
        launcher.intent.putExtras(extras)
        val activity = webFragment.requireActivity()
        val apps = activity.packageManager.queryIntentActivities(launcher.intent, 0)
        if (apps.size > 0) {
            try {
                launcher.launchUrl(webFragment.requireContext(), uri)
            } catch (ape: android.content.ActivityNotFoundException) {
                Timber.e(ape)
            }
        } else {
            val factory = webFragment.router
            factory.navigateTo(ViewScreen(uri))
        }
    }
}
