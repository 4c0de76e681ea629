/*
 * Carries the text for one bottom sheet: a title, a description and the labels for its two
 * buttons.
 */
package my.beeline.hub.ui.weldetec.solsarix

data class BottomSheet(
    val sheetTitle: String,
    val sheetDescription: String,
    val onConfirmButtonTitle: String,
    val onDismissButtonTitle: String,
)
