/*
 * A bottom sheet is either hidden or expanded with optional texts, a SheetType and two button
 * labels.
 */
package my.beeline.hub.ui.weldetec.constructor.fmc

sealed class FmcModalBottomSheetState {
    object Hidden : FmcModalBottomSheetState()
    data class Expanded(
        val title: String?,
        val description: String?,
        val type: SheetType,
        val confirmButtonTitle: String,
        val dismissButtonTitle: String,
    ) : FmcModalBottomSheetState()
}
