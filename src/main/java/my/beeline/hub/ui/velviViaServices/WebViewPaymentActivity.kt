/*
 * Shows a web page inside this activity's WebView, with a toolbar whose navigation button closes
 * the screen and a progress bar that is shown while a page loads. The address comes from the
 * KEY_BEE_PAY_SERVICE_LINK extra, which must be present or onCreate throws on the non-null
 * assertion. The optional title comes from KEY_BEE_PAY_SERVICE_NAME. The WebViewClient switches
 * the progress bar on page start and finish and keeps followed links inside the same WebView. The
 * injected screen model's send() runs once, after the first load has begun.
 */
package my.beeline.hub.ui.velviViaServices

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import my.beeline.hub.databinding.ActivityPaymentWebviewBinding
import org.koin.android.ext.android.inject
import app.screens3.MfsWebviewScreen

class WebViewPaymentActivity : AppCompatActivity() {
    private val thisScreenModel: MfsWebviewScreen by inject()
    lateinit var binding: ActivityPaymentWebviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentWebviewBinding.inflate(getLayoutInflater())
        setContentView(binding.getRoot())
        setSupportActionBar(binding.toolbar as Toolbar?)
        binding.toolbar.setNavigationOnClickListener { finish() }
        val webSettings: WebSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = true
        val webViewClient: WebViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.progressBar.visibility = View.GONE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding.progressBar.visibility = View.VISIBLE
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Loading the link in this same view and returning true stops the WebView from
                // handling the navigation a second time, so links never leave this screen.
                view?.loadUrl(url ?: "")
                return true
            }
        }
        binding.webView.setWebViewClient(webViewClient)
        if (intent.hasExtra(KEY_BEE_PAY_SERVICE_NAME)) {
            // Without this extra the activity keeps its default title.
            setTitle(intent.getStringExtra(KEY_BEE_PAY_SERVICE_NAME))
        }
        // Shown before loadUrl so the bar is already visible in the gap before onPageStarted
        // fires.
        binding.progressBar.visibility = View.VISIBLE
        binding.webView.loadUrl(
            intent.getStringExtra(KEY_BEE_PAY_SERVICE_LINK)!!
        )
        thisScreenModel.send()
    }

    companion object {
        const val KEY_BEE_PAY_SERVICE_LINK = "service_link"
        const val KEY_BEE_PAY_SERVICE_NAME = "service_name"
    }
}
