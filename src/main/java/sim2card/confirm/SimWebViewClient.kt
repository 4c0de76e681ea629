package sim2card.confirm

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import app.otp2.OtpFragment

public class SimWebViewClient(private val fragment: Sim2CardConfirmFragment) : WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        fragment.binding.containerLayout.visibility = View.VISIBLE
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        // Keeps the container shown when the finished page is the message callback; any other
        // finished page hides it.
        if ((url?.contains("js-call://message") == true)) {

            fragment.binding.containerLayout.visibility = View.VISIBLE
        } else {
            fragment.binding.containerLayout.visibility = View.GONE

        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        fragment.binding.containerLayout.visibility = View.VISIBLE
        // Loads every URL in this WebView itself, including the message callback, and returning
        // true stops the WebView's own handling.
        view?.loadUrl(url ?: "")

        if ((url?.contains("js-call://message") == true)) {

            // A data value of "1" moves on to the OTP screen with the session, form data and any
            // SMS code already received; any other value swaps the web view for the scroll view.
            if (Uri.parse(url).getQueryParameter("data") == "1") {
                fragment.router.navigate(OtpFragment.OtpScreen(fragment.sessionId, fragment.serviceFormData, fragment.smsCode))
            } else {
                fragment.binding.webView.visibility = View.GONE
                fragment.binding.scrollView.visibility = View.VISIBLE
            }

        }

        return true
    }
}
