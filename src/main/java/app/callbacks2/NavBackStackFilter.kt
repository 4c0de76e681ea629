package app.callbacks2

import kotlin.jvm.internal.Lambda

class NavBackStackFilter(
    val source: Any?,
    val kind: Int,
    val argument: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Kind 0 maps an index to its label, and from there to a content type; an index outside
        // the array throws.
        if (kind == 0) {
            // Content type of the list item at the given index.
            val currentKey = (p1 as Number).toInt().let { (argument as Array<*>)[it] }
            return (source as NullLambda).invoke(currentKey)
        } else {
            // Navigates to the entry's destination and maps it to the resulting back stack entry.
            val entry = p1 as androidx.navigation.d_2
            // Entries without a destination are dropped by returning null.
            val destination = entry.b ?: return null
            val bundle = entry.a()
            val navOptions = argument as androidx.navigation.m_2
            val actualNavigator = source as androidx.navigation.o_2
            // A null result from the navigator drops the entry; the same destination keeps the
            // existing entry, and a different one creates a new entry with arguments from the new
            // destination.
            val destinationId = actualNavigator.c(destination, bundle, navOptions) ?: return null
            return if (destinationId == destination) {
                entry
            } else {
                actualNavigator.b().a(destinationId, destinationId.f(entry.a()))
            }
        }
    }
}
