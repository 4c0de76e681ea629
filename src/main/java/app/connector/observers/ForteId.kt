/*
 * Runs a sign-in flow: authorize picks a path, then keeps one main-thread coroutine collecting the
 * view model's uiState and turning each UIEvents value into an AuthUiState for the caller's
 * onResult. Status strings go through getAuthState, which can also trigger view model calls and
 * can return composable web screens. Those screens, like OpenCardWebView, send every URL change to
 * handleRedirect, which passes codes and workflow data back into the view model and so into the
 * same uiState flow. The config, both view models and the connector all come from the component
 * built in init, before any other member runs.
 */
package app.connector.observers

import android.app.Application
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import java.util.LinkedList

class ForteId(
    application: Application
) {
    /**
     * Its host is the prefix of the biometric page URL built in getAuthState.
     */
    internal lateinit var networkConfig: NetworkConfig
    lateinit var webViewViewModel: WebViewModel
    private lateinit var forteIdViewModel: AuthViewModel
    lateinit var connector: PayByBalanceCallback

    init {
        // Dependencies are provided by the Dagger component built on the application
        val component = DaggerForteIdComponent.factory().create(application)
        networkConfig = component.networkConfig()
        webViewViewModel = component.webViewModel()
        forteIdViewModel = component.forteIdViewModel()
        connector = component.connector()
    }

    val pendingEvents: LinkedList<UIEvents> = LinkedList()
    /**
     * Sent unencoded as the locale query parameter and passed to every web screen.
     */
    var locale: String = "ru"
    val uriHandler: WebUriHandler = WebUriHandler()
    /**
     * These are read only when a URL or biometric payload is built, so a value set later shows up
     * in the next URL that is built.
     */
    var msisdn: String? = null
    var sessionId: String? = null
    var idToken: String? = null
    var subjectToken: String? = null
    /**
     * Holds the one live collector; each authorize cancels it before launching a replacement, and
     * nothing else stops it.
     */
    private var authJob: Job? = null

    /**
     * whichInfo is sent as subject_token, and each URL change in the page is routed to
     * handleRedirect.
     */
    @Composable
    fun OpenCardWebView(whichInfo: String, path: String, webUriHandler: WebViewNavigationHandler) {
        // The query string is built by interpolation: a null idToken or msisdn is sent empty,
        // and the token and phone values are URL-encoded.
        WebViewScreen(webViewViewModel, "$path?locale=$locale&subject_token=${Uri.encode(whichInfo)}&id_token=${Uri.encode(idToken.orEmpty())}&msisdn=${Uri.encode(msisdn.orEmpty())}", onUrlChange = { handleRedirect(it) }, uriHandler = listOf(webUriHandler), locale = locale)
    }

    fun authorize(onResult: (uiState: AuthUiState) -> Unit, webUriHandler: WebViewNavigationHandler) {
        // When the connector is already authenticated, the caller gets Idle once, and no view
        // model request is made and no collector is started.
        if(getForteIdViewModel().connector.isAuthenticated()) {
            onResult(AuthUiState.Idle)
            return
        }
        // runBlocking holds the calling thread until isRegistration returns. True takes the
        // refresh-token request and the AuthorizeCoroutine path. False takes the Verification and
        // RegistrationCoroutine path.
        if (runBlocking { getForteIdViewModel().isRegistration() }) {
            getForteIdViewModel().requestByRefreshToken()
            authJob?.cancel()
            // On Dispatchers.Main, onResult is called on the main thread. Collecting a StateFlow
            // never finishes by itself, so this job runs until the next authorize cancels it.
            authJob = CoroutineScope(Dispatchers.Main).launch {
                AuthorizeCoroutine(this@ForteId, onResult, webUriHandler).collectAuthorize()
            }
        } else {
            getForteIdViewModel().apply {
                Log.d("ID_SDK", "isRegistration")
                // Setting Verification before the launch makes it the value the new collector sees
                // first, unless uiState changes again before the coroutine starts. The caller then
                // first gets IdentityVerification.
                uiState.value = UIEvents.Verification
                authJob?.cancel()
                authJob = CoroutineScope(Dispatchers.Main).launch {
                    // Each authorize call cancels the previous collector before launching a new
                    // one, so only the latest collector calls onResult.
                    RegistrationCoroutine(this@ForteId, onResult, webUriHandler).collectRegistration()
                }
            }
        }
    }

    fun getAuthState(status: String, webUriHandler: WebViewNavigationHandler, onError: (String) -> Unit): AuthUiState {
        // Mapping a status can have side effects. For example, "CHECK_CLIENT" calls checkClient
        // before returning ProfileFetching. "COMPLETE" and any unknown string both give Idle.
        return when (status) {
            "UNDEFINED", "failed" -> AuthUiState.Failure(error = "", errorCode = 0, methodCode = 511)
            "CHECK_CLIENT" -> {
                getForteIdViewModel().checkClient()
                AuthUiState.ProfileFetching(connector)
            }
            "APPROVED" -> {
                getForteIdViewModel().run {
                    // confirm is called before register, and the caller gets Registration.
                    confirm()
                    register()
                }
                AuthUiState.Registration(connector)
            }
            "SET_SERVICE_REGION" -> AuthUiState.SelectRegion(connector)
            "BIOMETRY_LIVENESS" -> AuthUiState.BiometryLiveness {
                // The payload is encoded when the lambda is composed, from the field values at
                // that moment. The host is placed directly before the path, with no separator
                // added.
                val data = BiometricData.encode(sessionId.orEmpty(), msisdn.orEmpty(), subjectToken, idToken, locale)
                WebViewScreen(
                    webViewViewModel,
                    "https://${networkConfig.host}authn.AuthnService/ui/biometric?data=$data",
                    onClose = {},
                    onUrlChange = { handleRedirect(it) },
                    uriHandler = listOf(webUriHandler),
                    locale = locale,
                    onError = onError
                )
            }
            "COMPLETE" -> AuthUiState.Idle
            else -> AuthUiState.Idle
        }
    }

    fun getForteIdViewModel(): AuthViewModel = this.forteIdViewModel
    fun handleRedirect(uri: Uri) {
        // URIs with any other path are ignored. When both query parameters are present, the code
        // exchange is requested first and then the workflow data is handled.
        if (uri.path == "/my_operator/authn.AuthnService/ui/loading") {
            if (!uri.getQueryParameter("code").isNullOrEmpty()) {
                getForteIdViewModel().temporaryTokenPairs(uri.getQueryParameter("code").orEmpty())
            }
            if (!uri.getQueryParameter("workflow_data").isNullOrEmpty()) {
                // Setting Result(true) before the onboarding request makes the active collector
                // report Loading(true).
                getForteIdViewModel().uiState.value = UIEvents.Result(true)
                getForteIdViewModel().requestOnboardingPass(uri.getQueryParameter("workflow_data").orEmpty())
            }
        }
    }

    fun observeSession() {
        getForteIdViewModel().observeSession()
    }

    class WebUriHandler : WebViewNavigationHandler {
        override fun onNavigate(uri: Uri) {
        }

        /**
         * Logs each URI and returns false for all of them. onNavigate does nothing.
         */
        override fun shouldOverrideUrl(uri: Uri): Boolean {
            Log.d("ID_SDK", "$uri" + "uriHandler")
            return false
        }
    }
    private inner class AuthorizeCoroutine(private val forteId: ForteId, private val onResult: (uiState: AuthUiState) -> Unit, private val webUriHandler: WebViewNavigationHandler){
        suspend fun collectAuthorize(){
            // A StateFlow gives the collector its current value first, skips values equal to the
            // previous one, and never completes.
            forteId.getForteIdViewModel().uiState.asStateFlow().collect(AuthorizeCollector(forteId, onResult, webUriHandler))
        }

        private inner class AuthorizeCollector(private val forteId: ForteId, private val onResult: (uiState: AuthUiState) -> Unit, private val webUriHandler: WebViewNavigationHandler): FlowCollector<UIEvents>{
            override suspend fun emit(value: UIEvents) {
                when (value) {
                    is UIEvents.Status -> {
                        // Web errors raised by a screen built here reach the caller as WebError.
                        val uiState = forteId.getAuthState(value.status, webUriHandler){ errorMessage ->
                            onResult(AuthUiState.WebError(errorMessage))
                        }
                        // Every mapped state is reported, as on the registration path
                        onResult(uiState)
                    }
                    UIEvents.Verification -> onResult(AuthUiState.IdentityVerification {
                        IdentityVerificationContent(forteId, webUriHandler, onResult)
                    })
                    is UIEvents.Result ->  onResult(AuthUiState.Loading(value.isCheckClient))
                    is UIEvents.Error -> onResult(AuthUiState.Failure(error = value.error, errorCode = value.errorCode, methodCode = value.methodCode))
                }
            }
        }
    }
    private inner class RegistrationCoroutine(private val forteId: ForteId, private val onResult: (uiState: AuthUiState) -> Unit, private val webUriHandler: WebViewNavigationHandler){
        suspend fun collectRegistration(){
            forteId.getForteIdViewModel().uiState.asStateFlow().collect(RegistrationCollector(forteId, onResult, webUriHandler))
        }

        private inner class RegistrationCollector(private val forteId: ForteId, private val onResult: (uiState: AuthUiState) -> Unit, private val webUriHandler: WebViewNavigationHandler):
            FlowCollector<UIEvents> {
            override suspend fun emit(value: UIEvents) {
                // EventMapper in mode 0 wraps web error messages into WebError, as the inline
                // lambda does in AuthorizeCollector.
                when (value) {
                    UIEvents.Verification -> {
                        onResult(AuthUiState.IdentityVerification {
                            IdentityVerificationContent(forteId, webUriHandler, onResult)
                        }
                        )
                    }
                    is UIEvents.Error -> {
                        // Only this path logs error details before reporting a Failure.
                        Timber.tag("ID_SDK").d("error: ${value.error}  code:  ${value.errorCode}")
                        onResult(
                            AuthUiState.Failure(
                                error = value.error,
                                errorCode = value.errorCode,
                                methodCode = value.methodCode
                            )
                        )
                    }
                    is UIEvents.Result -> onResult(AuthUiState.Loading(value.isCheckClient))
                    is UIEvents.Status -> onResult(forteId.getAuthState(value.status, webUriHandler, EventMapper(0, onResult)))
                }
            }
        }
    }
}
