/*
 * Models a dialog as either hidden or expanded, carrying its texts, button labels and the order
 * step it concerns.
 */
package app.fmc.constructor

sealed class DialogState {
    object HiddenDialog : DialogState()
    data class Expanded(
        val title: String?,
        val description: String?,
        val type: OrderStep,
        val confirmButtonTitle: String,
        val dismissButtonTitle: String
    ) : DialogState()
}
