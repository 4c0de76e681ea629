package app.webauth

import timber.log.Timber
import android.net.Uri
import android.webkit.JavascriptInterface
import bridge.JsBridgeHost

internal class JsBridge(private val host: JsBridgeHost) {

    @JavascriptInterface
    fun changeStep(step: Int) {
        VJ.a_2.a.b("changeStep:step:%s", step)
    }

    @JavascriptInterface
    fun handleWSEvents(totalStepCount: Int, currentStep: Int, stepStatus: String) {
        VJ.a_2.a.b("handleWSEvents:totalStepCount:%s", totalStepCount)
        VJ.a_2.a.b("handleWSEvents:currentStep:%s", currentStep)
        VJ.a_2.a.b("handleWSEvents:stepStatus:%s", stepStatus)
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
        VJ.a_2.a.b("showModal:jsonData%s", jsonData)
    }

    @JavascriptInterface
    fun loggedIn(accessToken: String, refreshToken: String, expiresIn: String, rememberMe: Int) {
        VJ.a_2.a.b("loggedIn:expiresIn:%s", expiresIn)
        VJ.a_2.a.b("loggedIn:rememberMe:%s", rememberMe)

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
        val intent = viewModel.resultFactory.create()
        viewModel.userSession.navigate(intent)
    }

    @JavascriptInterface
    fun redirectToPayment(price: String, account: String) {
        VJ.a_2.a.b("redirectToPayment:price:%s", price)
        VJ.a_2.a.b("redirectToPayment:account:%s", account)
        val viewModel = (host.fragment as WebAuthFragment).viewModel
        viewModel.contactsRepository.saveDeeplink(
            "https://topup.example/topup?amount=${Uri.encode(price)}&account=${Uri.encode(account)}")
        val intent = viewModel.resultFactory.create()
        viewModel.userSession.navigate(intent)
    }
}
