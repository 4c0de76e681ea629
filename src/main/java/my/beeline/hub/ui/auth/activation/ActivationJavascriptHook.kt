/*
 * Defines the callbacks that page JavaScript calls through the activation WebView bridge.
 */
package my.beeline.hub.ui.auth.activation

interface ActivationJavascriptHook {

    fun auth(accessToken: String, refreshToken: String, expiresIn: Long)
    fun redirectToDashboard()
    fun redirectToPayment(price: String, account: String)
}
