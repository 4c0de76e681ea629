/*
 * Lets the user choose a URL for each environment from predefined options or a custom entry, then
 * stores the choices and signals a reload. The init block reads each saved URL from preferences
 * into one UI model per environment. Option and text changes replace only the matching model and
 * clear its error. Saving checks custom URLs first: if any fails, those rows are flagged and
 * nothing is written; otherwise every URL is saved and a reload event is emitted.
 */
package my.beeline.hub.ui.environment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.net.MalformedURLException
import java.net.URL
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import my.beeline.hub.environment.EnvironmentPreferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.environment.model.EnvironmentOption
import my.beeline.hub.environment.model.firstOptionByUrl
import my.beeline.hub.navigation.Router
import timber.log.Timber

class EnvironmentViewModel(
    private val preferences: EnvironmentPreferences,
    private val router: Router,
) : ViewModel() {

    data class State(
        val environments: List<EnvironmentUiModel> = emptyList()
    )

    /**
     * The order of this list sets the order of the rows in the state.
     */
    private val environments = listOf(
        Environment.Telco,
        Environment.Messenger,
        Environment.DorteDor,
        Environment.ChatBot,
        Environment.MainSite,
    )

    private val stateFlow = MutableStateFlow(State())
    val state: StateFlow<State> = stateFlow.asStateFlow()
    /**
     * With no replay, an event emitted while nothing is collecting is dropped.
     */
    private val reloadEvents = MutableSharedFlow<Unit>()
    val reloadFlow: SharedFlow<Unit> = reloadEvents.asSharedFlow()

    init {
        val environmentModels = environments.map { environment ->
            val url = preferences.loadUrl(environment)
            val option = environment.firstOptionByUrl(url)
            // The stored URL is only shown in the custom field when it matches no predefined option
            val customUrl = (if (option == EnvironmentOption.Custom) url else null) ?: ""
            // Reference URL is the first predefined option's URL, or empty when the environment
            // has none.
            val refUrl = environment.options
                .filterIsInstance<EnvironmentOption.Predefined>()
                .firstOrNull()?.url ?: ""
            EnvironmentUiModel(environment, option, customUrl, refUrl)
        }
        stateFlow.update {
            it.copy(environments = environmentModels)
        }
    }

    fun onCheckedChange(environment: Environment, option: EnvironmentOption) {
        stateFlow.update {
            it.copy(
                environments = it.environments.map { model ->
                    if (model.environment == environment) {
                        // Typed custom text is kept, so switching back to Custom shows it again.
                        model.copy(selectedOption = option, isError = false)
                    } else model
                }
            )
        }
    }

    fun onCustomTextChange(environment: Environment, url: String) {
        stateFlow.update { current ->
            current.copy(
                environments = current.environments.map { model ->
                    if (model.environment == environment) {
                        model.copy(customUrl = url, isError = false)
                    } else model
                }
            )
        }
    }

    fun onSaveClicked() {
        val models = state.value.environments
        // Custom URLs that cannot be parsed mark their environment as invalid
        val invalidItems = models.filter {
            (it.selectedOption is EnvironmentOption.Custom) && try {
                // The URL object only serves as a parse check and is discarded; for example
                // "example.com" has no protocol, throws, and its row counts as invalid.
                URL(it.customUrl)
                false
            } catch (e: MalformedURLException) {
                true
            }
        }.map { it.environment }
        val validationResult = if (invalidItems.isNotEmpty()) {
            ValidationResult.Invalid(invalidItems)
        } else {
            ValidationResult.Valid
        }
        if (validationResult is ValidationResult.Invalid) {
            stateFlow.update { current ->
                current.copy(environments = current.environments.map { model ->
                    if (validationResult.environments.contains(model.environment)) {
                        model.copy(isError = true)
                    } else model
                })
            }
            // Returning here makes saving all-or-nothing: one bad custom URL blocks writing every
            // environment.
            return
        }
        for (item in models) {
            val option = item.selectedOption
            // A predefined option saves its own URL and ignores any typed custom text.
            val url = when (option) {
                is EnvironmentOption.Predefined -> option.url
                is EnvironmentOption.Custom -> item.customUrl
            }
            preferences.saveUrl(item.environment, url)
            Timber.d("Environment ${item.environment.name} URL saved - ${option.name}: $url")
        }
        // emit is a suspend call, so it runs in the ViewModel's scope after all URLs are written.
        viewModelScope.launch {
            reloadEvents.emit(Unit)
        }
    }

    fun onBackClicked() {
        router.exit()
    }

    /**
     * Invalid carries the environments whose custom URL failed to parse.
     */
    sealed class ValidationResult {
        object Valid : ValidationResult()
        data class Invalid(val environments: List<Environment>) : ValidationResult()
    }
}
