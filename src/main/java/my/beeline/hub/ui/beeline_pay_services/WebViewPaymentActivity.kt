/*
 * Shows a payment service page in an embedded WebView with JavaScript and zoom controls turned on,
 * and keeps link navigation inside the view. The page URL comes from the launching intent's
 * "service_link" extra, and the optional title from "service_name". A progress bar appears when a
 * page starts loading and hides when it finishes. paymentService.start() runs after the first load
 * is requested.
 */
package my.beeline.hub.ui.beeline_pay_services

import services.PaymentService
import clicklisteners.NavigationClickListener
import databinding.WebViewPaymentBinding

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import org.koin.android.ext.android.inject

class WebViewPaymentActivity : AppCompatActivity() {

    private val paymentService: PaymentService by inject()
    lateinit var binding: WebViewPaymentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = WebViewPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(NavigationClickListener(2, this))

        binding.webView.settings.apply {
            @SuppressLint("SetJavaScriptEnabled")
            javaScriptEnabled = true
            builtInZoomControls = true
            displayZoomControls = true
        }
        binding.webView.webViewClient = object : WebViewClient() {

            // Keep every navigation inside this WebView
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // A null URL becomes an empty string before loading. Returning true tells the
                // WebView that the load was handled here.
                view?.loadUrl(url ?: "")
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding.progress.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.progress.visibility = View.GONE
            }
        }

        if (intent.hasExtra("service_name")) {
            title = intent.getStringExtra("service_name")
        }
        binding.progress.visibility = View.VISIBLE
        // The "service_link" extra is required. Without it the !! throws NullPointerException and
        // onCreate fails.
        binding.webView.loadUrl(intent.getStringExtra("service_link")!!)
        paymentService.start()
    }
}
