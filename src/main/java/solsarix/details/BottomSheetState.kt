/*
 * Carries the four texts a bottom sheet shows: its title, description, and confirm and dismiss
 * button labels.
 */
package solsarix.details

data class BottomSheetState(
    val sheetTitle: String,
    val sheetDescription: String,
    val onConfirmButtonTitle: String,
    val onDismissButtonTitle: String,
) {
    /**
     * Prints as BottomSheet, not BottomSheetState.
     */
    override fun toString(): String =
        "BottomSheet(sheetTitle=$sheetTitle, sheetDescription=$sheetDescription, onConfirmButtonTitle=$onConfirmButtonTitle, onDismissButtonTitle=$onDismissButtonTitle)"
}
