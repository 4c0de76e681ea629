package my.beeline.hub.ui.common.interfaces

/** Click on a list item; the adapter hands the item itself, the listener checks its type. */
interface RecyclerItemClickCallback {
    fun onItemClick(any: Any)
}
