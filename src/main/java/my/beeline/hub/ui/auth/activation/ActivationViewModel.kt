/*
 * Backs the activation web view: it re-posts main-site navigations with frame query parameters and
 * stores tokens sent by the page, then fetches the user type. It also moves to PIN creation,
 * optionally saving a top-up deeplink first. Results flow out through LiveData that the screen
 * observes. init must run before onRedirect, because redirectUrls starts empty and until then no
 * main-site URL is exempt from reloading.
 */
package my.beeline.hub.ui.auth.activation

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import my.beeline.hub.data.models.auth.UserTypeResponse
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.auth.AuthRepository
import my.beeline.hub.deeplink.DeeplinkHolder
import my.beeline.hub.environment.EnvironmentPreferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.navigation.CreatePinScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.utils.Event
import my.beeline.hub.utils.replaceHost

class ActivationViewModel(
    private val router: Router,
    private val deeplinkHolder: DeeplinkHolder,
    private val authRepository: AuthRepository,
    private val environmentPreferences: EnvironmentPreferences,
    private val preferences: Preferences,
) : BaseViewModel() {

    private val webViewLoadUrl = MutableLiveData<Event<String>>()
    private val progressBarVisible = MutableLiveData<Boolean>()
    private val account = MutableLiveData<String>()

    val progressBarVisibility: LiveData<Boolean>
        get() = progressBarVisible
    val webViewLoadUrlResource: LiveData<Event<String>>
        get() = webViewLoadUrl
    /**
     * Each new account posted by auth starts a fresh getUserType call, and observers switch to
     * that call's result.
     */
    val userTypeResource: LiveData<Resource<UserTypeResponse>> =
        account.switchMap { authRepository.getUserType(it) }

    private var redirectUrls: List<String> = ArrayList()

    fun auth(account: String, accessToken: String, refreshToken: String, expiresIn: Long) {
        // Tokens are stored before the account is posted, so the user-type request that the post
        // triggers runs after they are saved; postValue also works off the main thread.
        preferences.auth(account, accessToken, refreshToken, expiresIn)
        this.account.postValue(account)
    }

    fun hideProgressBar() {
        progressBarVisible.postValue(false)
    }

    fun init(url: String, redirectUrls: List<String>) {
        this.redirectUrls = redirectUrls

        isMyBeelineAddress(url)
    }

    /**
     * A plain substring test: true when the loaded MainSite URL appears anywhere in url.
     */
    fun isMyBeelineAddress(url: String): Boolean {
        return url.contains(environmentPreferences.loadUrl(Environment.MainSite))
    }

    fun onRedirect(url: String): Boolean {
        val replacedHostUrl = url.replaceHost()

        if (isMyBeelineAddress(replacedHostUrl)) {
            var containsRedirectUrl = false

            redirectUrls.forEach {
                if (replacedHostUrl.contains(it)) {
                    containsRedirectUrl = true
                }
            }
            // Only main-site URLs that match none of redirectUrls are reloaded; a URL with no
            // query gains ?isFrame=true&utm_source=app, and any existing parameters stay ahead of
            // these two.
            if (containsRedirectUrl.not()) {
                val uri = Uri
                    .parse(replacedHostUrl)
                    .buildUpon()
                    .appendQueryParameter("isFrame", "true")
                    .appendQueryParameter("utm_source", "app")
                    .build()
                webViewLoadUrl.postValue(Event(uri.toString()))
            }
        }

        return false
    }

    fun redirectToDashboard() {
        router.navigateTo(CreatePinScreen())
    }

    fun redirectToPayment(price: String, account: String) {
        // The saved link is the only difference from redirectToDashboard; price and account go
        // into its query exactly as given.
        val deeplink = "https://shortlink.example/topup?amount=$price&account=$account"
        deeplinkHolder.saveDeeplink(deeplink)

        router.navigateTo(CreatePinScreen())
    }

    companion object
}
