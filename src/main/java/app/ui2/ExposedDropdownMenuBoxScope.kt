package app.ui2

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density

/**
 * Receiver of [ExposedDropdownMenuBox]'s content. [menuHeight] is the height left for the menu
 * above or below the field and [width] the field's width, both in pixels as the box measured
 * them; the menu is sized to them.
 */
class ExposedDropdownMenuBoxScope(
    private val density: Density,
    private val menuHeight: MutableIntState,
    private val width: MutableIntState,
) : ExposedDropdownMenuHost() {

    /** The menu is no taller than the room left beside the field and as wide as the field. */
    override fun createModifier(modifier: Modifier.Companion): Modifier = with(density) {
        modifier
            .heightIn(max = menuHeight.intValue.toDp())
            .width(width.intValue.toDp())
    }
}
