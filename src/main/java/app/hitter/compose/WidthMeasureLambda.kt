package app.hitter.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Stores the measured height of a layout in dp plus extra space: twice [ItemPadding]
 * or 36.dp, depending on the constructor used.
 */
class WidthMeasureLambda private constructor(
    private val mode: Int,
    val state: MutableState<Dp>,
    val density: Density
) : (LayoutCoordinates) -> Unit {

    constructor(state: MutableState<Dp>, density: Density) : this(0, state, density)

    constructor(density: Density, state: MutableState<Dp>) : this(1, state, density)

    /**
     * Called with the layout's coordinates each time it is placed, and overwrites the stored value
     * each time.
     */
    override fun invoke(coordinates: LayoutCoordinates) {
        val height = with(density) {
            // Pixels are turned into dp with the given density: 300 px at density 2 is 150.dp.
            coordinates.size.height.toDp()
        }
        // Mode 0 comes from the (state, density) constructor and mode 1 from (density, state), so
        // the argument order alone chooses the extra space; with a 150.dp height, mode 1 stores
        // 186.dp.
        state.value = when (mode) {
            0 -> ItemPadding * 2 + height
            else -> height + 36.dp
        }
    }

}
