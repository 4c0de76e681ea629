/*
 * On save, emits a Unit signal into the view model's theme flow.
 */
package devpanel

internal suspend fun DevPanelViewModel.emitOnSaveClicked() {
    themeFlow.emit(Unit)
}
