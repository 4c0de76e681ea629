/*
 * Asks for the language dialog by emitting on languageDialogEvents, which the UI sees as
 * languageDialogFlow.
 */
package settings.content

internal suspend fun SettingsViewModel.handleSelectLanguageClick() {
    languageDialogEvents.emit(Unit)
}
