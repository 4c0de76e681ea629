package adduser

import androidx.compose.runtime.mutableStateOf
import app.seb.invite.InviteContactComponent
import app.viewmodel2.ScopedViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import localization.Translator
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.utils.CountryCode
import my.beeline.hub.utils.EditTextUtils
import seb.validation.ServiceCostLoader

/**
 * View model of the SEB invite screen: holds the picked contact (name editable in place), the
 * group's price for one more member, and whether the number may be invited, which the SEB order
 * check (`seb/orders/check/{extraAccount}`) decides.
 */
class AddUserViewModel(
    private val preferences: Preferences,
    private val phoneValidator: ServiceCostLoader,
    private val phoneNumbers: Translator,
    contactName: String,
    phoneNumber: String,
) : ScopedViewModel() {

    /**
     * The services the invite screens share; the Koin module builds one and hands it to every
     * invite component factory.
     */
    class AddUserDependencies(
        val preferences: Preferences,
        val phoneValidator: ServiceCostLoader,
        val phoneNumbers: Translator,
    )

    // The number is kept in the 11-digit form (country digit first) that parsePhone gives.
    private val _phoneState = MutableStateFlow(
        InviteContactComponent.State(
            contactName = mutableStateOf(contactName),
            phoneNumber = EditTextUtils.parsePhone(phoneNumber, CountryCode.KZT),
            price = preferences.dashboard?.pricePlanShareDetails?.prices?.firstOrNull()?.text,
        )
    )
    val phoneState: StateFlow<InviteContactComponent.State> = _phoneState.asStateFlow()

    val localization: StateFlow<InviteContactComponent.Localization> = MutableStateFlow(
        InviteContactComponent.Localization(
            appBarTitle = phoneNumbers.translate("seb_add_user_title"),
            additionalPriceTitle = phoneNumbers.translate("seb_additional_price_title"),
            phoneHint = phoneNumbers.translate("seb_phone_hint"),
            nameHint = phoneNumbers.translate("seb_name_hint"),
            inviteButtonText = phoneNumbers.translate("seb_invite_contact"),
        )
    ).asStateFlow()

    /**
     * Asks the SEB order check whether the number can join the group; the invite button is
     * enabled only on success, and a failure shows the server's message.
     */
    fun validatePhone() {
        val number = _phoneState.value.phoneNumber
        if (number.isBlank()) {
            _phoneState.update { it.copy(error = null, btnEnabled = false) }
            return
        }
        scope.launch {
            when (val result = phoneValidator.load(number)) {
                is ServiceCostLoader.Result.Success ->
                    _phoneState.update { it.copy(error = null, btnEnabled = true) }
                is ServiceCostLoader.Result.Error ->
                    _phoneState.update { it.copy(error = result.message, btnEnabled = false) }
            }
        }
    }
}
