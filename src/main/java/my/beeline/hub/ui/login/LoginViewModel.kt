/*
 * Drives the login screen. The typed phone number or account ID is kept in Compose state, and
 * everything else the screen shows is held as an immutable LoginUiState in a StateFlow. On
 * creation it reports the screen, marks the tutorial as shown, and records the name of the
 * selected Telco environment. It then launches the OTP and FTTB routing checks against whatever
 * input is current at that moment. A login click cancels any earlier attempt and sends the input
 * either to OTP dispatch or to FTTB routing. Failures become a localized phoneError, while the
 * remaining handlers only navigate through the router.
 */
package my.beeline.hub.ui.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.StartAnalytics
import my.beeline.hub.analytics.model.Event
import my.beeline.hub.data.WebViewType
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.auth.AuthRepository
import my.beeline.hub.design.component.VersionDescription
import my.beeline.hub.dev.DevChecker
import my.beeline.hub.environment.EnvironmentPreferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.environment.model.firstOptionByUrl
import my.beeline.hub.feature.buynumber.api.BuyNumberApi
import my.beeline.hub.features.ls_router.navigation.ObteTecProvider
import my.beeline.hub.interactors.otp.OtpInteractor
import my.beeline.hub.interactors.otp.OtpUtil
import my.beeline.hub.interactors.selfservice.SelfServiceInteractor
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.navigation.Router
import my.beeline.hub.navigation2.Screens
import my.beeline.hub.network.ApiException
import my.beeline.hub.network.BaseErrorHandler
import my.beeline.hub.network.NetworkException
import my.beeline.hub.network.TimeoutException
import my.beeline.hub.ui.auth.pin.domain.PinType
import my.beeline.hub.ui.login.domain.JoinBeelineLocalization
import my.beeline.hub.ui.login.domain.LoginUseCases
import my.beeline.hub.utils.LocaleUtils
import my.beeline.hub.utils.isValidLoginV2
import my.beeline.hub.utils.isValidPhoneV2
import my.beeline.hub.utils.unmaskFttb
import my.beeline.hub.utils.unmaskPhone
import timber.log.Timber

