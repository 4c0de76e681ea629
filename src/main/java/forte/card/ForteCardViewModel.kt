/*
 * Drives the card sheet by fetching the user's key, opening the card web page through the SDK
 * controller and folding SDK auth states and intercepted links into one ForteCardState flow for
 * the UI. Auth states return through callbacks into handleAction, which registers more observers
 * on the connector and so calls itself again as the flow moves on. Intercepted links run the
 * matching entry of deeplinkActions. A separate flow filters region lists by a debounced search
 * query.
 */
package forte.card

import app.analytics3.AnalyticsTracker
import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.forte.ui.ForteCardState
import app.region.ServiceRegionEntity
import auth.state.AuthState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import my.beeline.hub.data.preferences.Preferences
import navigation4.Router
import app.money.Failure
import app.money.Failure2
import app.money.Success
import sdk.ForteCardController
import sdk.ForteConnector
import userinfo.UserInfoRepository

internal class ForteCardViewModel(
    internal val preferences: Preferences,
    internal val forteController: ForteCardController,
    internal val userInfoRepository: UserInfoRepository,
    private val router: Router,
    private val urlHandler: UrlHandler,
    analyticsTracker: AnalyticsTracker,
) : ViewModel() {

    private val manageUrl = "https://web.cardbank.example/my_beeline/card/manage/"
    private val openUrl = "https://web.cardbank.example/my_beeline/card/open/"

    /**
     * Each route has one action here; the card-prefixed support, wallet and settings routes act
     * like the plain ones, and AUTH_START and CARD_MANAGE both open the manage page.
     */
    private val deeplinkActions = listOf(
        DeeplinkAction(DeeplinkRoute.CLOSE) { dismissSheet() },
        DeeplinkAction(DeeplinkRoute.CARD_OPEN) { onLinkClicked(openUrl) },
        DeeplinkAction(DeeplinkRoute.AUTH_START) { onLinkClicked(manageUrl) },
        DeeplinkAction(DeeplinkRoute.TELEGRAM_SUPPORT) { redirectToTelegram() },
        DeeplinkAction(DeeplinkRoute.WALLET_MAIN, ::redirectToMainWallet),
        DeeplinkAction(DeeplinkRoute.SETTING_SYSTEM, ::redirectToSettings),
        DeeplinkAction(DeeplinkRoute.CARD_MANAGE) { onLinkClicked(manageUrl) },
        DeeplinkAction(DeeplinkRoute.DEEPLINK_TELEGRAM_SUPPORT) { redirectToTelegram() },
        DeeplinkAction(DeeplinkRoute.DEEPLINK_WALLET_MAIN, ::redirectToMainWallet),
        DeeplinkAction(DeeplinkRoute.DEEPLINK_SETTING_SYSTEM, ::redirectToSettings),
        DeeplinkAction(DeeplinkRoute.BROWSE) {
            // With no bundle the path is empty and close is false.
            val path = it?.getString("path").orEmpty()
            val isInternal = it?.getBoolean("close") ?: false
            urlHandler.onOpenUrl(path, isInternal)
        },
        DeeplinkAction(DeeplinkRoute.DOWNLOAD) {
            // The file name and base64 data come from the link's query; replacing the whole state
            // clears every earlier flag.
            _ForteCardStateFlow.value = ForteCardState.defaultState().copy(
                toDownload = true,
                fileName = it?.getString("fileName"),
                base64String = it?.getString("data"),
            )
        },
    )

    /**
     * Built once from the list above; its onNavigate runs each action whose route matches the
     * link.
     */
    internal val deeplinkHandler = ForteDeeplinkHandler(deeplinkActions)

    private fun redirectToSettings(b: Bundle?) {
        urlHandler.openSystemSettings()
    }

    private fun redirectToMainWallet(bundle: Bundle?) {
        urlHandler.openMainWallet()
    }

    private fun redirectToTelegram() {
        urlHandler.openTelegramSupport()
    }

    private val _citySearchStateFlow = MutableStateFlow<CitySearchState?>(null)
    internal val searchQuery = MutableStateFlow("")
    /**
     * Every writer replaces the value with a fresh defaultState copy, so only the flags that
     * writer sets are on afterwards.
     */
    val _ForteCardStateFlow = MutableStateFlow(ForteCardState.defaultState())

    /**
     * Last loaded region list, kept so the search flow has a start value and still emits while
     * nothing new is loaded.
     */
    private var _cities by mutableStateOf(emptyList<ServiceRegionEntity>())
    internal var userKey: String? = null
    private var connector: ForteConnector? = null

    /**
     * Sits after the state flow it writes, since Kotlin runs initializers and init blocks in
     * declaration order.
     */
    init {
        viewModelScope.launch {
            updatedUserInfo(onlyPrefill = false)
        }
    }

    // Filters the loaded cities by the debounced search query.
    val searchResultsFlow = combine(
        searchQuery.asStateFlow()
            .debounce(500L),
        _citySearchStateFlow.asStateFlow(),
    ) { searchQuery, citiesState ->
        if (citiesState is CitySearchState.CitiesLoaded) {
            // Example: query "ala" keeps a city named "Almaty" because contains ignores case, and
            // a blank query returns the full list. Debounce waits for 500 ms without typing, and
            // upstream stops two seconds after the last collector leaves.
            _cities = citiesState.cities
            if (searchQuery.isBlank()) return@combine _cities
            return@combine _cities.filter { it.cityName.contains(searchQuery, true) }
        }

        _cities
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(2000),
        initialValue = _cities
    )

    internal fun dismissSheet() {
        // toClose tells the UI to close the sheet, and all other fields return to default.
        val settings = ForteCardState.defaultState().copy(toClose = true)
        _ForteCardStateFlow.value = settings
    }

    // The city screen: its search field, the region picked (handed to the card SDK's connector)
    // and its back arrow, which closes the card screen.
    fun onSearch(query: String) {
        searchQuery.value = query
    }

    fun onSelectCity(regionId: Long?) {
        // Does nothing for a null id or before a SelectRegion state has stored a connector.
        regionId?.let { connector?.selectRegion(it) }
    }

    fun onBackClick() = dismissSheet()

    // The error screen: retry starts over (the user's key, then the card page); close closes.
    fun onRetryClick() {
        viewModelScope.launch {
            updatedUserInfo(onlyPrefill = false)
        }
    }

    fun onCloseErrorClick() = dismissSheet()

    /**
     * With isError false the code and message are still stored, but no error screen is shown.
     */
    fun showError(errorCode: Int?, errorMessage: String?, isError: Boolean = true) {
        _ForteCardStateFlow.value = ForteCardState.defaultState().copy(
            showErrorScreen = isError,
            errorCode = errorCode,
            errorMessage = errorMessage,
        )
    }


    /**
     * Starts a background key refresh for prefill and opens the page at once, so both run
     * concurrently. Auth states go to handleAction and intercepted links go to deeplinkHandler.
     */
    fun onLinkClicked(url: String) {
        viewModelScope.launch {
            updatedUserInfo(onlyPrefill = true)
        }
        val defaultActionResult: (AuthState) -> Unit = { handleAction(it) }
        forteController.openUrl(url, defaultActionResult, deeplinkHandler)
    }

    fun handleAction(authState: AuthState) {
        // Observer states re-enter this method through their callbacks, so each login step is
        // handled here in turn.
        when (authState) {
            is AuthState.Loading -> {
                // isCheckClient decides whether loading shows as a progress bar or as the profile
                // loading screen.
                updateFlags(isLoading = true, authState.isCheckClient)
            }

            is AuthState.VerificationStatus -> {
                authState.connector.observeCheckClient { handleAction(it) }
            }

            is AuthState.ProfileFetching -> {
                authState.connector.observeProfileFetch { handleAction(it) }
            }

            is AuthState.Failure -> {
                showError(authState.errorCode, authState.error, isError = true)
            }

            is AuthState.WebError -> Unit

            is AuthState.Idle -> {
                updateFlags(isLoading = false, isCheckClient = false)
                onLinkClicked(manageUrl)
            }

            is AuthState.IdentityVerification -> {
                updateFlags(isLoading = false, isCheckClient = false)
                _ForteCardStateFlow.value =
                    ForteCardState.defaultState().copy(view = authState.view)
            }

            is AuthState.SelectRegion -> {
                // Kept so onSelectCity can later pass the user's region to this connector.
                this.connector = authState.connector
                val connector = authState.connector
                connector.checkClientData()

                // Both region observers and both selected-region observers feed their states back
                // into handleAction.
                val fetchCallback: (AuthState) -> Unit = { handleAction(it) }
                connector.observeRegionList(fetchCallback)
                connector.collectForSelectedRegion(fetchCallback)

                val selectedRegionCallback: (AuthState) -> Unit = { handleAction(it) }
                connector.observeSelectedRegion(selectedRegionCallback)
                connector.collectForSelectedRegionFallback(selectedRegionCallback)
            }

            is AuthState.Registration -> {
                val initialState = ForteCardState.defaultState().copy(view = authState.view)
                _ForteCardStateFlow.value = initialState
            }
        }
    }

    fun updateFlags(isLoading: Boolean, isCheckClient: Boolean) {
        val baseState = ForteCardState.defaultState()
        // Example: isLoading true with isCheckClient true gives showProgressBar true, and
        // openProfileLoadingScreen keeps its default.
        _ForteCardStateFlow.value = when {
            isCheckClient -> baseState.copy(showProgressBar = isLoading)
            else -> baseState.copy(openProfileLoadingScreen = isLoading)
        }
    }

    private suspend fun updatedUserInfo(onlyPrefill: Boolean) {
        val initialState = ForteCardState.defaultState().copy(openProfileLoadingScreen = true)
        _ForteCardStateFlow.value = initialState

        // Either failure type closes the sheet without an error screen.
        when (val result = userInfoRepository.getUserKey()) {
            is Failure2 -> {
                dismissSheet()
            }

            is Failure -> {
                dismissSheet()
            }

            is Success -> {
                // With onlyPrefill the key only goes to the controller, as an empty string if
                // null. Otherwise the manage page opens, and onLinkClicked then runs this method
                // again with onlyPrefill true.
                userKey = result.data.token.token
                when {
                    onlyPrefill -> forteController.userKey = userKey ?: ""
                    else -> {
                        viewModelScope.launch {
                            onLinkClicked(manageUrl)
                        }
                    }
                }
            }
        }
    }
}
