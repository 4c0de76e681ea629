/*
 * Receives the taps that the bottom-sheet adapter's rows report with their items.
 */
package my.beeline.hub.ui.common.views.recycler_bottom_sheet

interface RecyclerBottomSheetCallback {
    /**
     * The adapter calls this only from the card row's remove icon, passing the Card.
     */
    fun onDeleteItemClick(any: Any)
    fun onItemClick(any: Any)
    fun onItemMapClick(any: Any)
}
