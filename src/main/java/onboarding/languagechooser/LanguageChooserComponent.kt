/*
 * Declares the language chooser's contract: a renderable slot that accepts a language selection,
 * the screen state it shows, and three selectable languages, each with a display title and a
 * language code.
 */
package onboarding.languagechooser

import app.ui.contract.SlotContentRenderer

interface LanguageChooserComponent : SlotContentRenderer {

    fun selectLanguage(language: Language)

    data class State(
        val languages: List<Language>,
        val localization: Localization,
        val isLoading: Boolean
    ) {
        data class Localization(
            val chooseLanguageTitle: String,
            val chooseLanguageSummary: String,
            val welcomeTitle: String
        )
    }

    enum class Language(val title: String, val code: String) {
        RUSSIAN("Русский", "ru"),
        KAZAKH("Қазақша", "kk"),
        ENGLISH("English", "en")
    }
}
