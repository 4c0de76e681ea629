/*
 * Backs the contact form of an address request. The name and phone live in Compose MutableState,
 * while the labels and the loading flag live in a StateFlow. onNextClick validates the input and
 * sets loading before it launches the network call, which blocks repeat taps. It then sends the
 * contact data together with the address from the constructor under preferences.subAccount, clears
 * loading and reports the outcome through onNext.
 */
package my.beeline.hub.feature.torlanix.screen.contact

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import my.beeline.hub.core.common.ApiError
import my.beeline.hub.core.common.ApiException
import my.beeline.hub.core.common.ApiSuccess
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.decompose.viewmodel.InstanceKeeperViewModel
import my.beeline.hub.feature.torlanix.data.AddressRequestNetworkApi
import my.beeline.hub.feature.torlanix.data.dto.FullAddressDto
import my.beeline.hub.feature.torlanix.screen.contact.component.ContactComponent
import my.beeline.hub.localization.LocalizationManager

internal class ContactViewModel(
    private val localizationManager: LocalizationManager,
    private val onNext: (Boolean) -> Unit,
    private val api: AddressRequestNetworkApi,
    private val preferences: Preferences,
    private val city: String,
    private val street: String,
    private val house: String,
    private val appartment: String,
) :
    InstanceKeeperViewModel() {
    /**
     * The strings are resolved once at construction and passed by position, so their order must
     * match the Localization constructor.
     */
    private val mutableState =
        MutableStateFlow(
            ContactComponent.State(
                ContactComponent.State.Localization(
                    localizationManager.getString("verification.contact_data"),
                    localizationManager.getString("hint.fullname"),
                    localizationManager.getString("phone_number"),
                    localizationManager.getString("telco.fix_internet.address.additional_hint"),
                    localizationManager.getString("syritro.datetime.button.create")
                ),
            )
        )
    val state: StateFlow<ContactComponent.State> = mutableState.asStateFlow()

    val fullNameField = mutableStateOf("")
    val phoneField = mutableStateOf("")

    fun onFullnameChange(text: String) {
        fullNameField.value = text
    }

    fun onPhoneChange(text: String) {
        // Input longer than 10 characters is dropped and the previous value is kept.
        if (text.length > 10) return
        phoneField.value = text
    }

    fun onNextClick() {
        // Ignores taps while a request is in flight.
        if (mutableState.value.isLoading) return
        // Strip the country code and formatting characters before checking the number length
        val phone = phoneField.value
            .replace("+7", "")
            .replace(Regex("[-+( )]"), "")

        // phone is non-null, so this acts as an isEmpty check.
        if (phone.isNullOrEmpty()) return
        // Exactly 10 digits must remain; for example, "7012345678" passes unchanged, and
        // "701234567" is rejected.
        if (phone.length != 10) return
        // Only an empty name is rejected; a name of spaces passes.
        if (fullNameField.value.isEmpty()) return

        mutableState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            val subAccount = preferences.subAccount
            // The body carries phoneField as typed, not the stripped phone.
            val body = FullAddressDto(fullNameField.value,phoneField.value,city,street,house,appartment)
            // Each branch clears loading before calling onNext, so the form is usable again.
            // onNext(true) is passed only for ApiSuccess.
            when (val result = api.sendRequest(subAccount,body)) {
                is ApiSuccess -> {
                    result.data
                    mutableState.update { it.copy(isLoading = false) }
                    onNext(true)
                }

                is ApiError -> {
                    result.code
                    result.message
                    mutableState.update { it.copy(isLoading = false) }
                    onNext(false)
                }

                is ApiException -> {
                    result.e
                    mutableState.update { it.copy(isLoading = false) }
                    onNext(false)
                }
            }
        }
    }
}
