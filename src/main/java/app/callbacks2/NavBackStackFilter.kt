package app.callbacks2

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.NavigatorState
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
            val entry = p1 as NavBackStackEntry
            val destination = entry.destination
            val bundle = entry.arguments
            val navOptions = argument as NavOptions?
            @Suppress("UNCHECKED_CAST")
            val actualNavigator = source as Navigator<NavDestination>
            // A null result from the navigator drops the entry; the same destination keeps the
            // existing entry, and a different one creates a new entry with arguments from the new
            // destination.
            val destinationId = actualNavigator.navigate(destination, bundle, navOptions, null) ?: return null
            return if (destinationId == destination) {
                entry
            } else {
                // Navigator.getState() is protected (the library's own lambda runs inside Navigator).
                val state = Navigator::class.java.getDeclaredMethod("getState")
                    .apply { isAccessible = true }
                    .invoke(actualNavigator) as NavigatorState
                state.createBackStackEntry(destinationId, destinationId.addInDefaultArgs(entry.arguments))
            }
        }
    }
}
