/*
 * Outcome of a list choice: a chosen value or cancellation.
 */
package my.beeline.hub.ui.common.views.recycler_bottom_sheet

sealed class RecyclerItemsChoice {
    class Value(val data: Any) : RecyclerItemsChoice()
    object Cancelled : RecyclerItemsChoice()
}
