package settings.content

import android.content.Context
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import my.beeline.hub.settings.adapter.SettingsTab
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.data.models.settings.Language
import my.beeline.hub.feature.settings.api.components.SettingsComponent

// What SettingsContent reads from and sends to its component.
internal interface SettingsContentComponent {
    val uiStateFlow: StateFlow<SettingsComponent.State2>
    val languageDialogFlow: Flow<Unit>
    val languageChangedFlow: Flow<String>

    fun onLanguageSelected(language: Language)

    fun onLogoutConfirmed(context: Context)

    // Draws the pager page of one tab (the component's own child screens).
    @Composable
    fun TabContent(tab: SettingsTab, snackbarState: SnackbarHostState, tabCount: Int)
}
