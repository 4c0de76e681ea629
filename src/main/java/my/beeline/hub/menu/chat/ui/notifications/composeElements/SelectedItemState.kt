/*
 * Holds mutable scroll targets, by id or pixel offset, an action-menu flag and the selected item
 * for the notification list.
 */
package my.beeline.hub.menu.chat.ui.notifications.composeElements

data class SelectedItemState(
    var scrollToSelectedPositionById: Int? = null,
    var scrollToSelectedPositionByPx: Float? = null,
    var isActionMenuCalled: Boolean = false,
    var selectedItem: Int? = null
)
