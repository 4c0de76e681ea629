/*
 * Runs the one-time-code screen for an attach or detach operation picked by the type: on creation
 * it asks the repository for a code, then confirms the code the user enters. Every change goes
 * through one MutableStateFlow that the screen reads as a read-only StateFlow. requestOtp and
 * confirmOtp each set loading and clear the error before launching in viewModelScope, then end
 * loading with either the response data or a localized error text. The screen calls
 * onOtpRequestHandle and cleanError to acknowledge a received request and dismiss an error.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.otp

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import my.beeline.hub.core.common.onError
import my.beeline.hub.core.common.onException
import my.beeline.hub.core.common.onSuccess
import my.beeline.hub.data.repository.beeline_pay.SimplyOtpRepository
import my.beeline.hub.decompose.viewmodel.InstanceKeeperViewModel
import my.beeline.hub.localization.LocalizationManager

internal class SimplyOtpViewModel(
    private val localizationManager: LocalizationManager,
    private val optType: SimplyOtpType,
    private val otpRepository: SimplyOtpRepository
) : InstanceKeeperViewModel() {

    /**
     * The initial state sets only the three localized texts; every other field keeps the defaults
     * of SimplyOtpComponent.State.
     */
    private val _state = MutableStateFlow(
        SimplyOtpComponent.State(
            title = localizationManager.getString("access_code"),
            text =localizationManager.getString("payment.attach.detach.otp"),
            retryText = localizationManager.getString("code_not_received"),
        )
    )
    /**
     * A read-only view, so only this class can change the state.
     */
    val state: StateFlow<SimplyOtpComponent.State>
        get() = _state.asStateFlow()

    init {
        // A code is requested as soon as the view model is created, so the screen starts in the
        // loading state.
        requestOtp()
    }

    fun cleanError(){
        _state.update {
            it.copy(errorMessage = null)
        }
    }

    fun confirmOtp(otpCode: String){
        _state.update {
            it.copy(isLoading = true, errorMessage = null)
        }
        viewModelScope.launch {
            // Any type other than ATTACH takes the detach endpoint, not only a detach type.
            val response = if(optType != SimplyOtpType.ATTACH){
                otpRepository.otpDetachConfirm(otpCode)
            }else{
                otpRepository.otpAttachConfirm(otpCode)
            }
            response.onSuccess { data ->
                _state.update {
                    it.copy(isLoading = false, confirmed = data)
                }
            }.onError { code, message ->
                _state.update {
                    // A 500 with a null or blank message shows the generic internet error; any
                    // other error shows the server message, or an empty string when it is null.
                    val errorText = if(code == 500 && message.isNullOrBlank()){
                        localizationManager.getString("error_internet")
                    } else {
                        message.orEmpty()
                    }
                    it.copy(isLoading = false, errorMessage = errorText)
                }
            }.onException {
                // An exception while confirming shows error_internet, while the same case in
                // requestOtp shows no_internet_alert.
                _state.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = localizationManager.getString("error_internet")
                    )
                }
            }
        }
    }

    /**
     * Marks the current otpRequested as handled so the screen reacts to it once; requestOtp sets
     * this flag back to false.
     */
    fun onOtpRequestHandle(){
        _state.update {
            it.copy(otpRequestHandled = true)
        }
    }
    fun requestOtp(){
        _state.update {
            // Dropping otpRequested and otpRequestHandled before the call means the old lifetime and
            // attempt limit are gone until the new response arrives.
            it.copy(isLoading = true, otpRequested = null, otpRequestHandled = false, errorMessage = null)
        }
        viewModelScope.launch {
            // Same type rule as in confirmOtp: only ATTACH uses the attach request.
            val response = if(optType != SimplyOtpType.ATTACH){
                otpRepository.otpDetachRequest()
            }else{
                otpRepository.otpAttachRequest()
            }
            response.onSuccess { data ->
                _state.update {
                    // lifeTime is converted with toLong before it is stored; maxFail is copied
                    // unchanged.
                    it.copy(
                        isLoading = false,
                        otpRequested = SimplyOtpComponent.Requested(
                            lifeTime = data.otpParams.lifeTime.toLong(),
                            maxFail = data.otpParams.maxFail
                        )
                    )
                }
            }.onError { code, message ->
                _state.update {
                    // Same error-text rule as in confirmOtp.
                    val errorText = if(code == 500 && message.isNullOrBlank()){
                        localizationManager.getString("error_internet")
                    } else {
                        message.orEmpty()
                    }
                    it.copy(isLoading = false, errorMessage = errorText)
                }
            }.onException {
                _state.update {
                    it.copy(isLoading = false, errorMessage = localizationManager.getString("no_internet_alert"))
                }
            }
        }
    }
}
