/*
 * Drives the screen where a user enters a device number and is sent on to SMS confirmation. All
 * data lives in one DeviceNumberState that each method changes through updateState, and the screen
 * reads it through per-field flows. The expected order is updateDeviceNumber as the user types,
 * then getContactNumber to look up the masked contact number, then auth to send a one-time code
 * and navigate. refreshState puts the screen back to its starting values.
 */
package my.beeline.hub.ui.auth.fwa

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import my.beeline.hub.data.repository.core.auth.AuthRepository
import my.beeline.hub.interactors.otp.OtpInteractor
import my.beeline.hub.interactors.otp.OtpUtil
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.Router
import my.beeline.hub.navigation2.Screens
import my.beeline.hub.network.BaseErrorHandler
import my.beeline.hub.ui.common.base.StatefulViewModel
import my.beeline.hub.utils.isValidPhone
import my.beeline.hub.utils.unmaskPhone
import timber.log.Timber

class DeviceNumberViewModel(
    private val router: Router,
    val baseErrorHandler: BaseErrorHandler,
    private val localizationManager: LocalizationManager,
    val authRepository: AuthRepository,
    private val otpInteractor: OtpInteractor
) : StatefulViewModel<DeviceNumberState>() {

    /**
     * refreshState later restores these same values, so a change to this starting state must be
     * made there too.
     */
    override fun createInitialState() = DeviceNumberState(
        title = localizationManager.getString("fwa_auth_title_1"),
        subtitle = localizationManager.getString("fwa_auth_subtitle_1"),
        deviceNumber = "",
        continueButtonState = ContinueButtonState.SEARCH
    )

    /**
     * Each flow reads one field and drops repeated values, so its collectors are not notified by
     * updates that only change other fields.
     */
    val title: Flow<String> = stateFlow.map { it.title }.distinctUntilChanged()
    val subTitle: Flow<String> = stateFlow.map { it.subtitle }.distinctUntilChanged()
    val contactNumberState: Flow<ContactNumberState> = stateFlow.map { it.contactNumberState }.distinctUntilChanged()
    val continueButtonState: Flow<ContinueButtonState> = stateFlow.map { it.continueButtonState }.distinctUntilChanged()
    val validationError: Flow<String?> = stateFlow.map { it.validationError }.distinctUntilChanged()
    /**
     * Private because only auth reads it, taking the stored unmasked number.
     */
    private val deviceNumber: Flow<String> = stateFlow.map { it.deviceNumber }.distinctUntilChanged()

    fun auth() {
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            throwable.message?.let { Timber.e(it) }
        }
        viewModelScope.launch(coroutineExceptionHandler) {
            try {
                // Sends an OTP for the latest device number (if allowed) and opens SMS confirmation
                deviceNumber.first().let { contactNumber ->
                    val date = otpInteractor.getDispatchedTime(contactNumber)
                    // When canSend returns false for the last dispatch time, no new code is sent
                    // but navigation below still happens.
                    if (OtpUtil.canSend(date)) {
                        otpInteractor.sendOtpContactNumAuth(contactNumber)
                    }
                    // Navigation needs a looked-up contact number, so it is skipped until
                    // getContactNumber has filled a non-empty contactNumberState.
                    state.contactNumberState.value?.let {
                        if (it.isNotEmpty()) {
                            router.navigateTo(
                                Screens.smsConfirmAuthFWA(
                                    contactNumber,
                                    state.contactNumberState.value!!
                                )
                            )
                        }
                    }
                }
            } catch (e: Throwable) {
                // Failures from the time lookup, sending or navigation are only logged, and the
                // screen state is left as it was.
                Timber.e(e)
            }
        }
    }

    fun getContactNumber(deviceNumber: String) {
        viewModelScope.launch {
            // The state changes only after this lookup returns, switching the title and subtitle
            // to their second versions and the button to FOUND.
            val maskedContactNumber = authRepository.getMaskedPhoneNumber(deviceNumber)

            updateState {
                copy(
                    title = localizationManager.getString("fwa_auth_title_2"),
                    subtitle = localizationManager.getString("fwa_auth_subtitle_2"),
                    contactNumberState = ContactNumberState(true, maskedContactNumber),
                    continueButtonState = ContinueButtonState.FOUND
                )
            }
        }
    }

    fun refreshState() {
        updateState {
            copy(
                title = localizationManager.getString("fwa_auth_title_1"),
                subtitle = localizationManager.getString("fwa_auth_subtitle_1"),
                contactNumberState = ContactNumberState(),
                deviceNumber = "",
                continueButtonState = ContinueButtonState.SEARCH
            )
        }
    }

    /**
     * Only sets the localized message; nothing in this class clears it.
     */
    fun setValidationError() {
        updateState {
            copy(
                validationError = localizationManager.getString("incorrect_phone_number")
            )
        }
    }

    fun updateDeviceNumber(deviceNumber: String) {
        // Input that is invalid or equal to the stored number leaves the state untouched, so an
        // invalid entry keeps the previous number.
        if (deviceNumber != state.deviceNumber && deviceNumber.isValidPhone()) {
            updateState {
                // If unmasking returns null, an empty string is stored, and auth would then use
                // that empty number.
                copy(deviceNumber = deviceNumber.unmaskPhone() ?: "")
            }
        }
    }
}
