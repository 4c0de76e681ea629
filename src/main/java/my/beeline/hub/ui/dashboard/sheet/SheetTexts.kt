package my.beeline.hub.ui.dashboard.sheet

/**
 * The localized texts of the address verification sheet: its title, description and the two
 * buttons' labels.
 */
data class SheetTexts(
    val title: String,
    val description: String,
    val checkButton: String,
    val cancelButton: String,
)
