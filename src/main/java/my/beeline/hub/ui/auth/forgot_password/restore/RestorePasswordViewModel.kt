/*
 * Drives the password-restore screen by checking a new password and its repeat as they are typed,
 * then submitting the reset. init stores the account and token that the reset request carries.
 * confirmPassword publishes a checklist that the UI observes, and save reads that same checklist,
 * so a request is sent only after confirmPassword has produced a fully valid list. On success the
 * returned tokens and router info go into preferences and the router replaces the screen. Failures
 * go through the error handler to errorLiveData.
 */
package my.beeline.hub.ui.auth.forgot_password.restore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.beeline.hub.data.models.auth.ResetPasswordRequest
import my.beeline.hub.data.models.auth.ResetPasswordResponse
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.ErrorHandler
import my.beeline.hub.data.repository.core.auth.RestorePasswordRepository
import my.beeline.hub.navigation.Router
import my.beeline.hub.navigation.RestorePasswordSuccessScreen
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.utils.Event
import kotlin.coroutines.cancellation.CancellationException

class RestorePasswordViewModel(
    private val preferences: Preferences,
    private val baseErrorHandler: ErrorHandler,
    private val restorePasswordRepository: RestorePasswordRepository,
    private val router: Router
) : BaseViewModel() {

    /**
     * Both are set by init, sent in the reset request, and account is also stored with the new
     * tokens.
     */
    private var account = ""
    private var token = ""

    private val checkList: MutableStateFlow<PasswordCheckList> = MutableStateFlow(PasswordCheckList())
    val checkListError: StateFlow<PasswordCheckList>
        get() = checkList.asStateFlow()

    private val _passError: MutableLiveData<Event<PassError>> = MutableLiveData()
    val passError: LiveData<Event<PassError>>
        get() = _passError

    sealed class PassError {
        class PassEmptyError(
            val pass: Boolean,
            val rPass: Boolean
        ) : PassError()

        object PassNotEqualsError : PassError()
    }

    /**
     * The fields are var so confirmPassword can fill a fresh instance before publishing it; symbol
     * holds the length check and latin holds the allowed-characters check.
     */
    data class PasswordCheckList(
        var latin: Boolean = false,
        var upperCase: Boolean = false,
        var lowerCase: Boolean = false,
        var digit: Boolean = false,
        var symbol: Boolean = false
    ) {
        fun isValid(): Boolean = latin && upperCase && lowerCase && digit && symbol
    }

    fun confirmPassword(
        password: String,
        rPassword: String
    ) {
        // Either field having text triggers checks over both, so a rule met only in the repeat
        // field still counts for most flags.
        if (password.isNotBlank() || rPassword.isNotBlank()) {
            val list = PasswordCheckList()

            // True once either string has 8 or more characters, e.g. "Abcdefg1" (8) passes and
            // "Abcdef1" (7) does not.
            list.symbol = password.length > 7 || rPassword.length > 7

            // Unlike the other flags this needs both strings clean: "Abc_12" fails because '_'
            // counts as a symbol.
            list.latin =
                password.all { !it.isSymbol() } && rPassword.all { !it.isSymbol() }

            list.upperCase =
                password.any { it.isUpperCase() } || rPassword.any { it.isUpperCase() }

            list.lowerCase =
                password.any { it.isLowerCase() } || rPassword.any { it.isLowerCase() }

            list.digit =
                password.any { it.isDigit() } || rPassword.any { it.isDigit() }

            // A new instance is assigned so the StateFlow sees a changed value rather than an
            // in-place mutation.
            checkList.value = list
        } else {
            checkList.value = PasswordCheckList()
        }
    }
    /**
     * True for anything except a digit or an ASCII letter, e.g. '_', ' ' or 'é'.
     */
    private fun Char.isSymbol() = !this.isDigit() && (this !in 'A'..'Z') && (this !in 'a'..'z')
    

    fun save(
        pass: String,
        rPass: String
    ) {
        if (!(pass.isBlank() || rPass.isBlank())) {
            if (pass != rPass) {
                _passError.postValue(Event(PassError.PassNotEqualsError))
                return
            }
            // When the checklist is not fully valid, save returns without posting any error.
            if (checkList.value.isValid()) {
                viewModelScope.launch {
                    try {
                        loadingStatus.postValue(Event(Status.LOADING))

                        val response = restorePasswordRepository.resetPassword(
                            ResetPasswordRequest(
                                token,
                                account,
                                pass,
                                rPass
                            )
                        )

                        setAuthInfo(response)

                        router.replace(RestorePasswordSuccessScreen())

                        loadingStatus.postValue(Event(Status.SUCCESS))
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        loadingStatus.postValue(Event(Status.ERROR))
                        errorLiveData.postValue(Event(baseErrorHandler.handleError(e)))
                    }
                }
            }
        } else {
            // Each flag tells the UI which field was blank, e.g. (false, true) when only the
            // repeat is missing.
            _passError.postValue(Event(PassError.PassEmptyError(pass.isBlank(), rPass.isBlank())))
        }
    }

    private fun setAuthInfo(response: ResetPasswordResponse) {
        preferences.auth(
            account,
            response.authResponse.accessToken,
            response.authResponse.refreshToken,
            response.authResponse.expiresIn
        )

        preferences.saveRouterInfo(response.routerChangePasswordResponse)
    }

    /**
     * Must run before save, otherwise the request carries the initial values of account and token.
     */
    fun init(
        account: String,
        token: String
    ) {
        this.account = account
        this.token = token
    }
}
