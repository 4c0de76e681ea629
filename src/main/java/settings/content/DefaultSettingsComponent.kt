/*
 * Binds the settings screen to a SettingsViewModel kept in the instance keeper. It exposes the
 * view model's state and event flows and runs language changes and logout as coroutines on the
 * view model's scope. It also holds the profile and application sub-components built by the
 * factories and chooses which one TabContent draws for each tab, while Render hands the whole
 * component to SettingsContent. ComponentContext calls are delegated to the given context.
 */
package settings.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import my.beeline.hub.feature.settings.api.components.SettingsComponent
import kotlinx.coroutines.launch
import feature.components.ProfileComponent
import feature.components.SettingsComponent2
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharedFlow
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.RectangleShape
import app.screens2.ProfileSettingsContent
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.settings.adapter.SettingsTab
import settings3.ApplicationSettingsContent
import my.beeline.hub.data.models.settings.Language

internal class DefaultSettingsComponent(
    dependencies: SettingsViewModel.SettingsDependencies,
    componentContext: ComponentContext,
    profileFactory: ProfileComponent.ProfileScreenFactory,
    settingsFactory: SettingsComponent2.SettingsScreenFactory,
) : SettingsComponent, SettingsContentComponent, ComponentContext by componentContext {

    private val profile: ProfileComponent = profileFactory.createScreen(componentContext)
    /**
     * The close callback logs out in the view model scope.
     */
    private val settings: SettingsComponent2 = settingsFactory.create(componentContext) { viewModel.scope.launch { viewModel.logout() } }

    // Reuses the view model kept by the instance keeper, creating it on first access
    val viewModel: SettingsViewModel = componentContext.instanceKeeper.getOrCreate {
        // Dependencies are read only when the view model is first created; later accesses return
        // the kept instance and ignore them.
        SettingsViewModel(
            dependencies.resources,
            dependencies.authRepository,
            dependencies.preferences,
            dependencies.appPreferences,
            dependencies.notificationService,
            dependencies.repositories
        )
    }

    /**
     * These are the view model's own flows passed through unchanged, so collectors see its state
     * and events directly.
     */
    override val uiStateFlow: StateFlow<SettingsComponent.State2> = viewModel.uiState
    override val languageDialogFlow: SharedFlow<Unit> = viewModel.languageDialogFlow
    override val languageChangedFlow: SharedFlow<String> = viewModel.languageChangedFlow

    override fun onLanguageSelected(language: Language) {
        // Launched on the view model's scope rather than a composition scope; changeLanguage sets
        // isError if the post fails.
        viewModel.scope.launch { viewModel.changeLanguage(language) }
    }

    override fun onLogoutConfirmed(context: Context) {
        // Same logout path and scope as the close callback given to the settings sub-component.
        viewModel.scope.launch { viewModel.logout() }
    }

    // The pages as PagerContent draws them: the profile page scrolls on the theme background.
    @Composable
    override fun TabContent(tab: SettingsTab, snackbarState: SnackbarHostState, tabCount: Int) {
        // Reading the collected value here recomposes the tab on each state update; isLoading
        // starts true and applyResponse clears it.
        val isLoading = uiStateFlow.collectAsState().value.isLoading
        when (tab) {
            SettingsTab.PROFILE -> ProfileSettingsContent(
                profile,
                Modifier.fillMaxSize(1f)
                    .background(InitiumTheme.colors.backgroundColors.primary, RectangleShape)
                    .verticalScroll(rememberScrollState(), true),
                isAuthorized = isLoading,
            )
            SettingsTab.APPLICATION -> ApplicationSettingsContent(settings, isLoading, snackbarState, tabCount, Modifier.fillMaxSize(1f))
            else -> Unit // the view model offers only the two tabs above
        }
    }

    @Suppress("CyclomaticComplexMethod")
    @Composable
    override fun Render(modifier: Modifier) {
        SettingsContent(component = this)
    }
}
