/*
 * Defines the contract for an application settings screen. Implementations publish a State through
 * a StateFlow and receive toggle and click callbacks. The nested factory creates an
 * ApplicationSettingsComponent from a ComponentContext together with an onClose callback.
 */
package feature.components

import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.data.models.settings.Language
import my.beeline.hub.data.preferences.Preferences
import settings3.ApplicationSettingsComponent

interface SettingsComponent2 {
    fun onChangePinClick()
    fun onLanguageClick()
    fun onPushNotificationsToggle()
    fun onFingerprintToggle()
    fun onDocumentsClick()
    fun onAccountClick()

    val state: StateFlow<State>

    /**
     * onClose is typed to return Any?, so a lambda with any result type can be passed.
     */
    interface SettingsScreenFactory {
        fun create(
            componentContext: ComponentContext,
            onClose: () -> Any?
        ): ApplicationSettingsComponent
    }

    /**
     * Every field is required, and only currentLanguage may be null. isError and showLoader are
     * separate flags, so the type alone does not stop both from being true.
     */
    data class State(
        val localization: Localization,
        val isSignInWithBiometryEnabled: Boolean,
        val isPushNotificationsEnabled: Boolean,
        val isFingerprintAvailable: Boolean,
        val hasFingerprintScanner: Boolean,
        val currentLanguage: Language?,
        val preferences: Preferences,
        val version: String,
        val isError: Boolean,
        val showLoader: Boolean
    ){
        /**
         * The notification on and off texts are kept apart, so the view can pick one based on
         * isPushNotificationsEnabled.
         */
        data class Localization(
            val changePinCodeText: String,
            val languageText: String,
            val pushNotificationsText: String,
            val fingerprintText: String,
            val documentsText: String,
            val accountText: String,
            val faceUnlockText: String,
            val errorText: String,
            val notificationOnText: String,
            val notificationOffText: String
        )
    }
}
