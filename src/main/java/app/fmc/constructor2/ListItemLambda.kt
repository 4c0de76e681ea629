package app.fmc.constructor2

// Maps a list index to the mapper's result for the item at that index.
internal class ListItemLambda(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        // Throws IndexOutOfBoundsException for an index outside the list; a null item is still
        // passed to the mapper.
        val item = items[p1]
        return mapper.invoke(item)
    }
}
