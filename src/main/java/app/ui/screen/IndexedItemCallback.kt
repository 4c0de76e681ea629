/*
 * Wraps four single-argument callbacks behind an integer kind, with the target and items held as
 * Any and cast on every call.
 */
package app.ui.screen

import app.di17.ModuleDefinitions
import app.velveria.component.NullInvokeLambda
import app.ui.popup.PopupDisposeResult
import androidx.compose.ui.window.PopupLayout
import app.ui.popup.PopupPositionProvider
import identification2.NullItemKeyLambda

// Kind 1 repositions a popup; the other kinds read an item by index from the list.
internal class IndexedItemCallback(
    private val target: Any,
    private val kind: Int,
    private val items: Any,
) : (Any?) -> Any? {
    /**
     * For the index kinds, value must be a Number and is truncated by toInt, so 2.7 reads
     * items[2]; an index outside the list throws.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> (target as ModuleDefinitions).invoke((items as List<*>)[(value as Number).toInt()])
        1 -> {
            (target as PopupLayout).apply {
                setPositionProvider(items as PopupPositionProvider)
                updatePosition()
            }
            // After the popup is moved, kind 1 returns a new PopupDisposeResult.
            PopupDisposeResult()
        }
        // Kinds 2 and 3 still index the list, so a bad index throws, but the item is dropped and
        // null is returned.
        2 -> (target as NullInvokeLambda).also { (items as List<*>)[(value as Number).toInt()] }.let { null }
        else -> (target as NullItemKeyLambda).also { (items as List<*>)[(value as Number).toInt()] }.let { null }
    }
}
