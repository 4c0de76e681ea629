package factory

import app.display.DisplayItem
import app.display.DisplayViewHolder

/**
 * Tells DisplayAdapter which item classes it shows and, at the same index, which holder class and
 * layout shows each of them.
 */
abstract class ViewHolderFactory {
    abstract val viewTypes: Array<Class<out DisplayItem>>
    abstract val viewHolderEntries: Array<Pair<Class<out DisplayViewHolder>, Int>>
}
