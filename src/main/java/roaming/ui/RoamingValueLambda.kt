package roaming.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * Kind picks the behaviour and how target is cast: 0 a list, 1 an Int mapping, other a
 * MutableState.
 */
internal class RoamingValueLambda(private val kind: Int, private val target: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // Item content type: the item is looked up, no type is given
            val index = p1 as Int
            (target as List<*>)[index]
            // The lookup still throws for an out-of-range index, but null is always returned as
            // the content type.
            null
        }
        1 -> {
            // Vertical offset computed from the measured height
            val size = p1 as IntSize
            val fn = target as (Int) -> Int
            // Only the vertical axis moves; a height of 200 mapped by fn gives IntOffset(0,
            // fn(200)).
            IntOffset(0, fn(size.height))
        }
        else -> {
            (target as MutableState<Any?>).value = p1
            Unit
        }
    }
}
