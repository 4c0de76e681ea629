/*
 * Shows a personal-data agreement page in a WebView with localized Agree and Decline buttons.
 * Agreeing navigates to the identification destination, and declining calls closeNumberSelect. The
 * page language follows preferences.appLanguage, and a progress bar tracks each page load through
 * the WebViewClient callbacks. Koin supplies the preferences and the localization manager.
 */
package my.beeline.hub.core_identification

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import my.beeline.hub.core_identification.databinding.FragmentAgreementV2Binding
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.localization.LocalizationManager
import org.koin.android.ext.android.inject

class PersonalDataAgreementFragment : Fragment() {

    private val preferences: Preferences by inject()
    private val localizationManager: LocalizationManager by inject()

    /**
     * The binding is inflated from the fragment's own layoutInflater rather than the inflater
     * parameter, and only its root LinearLayout is returned.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): LinearLayout =
        FragmentAgreementV2Binding.inflate(layoutInflater, container, false).apply {
            btnAgree.text = localizationManager.getString("accept")
            btnCancel.text = localizationManager.getString("decline")
            btnAgree.setOnClickListener {
                findNavController().navigate(R.id.action_to_identification)
            }
            btnCancel.setOnClickListener {
                closeNumberSelect()
            }
            // A cached copy of the page is used whenever one exists, even if it is expired, and
            // the network is used only when nothing is cached.
            webView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            val url = "https://telecom.example/ru/identification-smart-agent?isFrame=true".let {
                // Only "ru" keeps the original URL, and any other value switches to the Kazakh
                // path. For example, with appLanguage "en" the URL becomes
                // .../kk/identification-smart-agent?isFrame=true.
                if (preferences.appLanguage == "ru") it else it.replace("/ru/", "/kk/")
            }
            // On recreation the WebView restores its own saved state when one exists, keeping
            // scroll position and history; otherwise the page is loaded again.
            if (savedInstanceState == null) {
                webView.loadUrl(url)
            } else {
                // restoreState returns null when the bundle holds no WebView state, and in that
                // case the elvis operator falls back to a fresh load.
                webView.restoreState(savedInstanceState) ?: webView.loadUrl(url)
            }
            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Hides the spinner when any page finishes, including pages the user reaches
                    // by following links inside the WebView.
                    progressBar.visibility = View.GONE
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    progressBar.visibility = View.VISIBLE
                }
            }
        }.root


    companion object {
    }
}
