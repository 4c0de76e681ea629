/*
 * Turns a token into a signed-in session and exposes progress as a StateFlow. Construction logs an
 * analytics event, then authenticates the token at once. On success it exchanges the returned code
 * for a login inside viewModelScope. Every failure path replaces the state with a translated Error
 * and stops loading, while success leaves the state untouched and opens a new root chain instead.
 */
package my.beeline.hub.feature.mobileid

import app.analytics8.Event
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import localization.Translator
import app.mobileid.usecase.MobileIdAuthApi.AuthResult.AuthFailure
import app.mobileid.usecase.MobileIdAuthApi.AuthResult.AuthSuccess
import app.mobileid.usecase.MobileIdLoginInteractor.LoginResult.LoginError
import app.mobileid.usecase.MobileIdLoginInteractor.LoginResult.LoginSuccess
import app.mobileid.usecase.MobileIdModule

class MobileIdOAuthViewModel(
    private val dependencies: MobileIdModule,
    private val resources: Translator,
    token: String,
) : ViewModel() {

    /**
     * Starts as State(), which means loading is shown and there is no error until an outcome
     * arrives.
     */
    private val state: MutableStateFlow<State> = MutableStateFlow(State())
    val stateFlow: StateFlow<State> = state.asStateFlow()

    init {
        // The event's trace_id value is the API's redirect URL, and it is logged before
        // authentication begins.
        dependencies.sources.localSource.logEvent(
            Event(
                "oauth_sv",
                mapOf("trace_id" to dependencies.sources.api.redirectUrl())
            )
        )

        // authenticate runs directly in init on the constructing thread rather than in a
        // coroutine. Only the login step is launched.
        when (val authResult = dependencies.gateway.service.authenticate(token)) {
            is AuthSuccess -> {
                viewModelScope.launch {
                    when (val loginResult = dependencies.useCase.login(authResult.code)) {
                        LoginSuccess -> with(dependencies.components) {
                            // The spread turns preferences.screen into a one-element vararg.
                            // isLoading is never cleared on this path, so the loading overlay
                            // stays visible.
                            httpClient.newRootChainOf(*arrayOf(preferences.screen))
                        }
                        is LoginError -> state.update { currentState ->
                            currentState.copy(
                                isLoading = false,
                                error = State.Error(
                                    title = resources.translate("error"),
                                    text = loginResult.message,
                                    buttonTitle = resources.translate("ok"),
                                )
                            )
                        }
                    }
                }
            }
            // AuthFailure is a single object, while LoginError carries its own message. That message
            // may be null, which is why Error.text is nullable.
            AuthFailure -> state.update { currentState ->
                currentState.copy(
                    isLoading = false,
                    error = State.Error(
                        text = resources.translate("fenvario_access_error"),
                        title = resources.translate("error"),
                        buttonTitle = resources.translate("ok"),
                    )
                )
            }
        }
    }

    /**
     * isLoading and error are separate fields. In this class, every assignment of an error also
     * sets isLoading to false, so the two are never both set.
     */
    data class State(
        val isLoading: Boolean = true,
        val error: Error? = null,
    ) {
        data class Error(
            val title: String,
            val text: String?,
            val buttonTitle: String,
        )
    }
}
