/*
 * Holds the profile settings screen state in a MutableStateFlow and exposes it read-only as state.
 * The initial state carries translated labels and availability flags computed once from
 * preferences. Later changes come through setupProfileData, fed either by a cached
 * SettingsResponse or by updateSettingsData, which fetches settings for the stored phone number.
 * Both methods launch their work in the scope inherited from ScopedViewModel and change state only
 * through update.
 */
package app.screens2

import app.imei.SharedComponentProvider
import app.viewmodel2.ScopedViewModel
import feature.components.ProfileComponent.State as ProfileState
import feature.components.ProfileComponent.State.Localization as ProfileLocalization
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import localization.Translator
import my.beeline.data.settings.SettingsResponse
import my.beeline.hub.data.preferences.Preferences
import navigation4.Router
import settings2.SettingsFetcher.SettingsFetchResult
import settings2.SettingsRepository2
import settings2.SettingsSync
import tariff.AccessType

class ProfileSettingsViewModel(
    val preferences: Preferences,
    val resources: Translator,
    val actions: SettingsRepository2,
    val router: SettingsSync,
    val eventFactory: SharedComponentProvider,
    val eventBus: Router
) : ScopedViewModel() {

    /**
     * The flags are computed once at construction: change SIM needs MOBILE access and a phone
     * number equal to the sub-account, and the IMEI status entry shows for MOBILE or B2B access.
     * Later preference changes do not refresh them.
     */
    val mutableState: MutableStateFlow<ProfileState> = MutableStateFlow(
        ProfileState(
            localization = ProfileLocalization(
                addressText = resources.translate("settings.address"),
                manageCardsText = resources.translate("managing_cards"),
                manageAutoPayText = resources.translate("manage_autopay"),
                changeSimText = resources.translate("change_sim"),
                unverifiedStatusText = resources.translate("not_verified"),
                personalDataText = resources.translate("settings_personal_data_section"),
                documentsText = resources.translate("settings_documents_section"),
                imeiStatusText = resources.translate("unit.legalization.name")
            ),
            isChangeSimAvailable = preferences.viewType == AccessType.MOBILE &&
                preferences.phoneNumber == preferences.subAccount,
            isImeiStatusAvailable = preferences.viewType == AccessType.MOBILE ||
                preferences.viewType == AccessType.B2B
        )
    )
    val state: StateFlow<ProfileState> = mutableState.asStateFlow()

    fun setupProfileData(settingsResponse: SettingsResponse) {
        scope.launch {
            val native = settingsResponse.userProfile
            if (native != null) {
                // Only profile-derived fields change. The email block hides only when
                // emailEditable is explicitly false and there is no email, so a null emailEditable
                // keeps it shown. A null userProfile leaves the state untouched.
                mutableState.update { state ->
                    state.copy(
                        isAutoPaymentAvailable = settingsResponse.autoPayment != null,
                        userAddress = native.address,
                        email = native.email,
                        hideEmailBlock = native.emailEditable == false && native.email == null,
                        isClientVerified = native.identified
                    )
                }
            }
        }
    }

    fun updateSettingsData() {
        scope.launch {
            // An Error result is ignored and keeps the previous state; Success reuses
            // setupProfileData, which launches a second coroutine in the same scope.
            when (val resultModel = actions.useCase.fetchSettings(preferences.phoneNumber)) {
                is SettingsFetchResult.Success -> setupProfileData(resultModel.settingsData)

                is SettingsFetchResult.Error -> {}
            }
        }
    }

    /**
     * Mirrors the constructor parameters, so the component can pass one object and build the view
     * model inside the instance keeper's lambda.
     */
    class Dependencies(
        val preferences: Preferences,
        val resources: Translator,
        val actions: SettingsRepository2,
        val router: SettingsSync,
        val eventFactory: SharedComponentProvider,
        val eventBus: Router
    )
}
