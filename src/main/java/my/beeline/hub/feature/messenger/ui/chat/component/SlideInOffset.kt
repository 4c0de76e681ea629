/*
 * Entry offset: x is the height and y the width, so a panel 300 wide and 100 high starts at (100,
 * 300).
 */
package my.beeline.hub.feature.messenger.ui.chat.component

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

object SlideInOffset : (IntSize) -> IntOffset {
    override fun invoke(size: IntSize): IntOffset {
        return IntOffset(size.height, size.width)
    }
}
