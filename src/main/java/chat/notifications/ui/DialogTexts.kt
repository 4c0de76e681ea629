package chat.notifications.ui

/**
 * All texts needed to display a dialog.
 * @param title Title of the dialog.
 * @param text Text of the dialog.
 * @param buttonPositiveText Positive button text of the dialog.
 * @param buttonNegativeText Negative button text of the dialog.
 */
data class DialogTexts(
    val title: String,
    val text: String,
    val buttonPositiveText: String,
    val buttonNegativeText: String,
)
