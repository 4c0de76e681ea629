/*
 * Shows the personal-data agreement page in a WebView with translated accept and decline buttons,
 * and reports consent back through navigation. Accepting writes a flag into the previous
 * back-stack entry's saved state before navigating up, so the screen beneath can read it.
 * Declining only navigates up, without the flag. The page language follows the app language
 * preference, and saved WebView state takes priority over a fresh load.
 */
package my.beeline.hub.identification

import databinding.WebPageBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import localization.Translator
import my.beeline.hub.R
import my.beeline.hub.data.preferences.Preferences
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import app.misc.UiHelpers
import identification.ProgressWebViewClient
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.webkit.WebView

@OptIn(KoinInternalApi::class)
class PersonalDataAgreementFragment : Fragment() {

    private val strings by lazy {
        getKoinScope().get<Translator>()
    }
    private val preferences by lazy {
        getKoinScope().get<Preferences>()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_document_scan_agreement, container, false)
        // Views are found with a deep search and bound by hand; any missing one throws with its
        // resource name, so a layout change shows up when the view is created.
        val acceptButton = (UiHelpers.findViewByIdDeep(view, R.id.acceptButton) as MaterialButton?)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.acceptButton)}")
        val declineButton = (UiHelpers.findViewByIdDeep(view, R.id.declineButton) as MaterialButton?)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.declineButton)}")
        val progressBar = (UiHelpers.findViewByIdDeep(view, R.id.progressBar) as ProgressBar?)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.progressBar)}")
        val webView = (UiHelpers.findViewByIdDeep(view, R.id.webView) as WebView?)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.webView)}")
        val binding = WebPageBinding(view as LinearLayout, acceptButton, declineButton, progressBar, webView)
        // Button labels come from the Translator by key, not from layout resources.
        binding.acceptButton.text = strings.translate("accept")
        binding.declineButton.text = strings.translate("decline")
        binding.acceptButton.setOnClickListener {
            // Because of the safe calls, nothing is stored when there is no previous entry, and
            // navigation still goes up.
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "PERSONAL_DATA_AGREED", true
            )
            findNavController().navigateUp()
        }
        binding.declineButton.setOnClickListener {
            findNavController().navigateUp()
        }
        // Serves a cached copy even when it has expired and goes to the network only when no copy
        // exists.
        binding.webView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        // Only the exact code "ru" keeps the path; any other value, including null, gets the
        // "/kk/" segment in place of "/ru/".
        val isRuLang = preferences.appLanguage == "ru"
        val url =
            if (isRuLang) "https://telecom.example/ru/identification-smart-agent?isFrame=true"
            else "https://telecom.example/ru/identification-smart-agent?isFrame=true".replace(
                "/ru/",
                "/kk/"
            )
        // On recreation the page is restored from saved state when any is there, else loaded again.
        if (savedInstanceState == null || binding.webView.restoreState(savedInstanceState) == null) {
            binding.webView.loadUrl(url)
        }
        binding.webView.webViewClient = ProgressWebViewClient(binding)
        return binding.root
    }
}
