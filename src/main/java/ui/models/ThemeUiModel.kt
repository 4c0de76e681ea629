/*
 * One theme option for the UI: its label, its theme mode and whether it is selected.
 */
package ui.models

import app.theme.ThemeMode

data class ThemeUiModel(
    val name: String,
    val value: ThemeMode,
    val isSelected: Boolean
)
