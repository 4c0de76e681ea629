/*
 * Backs a password screen that either logs in by phone and password or links a sub-account, and
 * separately loads account info for password restore. init stores phone and name, and btnClicked
 * then posts the password to one of two triggers. Each trigger is switch-mapped to a repository
 * call whose result observers receive.
 */
package my.beeline.hub.ui.auth.password_confirm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import my.beeline.hub.data.models.auth.AccountInfo
import my.beeline.hub.data.models.auth.AuthResponse
import my.beeline.hub.data.models.auth.FttbAuthRequestBody
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.fmc.SubAccount
import my.beeline.hub.data.models.link.LinkFttbResponse
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.ErrorHandler
import my.beeline.hub.data.repository.core.account.AccountRepository
import my.beeline.hub.data.repository.core.auth.AuthRepository
import my.beeline.hub.data.repository.core.auth.RestorePasswordRepository
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.utils.Event

class PasswordConfirmViewModel(
    authRepository: AuthRepository,
    accountRepository: AccountRepository,
    preferences: Preferences,
    private val restorePasswordRepository: RestorePasswordRepository,
    private val baseErrorHandler: ErrorHandler
) : BaseViewModel() {

    /**
     * Chooses the path in btnClicked: empty means plain login, anything else means linking under
     * this name.
     */
    var name: String = ""
    var phone: String = ""
    private val authRequest = MutableLiveData<FttbAuthRequestBody>()

    val loginResource: LiveData<Resource<AuthResponse>> = authRequest.switchMap {
        authRepository.authFttbLogin(it)
    }

    internal val passwordInput = MutableLiveData<String>()

    /**
     * Each posted password re-runs linkAccount with the stored phone number, the entered phone and
     * a SubAccount of name and password.
     */
    val resourceLinkAccount: LiveData<Resource<LinkFttbResponse>> = passwordInput.switchMap {
        accountRepository.linkAccount(preferences.phoneNumber, phone, SubAccount(name, it))
    }

    /**
     * Call init first, since name and phone are read here. With name "Home" the password goes to
     * linking; with name "" it goes to login.
     */
    fun btnClicked(password: String) {
        if (name.isNotEmpty()) {
            passwordInput.postValue(password)
        } else {
            authRequest.postValue(FttbAuthRequestBody(phone, password))
        }
    }

    private val _restoreWayResponse = MutableLiveData<Event<AccountInfo>>()

    /**
     * The result is wrapped in Event so it is consumed only once. Any exception ends progress
     * through handleError and posts the handled error to errorLiveData.
     */
    fun getAccountInfo(account: String) {
        viewModelScope.launch {
            try {
                showProgress()
                _restoreWayResponse.postValue(
                    Event(
                        restorePasswordRepository.getAccountInfo(
                            account
                        )
                    )
                )
                handleSuccess()
            } catch (exception: Exception) {
                handleError()
                errorLiveData.postValue(Event(baseErrorHandler.handleError(exception)))
            }
        }
    }

    val restoreWayResponse: LiveData<Event<AccountInfo>>
        get() = _restoreWayResponse

    fun init(phone: String, name: String) {
        this.phone = phone
        this.name = name
    }
}