class LoginViewModel(
    private val useCases: LoginUseCases,
    val baseErrorHandler: BaseErrorHandler,
    val router: Router,
    val authRepository: AuthRepository,
    private val preferences: Preferences,
    private val localizationManager: LocalizationManager,
    private val otpInteractor: OtpInteractor,
    private val selfService: SelfServiceInteractor,
    packageInfoService: PackageInfoService,
    private val devChecker: DevChecker,
    private val buyNumberApi: BuyNumberApi,
    private val analyticsReporter: AnalyticsReporter,
    private val obteTecProvider: ObteTecProvider,
    private val environmentPreferences: EnvironmentPreferences,
    private val startAnalytics: StartAnalytics,
) : ViewModel() {
    /**
     * Kept so that each new login click can cancel the attempt still running before it starts
     * another.
     */
    private var loginJob: Job? = null
    /**
     * Holds the running ObteTec token-store job, so that a repeated call cancels the earlier one
     * first.
     */
    private var obteTecJob: Job? = null

    /**
     * Compose state, so composables that read phoneOrId recompose when updatePhoneOrId changes it;
     * outside code can only read it through the getter below.
     */
    private val phoneOrIdState = mutableStateOf("")
    val phoneOrId: String get() = phoneOrIdState.value

    /**
     * Built once at construction, so these strings come from the localization active at that
     * moment. The version code and the environment selector appear only when devChecker reports a
     * dev build.
     */
    private val _uiState = MutableStateFlow(
        LoginUiState(
            version = VersionDescription(
                name = packageInfoService.versionName,
                code = if (devChecker.isDev()) packageInfoService.versionCode.toString() else null,
            ),
            isEnvironmentSelectAvailable = devChecker.isDev(),
            localizationText = LoginUiState.LocalizationText(
                enterText = localizationManager.getString("enter"),
                fwaAuthText = localizationManager.getString("fwa_auth_main_badge"),
                startScreenText = localizationManager.getString("start.screen.public_offer"),
                joinMyBeeline = localizationManager.getString("join_my_beeline"),
                joinMyBeelineFttb = localizationManager.getString("join_my_beeline_fttb"),
                joinObteTec = localizationManager.getString("start.join.ls_router.action"),
            ),
            joinBeelineLocalization = JoinBeelineLocalization(
                buyNumberTitle = localizationManager.getString("buy_number_delivery"),
                buyNumberDescription = localizationManager.getString("buy_number_delivery_info"),
                esimTitle = localizationManager.getString("buy_number_esim"),
                esimDescription = localizationManager.getString("buy_number_esim_info"),
                portNumberTitle = localizationManager.getString("starting_page.transfer_number.title"),
                portNumberDescription = localizationManager.getString("port_number_info"),
                chooseMethod = localizationManager.getString("choose_method"),
            ),
        ),
    )
    /**
     * Gives the UI a read-only view; all changes go through _uiState.update with copy.
     */
    val uiState: StateFlow<LoginUiState> get() = _uiState.asStateFlow()

    init {
        startAnalytics.reportCurrentScreen()

        preferences.setTutorialShown()

        // Loads the saved URL for the Telco environment and stores the name of the first option
        // that matches it, for display as targetEnvironment.
        val environment = Environment.Telco
        val targetEnvironment = environment.firstOptionByUrl(
            environmentPreferences.loadUrl(
                environment = environment
            )
        ).name
        _uiState.update {
            it.copy(
                targetEnvironment = targetEnvironment
            )
        }

        // The two checks run as independent coroutines in no guaranteed order, and each one clears
        // isLoading when it finishes normally.
        viewModelScope.launch {
            sendOtpIfAllowed()
        }

        viewModelScope.launch {
            routeFttbUser()
        }
    }

    /**
     * Backed by Compose state, so assigning hasOldPurchase recomposes any screen that reads it.
     */
    private val hasOldPurchaseState: MutableState<MessageScreen?> = mutableStateOf(null)
    var hasOldPurchase: MessageScreen?
        get() = hasOldPurchaseState.value
        set(value) {
            hasOldPurchaseState.value = value
        }

    /**
     * Marks the screen as loading before it validates anything. Both dispatch paths clear
     * isLoading themselves, and the invalid-input branch and the catch block clear it directly.
     */
    fun onLoginClick() {
        loginJob?.cancel()
        val job = viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            try {
                // The phone check runs first, so input that is valid both as a phone and as a
                // login goes to OTP dispatch.
                if (phoneOrId.isValidPhoneV2()) {
                    sendOtpIfAllowed()
                } else if (phoneOrId.isValidLoginV2()) {
                    routeFttbUser()
                } else {
                    _uiState.update {
                        it.copy(
                            phoneError = localizationManager.getString("incorrect_phone_number"),
                            isLoading = false,
                        )
                    }
                }
            } catch (e: Exception) {
                // Rethrowing keeps a cancellation from an earlier loginJob?.cancel() from being
                // shown to the user as a login error.
                if (e is CancellationException) throw e
                _uiState.update { it.copy(isLoading = false) }
                // An ApiException whose responseError has supported == true also opens the
                // unsupported-login screen. In either case its message, which may be null and so
                // clears the error, becomes phoneError. Timeout, network and all other errors map
                // to fixed localized texts.
                val errorMessage = when (val error = baseErrorHandler.handleError(e)) {
                    is ApiException -> {
                        error.responseError?.run {
                            if (supported == true)
                                router.navigateTo(Screens.loginUnsupported(error.responseError))
                        }
                        error.responseError?.message
                    }

                    is TimeoutException -> localizationManager.getString("handle_error_no_connection")
                    is NetworkException -> localizationManager.getString("handle_error_no_internet")
                    else -> localizationManager.getString("eof_exception_text")
                }
                _uiState.update {
                    it.copy(
                        phoneError = errorMessage,
                    )
                }
            }
        }
        loginJob = job
        // Logs any non-null completion cause, including the CancellationException produced when a
        // newer click cancels this job.
        job.invokeOnCompletion {
            it?.run { Timber.e("Login job fail cause $it") }
        }
    }

    fun onSelectorClicked() = router.navigateTo(Screens.changeEnvironment())

    /**
     * Clears the field error, for example once the user has finished correcting the account
     * number.
     */
    fun onCompleteAccountNumber() {
        _uiState.update { it.copy(phoneError = null) }
    }

    fun onPoliticsClicked() = router.navigateTo(
        Screens.webView(
            localizationManager.getString("public_offer_link"),
            localizationManager.getString("public_offer"),
            WebViewType.LICENCE_WV,
        )
    )

    fun onContactClicked() {
        val fwaAuthScreen = Screens.fwaAuth()
        router.navigateTo(fwaAuthScreen)
    }

    fun updatePhoneOrId(input: String) {
        phoneOrIdState.value = input
    }

    fun onQrClicked(deviceId: String) {
        startAnalytics.selectQr(deviceId)
        router.navigateTo(Screens.numberPurchaseQR())
    }

    /**
     * Index 0 reports a buyNumberClicked event with deliveryType "delivery" and opens the
     * buy-number feature screen. Index 1 opens number purchase, index 2 opens number porting, and
     * any other index does nothing.
     */
    fun joinBeelineClicked(joinBeelineScreen: Int) {
        when (joinBeelineScreen) {
            0 -> {
                analyticsReporter.reportEvent(
                    Event(
                        name = "buyNumberClicked",
                        payload = mapOf("deliveryType" to "delivery"),
                    )
                )
                router.navigateTo(buyNumberApi.getScreen())
            }

            1 -> router.navigateTo(Screens.numberPurchase())
            2 -> router.navigateTo(Screens.mnp())

            else -> {}
        }
    }

    /**
     * Stores the account and tokens through preferences.auth, with expiresIn defaulting to 3600,
     * before it opens PIN creation, so the PIN screen starts with credentials already saved.
     */
    fun loginObteTec(account: String, accessToken: String, refreshToken: String, expiresIn: Long = 3600) {
        obteTecJob?.cancel()
        obteTecJob = viewModelScope.launch {
            preferences.auth(account, accessToken, refreshToken, expiresIn)
            router.navigateTo(Screens.pin(PinType.CREATE))
        }
        // This attaches to the router-login job just launched.
        obteTecJob?.invokeOnCompletion {
            it?.run { Timber.e("Login job fail cause $it") }
        }
    }

    /**
     * Index 1 opens the application web page and index 2 the ObteTec screen supplied by
     * obteTecProvider; other values are ignored.
     */
    fun onActionClicked(joinWay: Int) {
        when (joinWay) {
            1 -> career()
            2 -> router.navigateTo(obteTecProvider.getObteTecScreen())
            else -> {

            }
        }
    }

    /**
     * Picks one of two unauthorized web pages depending on whether LocaleUtils.language is "kk".
     * Both pages use the same localized title.
     */
    private fun career() {
        val isKz = LocaleUtils.language == "kk"
        if (isKz) router.navigateTo(
            Screens.webViewUnauthorized(
                "https://short-links.example/e/zayavka-3131",
                localizationManager.getString("join_my_beeline_fttb")
            )
        ) else router.navigateTo(
            Screens.webViewUnauthorized(
                "https://short-links.example/e/zayavka_3131",
                localizationManager.getString("join_my_beeline_fttb")
            )
        )
    }

    /**
     * Does nothing but clear isLoading when unmaskFttb returns null. Otherwise it asks the
     * repository for the user type: GO_TO_AUTHENTICATION and INCLUDE_ADDITIONAL_SERVICES lead to
     * password confirmation, and any other type leads to activation. If getUserTypeNew throws, the
     * catch in onLoginClick is what clears isLoading on that path.
     */
    private suspend fun routeFttbUser() {
        val phoneNumber = phoneOrId.unmaskFttb()
        if (phoneNumber != null) {
            val authType = authRepository.getUserTypeNew(phoneNumber)
            if (authType.userType == "GO_TO_AUTHENTICATION" || authType.userType == "INCLUDE_ADDITIONAL_SERVICES")
                router.navigateTo(Screens.passwordConfirm(phoneNumber))
            else
                router.navigateTo(Screens.activation(phoneNumber))
        }
        _uiState.update {
            it.copy(
                isLoading = false,
            )
        }
    }

    private suspend fun sendOtpIfAllowed() {
        // For example, an unmasked result of "123456789" has nine characters and becomes
        // "7123456789"; results of any other length are left as they are.
        var phone = phoneOrId.unmaskPhone()
        // nine-digit numbers get the leading country digit
        if (phone != null && phone.length == 9) phone = "7$phone"

        if (phone != null) {
            // OtpUtil.canSend decides from the last dispatch time whether a new code may go out
            // now. When it refuses, no OTP is sent, but navigation to SMS confirmation below still
            // happens.
            val dispatchedTime = otpInteractor.getDispatchedTime(phone)
            if (OtpUtil.canSend(dispatchedTime)) otpInteractor.sendOtpNew(phone)
        }

        // isLoading is cleared before navigating, so the spinner is not left on when the user
        // returns to this screen.
        _uiState.update {
            it.copy(
                isLoading = false,
            )
        }
        if (phone != null)
            router.navigateTo(Screens.smsConfirm(phone))
    }

    /**
     * An immutable snapshot of the screen, replaced through copy on every change. Only phoneError,
     * isLoading and targetEnvironment are changed by this class after construction.
     */
    data class LoginUiState(
        val version: VersionDescription,
        val isEnvironmentSelectAvailable: Boolean,
        val phone: String? = null,
        val phoneError: String? = null,
        val collectOldPurchaseFlow: MessageScreen? = null,
        val isLoading: Boolean = false,
        val localizationText: LocalizationText,
        val targetEnvironment: String = "",
        val joinBeelineLocalization: JoinBeelineLocalization,
    ) {
        data class LocalizationText(
            val enterText: String,
            val fwaAuthText: String,
            val startScreenText: String,
            val joinMyBeeline: String,
            val joinMyBeelineFttb: String,
            val joinObteTec: String,
        )
    }

    companion object

}
