/*
 * Draws a placeholder layout as a reusable composable lambda: one tall block, two text-like bars,
 * then three rows of a small item beside a line. Every piece is a SpacerComponent given the
 * shimmer modifier in a theme surface colour.
 */
package agnostic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import spacer.SpacerComponent
import theme.AppTheme
import my.beeline.hub.designsystem.component.shimmer.shimmer

object ShimmerComposables{
    val shimmerLambda: @Composable (() -> Unit) = {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.Start) {
            // Only the tall block uses lvl2; the smaller bars use lvl1.
            SpacerComponent(Modifier.fillMaxWidth(1f).height(150.dp).shimmer(color = AppTheme.colors.surface.on.defaultColor.lvl2))
            SpacerComponent(Modifier.fillMaxWidth(1f).height(25.dp).shimmer(color = AppTheme.colors.surface.on.defaultColor.lvl1))
            // At 0.7 of the width, this bar ends short, like a last line of text.
            SpacerComponent(Modifier.fillMaxWidth(.7f).height(25.dp).shimmer(color = AppTheme.colors.surface.on.defaultColor.lvl1))
            // Three identical rows; change this count to show more.
            repeat(3){
                Row(modifier = Modifier.fillMaxWidth(1f), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
                    // Only the width is fixed here, at 25dp; no height is given, unlike the 16dp
                    // bar beside it.
                    SpacerComponent(Modifier.width(25.dp).shimmer(color = AppTheme.colors.surface.on.defaultColor.lvl1))
                    SpacerComponent(Modifier.fillMaxWidth(1f).height(16.dp).shimmer(color = AppTheme.colors.surface.on.defaultColor.lvl1))
                }
            }
        }
    }
}
