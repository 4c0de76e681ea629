/*
 * Holds the language picker's state and applies a chosen language. The initial texts follow the
 * device locale. A click marks the state as loading, stores the code through the repository, emits
 * it on languageChangesFlow and then calls the navigator before clearing the loading flag.
 */
package onboarding.languagechooser

import language.LanguageState
import language.data.LanguageRepository
import app.viewmodel2.ScopedViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import onboarding.languagechooser.LanguageChooserComponent.Language
import onboarding.languagechooser.LanguageChooserComponent.State
import java.util.Locale

class LanguageChooserViewModel(
    private val repository: LanguageRepository,
    private val navigator: (LanguageState) -> Unit,
) : ScopedViewModel() {
    /**
     * This order sets the button order on screen.
     */
    internal val languages = listOf(Language.RUSSIAN, Language.KAZAKH, Language.ENGLISH)

    /**
     * Compares the device locale's language code with every Language entry; when none matches, the
     * last entry of languages, ENGLISH, is used.
     */
    internal val selectedLanguage =
        Language.entries.find { it.code == Locale.getDefault().language } ?: languages.last()

    internal val mutableState = MutableStateFlow(
        State(
            languages = languages,
            localization = localizedStrings(language = selectedLanguage),
            isLoading = false,
        )
    )
    val state: StateFlow<State> = mutableState.asStateFlow()

    /** Set by the component once it has started the title loop in this retained view model. */
    internal var isLoading: Boolean = false

    /**
     * With no replay or buffer, emit suspends until current subscribers receive the code, and a
     * code emitted with no subscribers is dropped.
     */
    private val languageChanges = MutableSharedFlow<String>()
    val languageChangesFlow: SharedFlow<String> = languageChanges.asSharedFlow()

    fun onLanguageClick(language: Language) {
        scope.launch {
            // The loading flag goes up before the storage writes and comes down only after the
            // navigator call.
            mutableState.update { it.copy(isLoading = true) }
            repository.languageStorage.setAppLanguage(language.code)
            repository.languageStorage.updateLanguage(language = language.code, modified = true)
            // Emitted after both storage calls, so collectors act on a language that is already
            // stored.
            languageChanges.emit(language.code)
            navigator.invoke(LanguageState.LanguageSelected.INSTANCE)
            mutableState.update { it.copy(isLoading = false) }
        }
    }

    companion object {
        /**
         * The when covers all three entries, so a new Language entry would not compile until it
         * gets its own strings.
         */
        internal fun localizedStrings(language: Language) =
            when (language) {
                Language.ENGLISH ->
                    State.Localization(
                        chooseLanguageTitle = "Select language:",
                        chooseLanguageSummary = "You can always change the language in the app settings",
                        welcomeTitle = "Welcome to Alnevia",
                    )

                Language.RUSSIAN ->
                    State.Localization(
                        chooseLanguageTitle = "Выберите язык:",
                        chooseLanguageSummary = "Вы всегда сможете поменять язык в настройках приложения",
                        welcomeTitle = "Добро пожаловать в Alnevia",
                    )

                Language.KAZAKH ->
                    State.Localization(
                        chooseLanguageTitle = "Тілді таңдаңыз:",
                        chooseLanguageSummary = "Сіз әрқашан қосымша баптаулары арқылы тілді өзгерте аласыз",
                        welcomeTitle = "Alnevia қош келдіңіз",
                    )
            }
    }

    class Dependencies(
        val languageRepository: LanguageRepository,
    )
}
