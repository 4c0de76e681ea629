/*
 * Exposes methods that the activation page's JavaScript can call, and each one logs its arguments.
 * Only loggedIn, redirectToDashboard and redirectToPayment pass the call on to the hook; the rest
 * do nothing more. The WebView runs these methods on a background thread, not the main one.
 */
package my.beeline.hub.ui.auth.activation

import android.webkit.JavascriptInterface
import timber.log.Timber

class ActivationWebViewJavascriptInterface(private val activationJavascriptHook: ActivationJavascriptHook) {

    @JavascriptInterface
    fun changeStep(step: Int) {
        Timber.d("changeStep:step:%s", step)
    }

    @JavascriptInterface
    fun handleWSEvents(totalStepCount: Int, currentStep: Int, stepStatus: String) {
        Timber.d("handleWSEvents:totalStepCount:%s", totalStepCount)
        Timber.d("handleWSEvents:currentStep:%s", currentStep)
        Timber.d("handleWSEvents:stepStatus:%s", stepStatus)
    }

    @JavascriptInterface
    fun hideActivationModal() {
        Timber.d("hideActivationModal")
    }

    @JavascriptInterface
    fun loggedIn(accessToken: String, refreshToken: String, expiresIn: String, rememberMe: Int) {
        // Tokens are secrets and are never written to the log
        Timber.d("loggedIn:accessToken:%s", "<redacted>")
        Timber.d("loggedIn:refreshToken:%s", "<redacted>")
        Timber.d("loggedIn:expiresIn:%s", expiresIn)
        Timber.d("loggedIn:rememberMe:%s", rememberMe)

        // expiresIn arrives as text: "3600" becomes 3600, while an empty or non-numeric value
        // falls back to 0; rememberMe is only logged and never forwarded.
        activationJavascriptHook.auth(accessToken, refreshToken, expiresIn.toLongOrNull() ?: 0)
    }

    @JavascriptInterface
    fun redirectToDashboard() {
        Timber.d("redirectToDashboard")

        activationJavascriptHook.redirectToDashboard()
    }

    @JavascriptInterface
    fun redirectToPayment(price: String, account: String) {
        Timber.d("redirectToPayment:price:%s", price)
        Timber.d("redirectToPayment:account:%s", account)

        // Price and account are forwarded exactly as the page sent them, with no checks.
        activationJavascriptHook.redirectToPayment(price, account)
    }

    @JavascriptInterface
    fun reloadPage() {
        Timber.d("reloadPage")
    }

    @JavascriptInterface
    fun savePassword() {
        Timber.d("savePassword")
    }

    @JavascriptInterface
    fun showModal(jsonData: String) {
        Timber.d("showModal:jsonData%s", jsonData)
    }
}
