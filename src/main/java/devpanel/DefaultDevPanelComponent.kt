/*
 * Backs the developer panel screen by holding a DevPanelViewModel and exposing its UI state and
 * restart events. Every edit goes through store.contentState.update and replaces only the matching
 * environment or theme entry with a copy. onSave first checks custom URLs. If any check fails,
 * those environments are flagged with isError and nothing is saved. Otherwise each environment's
 * URL is persisted, the selected theme is applied, and a restart request is emitted. The remaining
 * handlers send store.navigator to system settings screens or a Chucker screen, or close it.
 */
package devpanel

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import app.endpoint.Endpoint
import app.endpoint.Endpoint.CustomEndpoint
import app.endpoint.Endpoint.PredefinedEndpoint
import app.endpoint.Environment2
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.settings.intent.AppDetailsSettingsScreen
import app.settings.intent.AppNotificationSettingsScreen
import app.settings.intent.ChuckerScreen
import app.theme.ThemeMode
import java.net.MalformedURLException
import java.net.URL

internal class DefaultDevPanelComponent(
    componentContext: ComponentContext,
    dependencies: DevPanelViewModel.Dependencies,
) : DevPanelScreenState, ComponentContext by componentContext {
    /**
     * getOrCreate builds the view model only once per instance keeper, so the store and its state
     * outlive recreation of this component.
     */
    val store = instanceKeeper.getOrCreate {
        DevPanelViewModel(
            component = dependencies.component,
            resourceProvider = dependencies.resourceProvider,
            config = dependencies.config,
            storage = dependencies.storage,
        )
    }

    /**
     * onSave reads this flow's current value, while every edit handler writes to
     * store.contentState instead.
     */
    val state: StateFlow<DevPanelScreenState.State> = store.uiState
    val restartEvents: SharedFlow<Unit> = store.restartEvents

    override fun onRefresh() {
        store.navigator.navigate(AppDetailsSettingsScreen(store.storage.packageName()))
    }

    override fun requestBack() {
        store.navigator.navigate(AppNotificationSettingsScreen(store.storage.packageName()))
    }

    override fun onDismiss() {
        store.navigator.navigate(ChuckerScreen())
    }

    override fun onClose() {
        store.navigator.close()
    }

    override fun onSave() {
        val environments = state.value.environments
        // Custom endpoints must hold a well-formed URL before anything is saved
        val invalidEnvironments =
            environments.filter {
                when (it.selectedOption) {
                    is CustomEndpoint ->
                        try {
                            URL(it.customUrl)
                            false
                        } catch (e: MalformedURLException) {
                            true
                        }
                    else -> false
                }
            }
                .map { it.value }
        val validation =
            if (invalidEnvironments.isNotEmpty()) {
                InvalidEnvironments(invalidEnvironments)
            } else {
                ValidEnvironments
            }

        when (validation) {
            is InvalidEnvironments -> {
                store.contentState.update {
                    it.copy(
                        environments = it.environments.map {
                            // The flag stays set until onItemSelected or onNameChanged clears it
                            // for that environment.
                            if (validation.environments.contains(element = it.value)) {
                                it.copy(isError = true)
                            } else {
                                it
                            }
                        },
                    )
                }
            }

            else -> {
                // The when has no else branch, so a predefined option saves its own url and a
                // custom option saves the typed text.
                environments.forEach { model ->
                    val url = when (val option = model.selectedOption) {
                        is PredefinedEndpoint -> option.url
                        is CustomEndpoint -> model.customUrl
                    }
                    store.resourceProvider.saveUrl(
                        environment = model.value,
                        url = url,
                    )
                }
                // Throws if no theme is selected; onEnvironmentChanged keeps exactly one selected when the
                // mode is present in the list.
                val theme =
                    state.value.themes.first { it.isSelected }
                store.component.settings.themeRepository.setTheme(theme.value)
                // emit suspends, so it runs in a coroutine on the store's scope and onSave returns
                // without waiting for it.
                store.scope.launch { store.restartRequests.emit(Unit) }
            }
        }
    }

    override fun onEnvironmentChanged(themeMode: ThemeMode) {
        store.contentState.update {
            it.copy(
                themes = it.themes.map {
                    // Marks every entry equal to themeMode as selected and clears all the others.
                    it.copy(isSelected = it.value == themeMode)
                },
            )
        }
    }

    override fun onItemRemoved(environment: Environment2) {
        store.contentState.update {
            it.copy(
                environments = it.environments.map {
                    if (it.value == environment) {
                        // Flips the matching environment's expanded flag and returns all other
                        // entries unchanged.
                        it.copy(isExpanded = !it.isExpanded)
                    } else {
                        it
                    }
                },
            )
        }
    }

    override fun onItemSelected(environment: Environment2, option: Endpoint) {
        store.contentState.update {
            it.copy(
                environments = it.environments.map {
                    if (it.value == environment) {
                        // Choosing an option clears any earlier validation error on that
                        // environment.
                        it.copy(selectedOption = option, isError = false)
                    } else {
                        it
                    }
                },
            )
        }
    }

    override fun onNameChanged(environment: Environment2, text: String) {
        store.contentState.update {
            it.copy(
                environments = it.environments.map {
                    if (it.value == environment) {
                        // Stores the raw text unchecked; it is validated only when onSave runs.
                        it.copy(customUrl = text, isError = false)
                    } else {
                        it
                    }
                },
            )
        }
    }

    @Composable
    override fun Content(modifier: Modifier) {
        // Passes this component so the UI's callbacks reach the handlers above.
        DevPanelContent(component = this, modifier = modifier)
    }
}
