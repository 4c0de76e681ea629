/*
 * Holds scroll targets and selection flags for the notifications list.
 */
package chat.notifications.ui

data class SelectedItemState(
    val scrollToSelectedPositionById: Int? = null,
    val scrollToSelectedPositionByPx: Float? = null,
    val isActionMenuCalled: Boolean = false,
    val selectedItem: Int? = null,
)
