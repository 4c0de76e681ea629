/*
 * Runs once cookie removal finishes and loads the fragment's start URL into its web view, tagged
 * with UTM parameters for the OTHER navigation source.
 */
package app.webauth

import android.net.Uri
import android.webkit.ValueCallback
import my.beeline.hub.data.NavigationSource
import app.phone.addUtmParams

internal class CookieCallback(private val fragment: WebAuthFragment) : ValueCallback<Boolean> {
    override fun onReceiveValue(value: Boolean?) {
        val intent = fragment.requireArguments()
        val url = Uri.parse(intent.getString("INTENT_START_URL"))
        fragment.binding.webView.loadUrl(url.addUtmParams(NavigationSource.OTHER).toString())
    }
}
