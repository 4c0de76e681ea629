/*
 * Computes a scale pivot for a menu from where it overlaps its parent, as fractions of the menu's
 * width and height, and stores it in the shared transform origin state.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.IntRect
import kotlin.math.max
import kotlin.math.min

internal class TransformOriginUpdater(
    val transformOriginState: MutableState<TransformOrigin>,
) : (IntRect, IntRect) -> Unit {
    /**
     * Example: parent and menu both span x 100..300, so the overlap centre is (100+300)/2=200 and
     * pivotX is (200-100)/200=0.5; the halving is integer division.
     */
    override fun invoke(parentBounds: IntRect, menuBounds: IntRect) {
        // The pivot is the centre of the overlap between parent and menu, relative to the menu.
        val pivotX = if (menuBounds.left < parentBounds.right) {
            // Menu wholly left of the parent pivots on its right edge; the outer else, a menu
            // wholly to the right, pivots on its left edge.
            if (menuBounds.right <= parentBounds.left) {
                1f
            } else if (menuBounds.width != 0) {
                (
                    (max(parentBounds.left, menuBounds.left) + min(parentBounds.right, menuBounds.right)) / 2 -
                        menuBounds.left
                    ).toFloat() / menuBounds.width
            } else {
                0f
            }
        } else {
            0f
        }

        // Menus the provider places start at or below the parent bottom, so they reach the 0f
        // branch and pivot on their top edge; 1f means the menu sits wholly above.
        val pivotY = if (menuBounds.top < parentBounds.bottom) {
            if (menuBounds.bottom > parentBounds.top) {
                if (menuBounds.height != 0) {
                    (
                        (max(parentBounds.top, menuBounds.top) + min(parentBounds.bottom, menuBounds.bottom)) / 2 -
                            menuBounds.top
                        ).toFloat() / menuBounds.height
                } else {
                    0f
                }
            } else {
                1f
            }
        } else {
            0f
        }
        transformOriginState.value = TransformOrigin(pivotX, pivotY)
    }
}
