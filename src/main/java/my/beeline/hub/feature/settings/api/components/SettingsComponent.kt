package my.beeline.hub.feature.settings.api.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.ComponentContext
import my.beeline.hub.data.models.settings.Language
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.settings.adapter.SettingsTab

/**
 * The settings screen: a component that draws itself, built by [ComponentFactory] for a
 * navigation context, and the state its view model publishes.
 */
interface SettingsComponent {

    @Composable
    fun Render(modifier: Modifier)

    fun interface ComponentFactory {
        fun create(componentContext: ComponentContext): SettingsComponent
    }

    /**
     * The tabs shown and their titles (index for index), the languages offered with the one in
     * use, and the loading, error and notification flags.
     */
    data class State2(
        val localization: Localization,
        val settingsTabs: List<SettingsTab>,
        val availableLanguages: List<Language>,
        val isNotificationEnabled: Boolean,
        val currentLanguage: Language?,
        val isError: Boolean,
        val isLoading: Boolean,
        val preferences: Preferences,
    ) {
        data class Localization(
            val tabsTitle: List<String>,
            val logoutButtonText: String,
            val logoutDescriptionText: String,
            val logoutPositiveText: String,
            val logoutDismissText: String,
            val errorText: String,
            val selectLanguageText: String,
            val notificationTitleText: String,
            val notificationSubtitleText: String,
        )
    }
}
