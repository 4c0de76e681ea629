/*
 * Exposes methods that JavaScript in a WebView can call, and each one logs its arguments. Only
 * loggedIn, redirectToDashboard and redirectToPayment pass anything on to the
 * ActivationJavascriptHook; the remaining calls are only logged.
 */
package my.beeline.hub.ui.auth.activation

import android.util.Log
import android.webkit.JavascriptInterface
import my.beeline.hub.ui.auth.activation.ActivationJavascriptHook
class WebViewJavascriptInterface(val activationJavascriptHook: ActivationJavascriptHook) {

    @JavascriptInterface
    fun changeStep(step: Int) {
        Log.d(TAG, "changeStep:step:${step}")
    }

    @JavascriptInterface
    fun handleWSEvents(totalStepCount: Int, currentStep: Int, stepStatus: String) {
        Log.d(TAG, "handleWSEvents:totalStepCount:${totalStepCount}")
        Log.d(TAG, "handleWSEvents:currentStep:${currentStep}")
        Log.d(TAG, "handleWSEvents:stepStatus:${stepStatus}")
    }

    @JavascriptInterface
    fun hideActivationModal() {
        Log.d(TAG, "hideActivationModal")
    }

    /**
     * The token values themselves are never logged. rememberMe is logged but not forwarded to the
     * hook.
     */
    @JavascriptInterface
    fun loggedIn(accessToken: String, refreshToken: String, expiresIn: String, rememberMe: Int) {
        Log.d(TAG, "loggedIn:accessToken received")
        Log.d(TAG, "loggedIn:refreshToken received")
        Log.d(TAG, "loggedIn:expiresIn:${expiresIn}")
        Log.d(TAG, "loggedIn:rememberMe:${rememberMe}")

        // A non-numeric expiresIn such as "abc" becomes 0 instead of throwing, while "3600"
        // becomes 3600L.
        activationJavascriptHook.auth(accessToken, refreshToken, expiresIn.toLongOrNull() ?: 0)
    }

    @JavascriptInterface
    fun redirectToDashboard() {
        Log.d(TAG, "redirectToDashboard")
        activationJavascriptHook.redirectToDashboard()
    }

    @JavascriptInterface
    fun redirectToPayment(price: String, account: String) {
        Log.d(TAG, "redirectToPayment:price:${price}")
        Log.d(TAG, "redirectToPayment:account:${account}")
        // Price and account are forwarded as the raw strings received from the page, with no
        // parsing.
        activationJavascriptHook.redirectToPayment(price, account)
    }

    @JavascriptInterface
    fun reloadPage() {
        Log.d(TAG, "reloadPage")
    }

    @JavascriptInterface
    fun savePassword() {
        Log.d(TAG, "savePassword")
    }

    @JavascriptInterface
    fun showModal(jsonData: String) {
        Log.d(TAG, "showModal:jsonData${jsonData}")
    }

    companion object {

        /**
         * JvmField exposes TAG as a plain static field to Java callers.
         */
        @JvmField
        val TAG: String = WebViewJavascriptInterface::class.java.simpleName
    }
}
