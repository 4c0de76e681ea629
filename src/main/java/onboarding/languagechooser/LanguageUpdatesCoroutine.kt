/*
 * Drives the language chooser's rotating preview by pushing each language's strings into the view
 * model's state, one language every five seconds.
 */
package onboarding.languagechooser

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.seconds

internal class LanguageUpdatesCoroutine(
    private val viewModel: LanguageChooserViewModel
) {

    // Cycles through the languages endlessly, starting at the selected one and switching every 5 seconds.
    suspend fun run() {
        val languages = viewModel.languages
        var startIndex = languages.indexOf(viewModel.selectedLanguage)
        while (true) {
            // The first pass runs from the selected index to the end and later passes start at 0;
            // with three languages and the second selected, the order is 1, 2, 0, 1, 2, 0...
            for (index in startIndex..languages.lastIndex) {
                val language = languages[index % languages.size]
                viewModel.mutableState.update {
                    it.copy(localization = LanguageChooserViewModel.localizedStrings(language))
                }
                // delay suspends cancellably, so cancelling the calling coroutine is what ends the
                // loop.
                delay(5.seconds)
            }
            startIndex = 0
        }
    }
}
