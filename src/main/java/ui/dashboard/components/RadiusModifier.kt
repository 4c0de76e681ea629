/*
 * Adds a drawBehind step to a modifier that paints a RadiusDrawer built with the given radius.
 */
package ui.dashboard.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import ui.drawing.RadiusDrawer

internal class RadiusModifier(private val radius: Int) : Modifier.() -> Modifier {
    override fun invoke(modifier: Modifier): Modifier = modifier.drawBehind(RadiusDrawer(radius))
}
