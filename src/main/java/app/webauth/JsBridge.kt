/*
 * Exposes methods that JavaScript in the login page can call, most of which only log their
 * arguments. loggedIn stores the received tokens for the account named in the fragment arguments
 * and then publishes that account. Both redirect methods send the user session to the view model's
 * result screen, and the payment one first saves a top-up deep link. Each handler that acts casts
 * the host fragment to WebAuthFragment, so any other host causes a ClassCastException.
 */
package app.webauth

import timber.log.Timber
import android.net.Uri
import android.webkit.JavascriptInterface
import bridge.JsBridgeHost

internal class JsBridge(private val host: JsBridgeHost) {

    @JavascriptInterface
    fun changeStep(step: Int) {
        Timber.Forest.d("changeStep:step:%s", step)
    }

    @JavascriptInterface
    fun handleWSEvents(totalStepCount: Int, currentStep: Int, stepStatus: String) {
        Timber.Forest.d("handleWSEvents:totalStepCount:%s", totalStepCount)
        Timber.Forest.d("handleWSEvents:currentStep:%s", currentStep)
        Timber.Forest.d("handleWSEvents:stepStatus:%s", stepStatus)
    }

    @JavascriptInterface
    fun reloadPage() {
        Timber.Forest.d("reloadPage")
    }

    @JavascriptInterface
    fun savePassword() {
        Timber.Forest.d("savePassword")
    }

    @JavascriptInterface
    fun showModal(jsonData: String) {
        Timber.Forest.d("showModal:jsonData%s", jsonData)
    }

    @JavascriptInterface
    fun loggedIn(accessToken: String, refreshToken: String, expiresIn: String, rememberMe: Int) {
        Timber.Forest.d("loggedIn:expiresIn:%s", expiresIn)
        Timber.Forest.d("loggedIn:rememberMe:%s", rememberMe)

        // A non-numeric or empty expiresIn such as "abc" yields 0, while "3600" yields 3600.
        val expire = expiresIn.toLongOrNull() ?: 0L
        val fragment = host.fragment as WebAuthFragment
        val guestAccount =
            fragment.requireArguments().getString("ACCOUNT_PARAM", "")
        val viewModel = fragment.viewModel
        viewModel.preferences.auth(
            guestAccount!!,
            accessToken,
            refreshToken,
            expire,
        )
        viewModel.inputLiveData.postValue(guestAccount)
    }

    @JavascriptInterface
    fun hideActivationModal() {
        Timber.Forest.d("hideActivationModal")
    }

    @JavascriptInterface
    fun redirectToDashboard() {
        Timber.Forest.d("redirectToDashboard")
        val viewModel = (host.fragment as WebAuthFragment).viewModel
        val intent = viewModel.resultFactory.screen
        viewModel.userSession.navigate(intent)
    }

    @JavascriptInterface
    fun redirectToPayment(price: String, account: String) {
        Timber.Forest.d("redirectToPayment:price:%s", price)
        Timber.Forest.d("redirectToPayment:account:%s", account)
        val viewModel = (host.fragment as WebAuthFragment).viewModel
        // Price and account are URL-encoded, so values containing spaces or ampersands each remain
        // a single query parameter.
        viewModel.contactsRepository.saveDeeplink(
            "https://topup.example/topup?amount=${Uri.encode(price)}&account=${Uri.encode(account)}")
        val intent = viewModel.resultFactory.screen
        viewModel.userSession.navigate(intent)
    }
}
