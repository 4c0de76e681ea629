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

internal class DefaultSettingsComponent(
    dependencies: SettingsViewModel.SettingsDependencies,
    componentContext: ComponentContext,
    profileFactory: ProfileComponent.ProfileScreenFactory,
    settingsFactory: SettingsComponent2.SettingsScreenFactory,
) : SettingsComponent, ComponentContext by componentContext {

    /**
     * Both children share this component's context rather than child contexts.
     */
    private val profile: ProfileComponent = profileFactory.createScreen(componentContext)
    /**
     * The close callback logs out in the view model scope.
     */
    private val settings: SettingsComponent2 = settingsFactory.create(componentContext) { viewModel.scope.launch { viewModel.logout() } }

    // Reuses the view model kept by the instance keeper, creating it on first access
    val viewModel: SettingsViewModel = componentContext.instanceKeeper.getOrCreate {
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
     * Exposes the view model's read-only flows so the UI cannot emit into them.
     */
    val uiStateFlow: StateFlow<SettingsComponent.State2> = viewModel.uiState
    val languageDialogFlow: SharedFlow<Unit> = viewModel.languageDialogFlow
    val languageChangedFlow: SharedFlow<String> = viewModel.languageChangedFlow

    @Suppress("CyclomaticComplexMethod")
    @Composable
    override fun Render(modifier: Modifier) {
        SettingsContent(component = this)
    }
}
