/*
 * Places the child at x 0 and offsetPx above the top; placeRelative mirrors x in right-to-left
 * layouts.
 */
package app.designsystem.progressindicator

import androidx.compose.ui.layout.Placeable

class PaddedPlacement(
    val placeable: Placeable,
    val offsetPx: Int

) : (Placeable.PlacementScope) -> Unit {
  override fun invoke(scope: Placeable.PlacementScope) {
    with(scope) {
      placeable.placeRelative(
        x = 0,
        y = -offsetPx
      )
    }
  }
}
