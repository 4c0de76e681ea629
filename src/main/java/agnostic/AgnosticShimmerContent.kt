/*
 * Loading placeholder shown in place of the offer list: a scrolling column filled with the surface
 * color, holding a shimmering title bar and three elevated cards of the same fill, with 16dp
 * between items.
 */
package agnostic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.surface.Surface
import theme.AppTheme
import my.beeline.hub.designsystem.component.shimmer.shimmer
import theme2.BrushStyle
import theme2.applyFill

@Composable
internal fun AgnosticShimmerContent(
    modifier: Modifier = Modifier
) {
    // Color.value is the packed ULong form of the color; it is converted to Long because
    // SolidBrush takes that type.
    val surfaceColor = AppTheme.colors.surface.on.defaultColor.lvl1
    // Padding adds 16dp left and right and 24dp top; the second padding call adds to the 24dp
    // bottom, giving 48dp at the bottom.
    Column(
        modifier = modifier
            .fillMaxHeight()
            .applyFill(BrushStyle.SolidBrush(surfaceColor.value.toLong()))
            .verticalScroll(rememberScrollState())
            .padding(
                horizontal = 16.dp,
                vertical = 24.dp
            )
            .padding(bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // A 25dp bar plus its 16dp bottom padding takes 41dp, followed by the column's 16dp
        // spacing.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp)
                .height(25.dp)
                .shimmer(shape = AppTheme.shapes.small)
        )

        // The loop index is not read; it only repeats the placeholder card three times.
        for (i in 1..3) {
            // Large shape with 8dp elevation and the same fill as the column, with no content
            // inside.
            Surface(
                modifier = Modifier
                    .applyFill(BrushStyle.SolidBrush(surfaceColor.value.toLong()))
                    .fillMaxWidth()
                    .wrapContentHeight(),
                shape = AppTheme.shapes.large,
                elevation = 8.dp
            ) {
            }
        }
    }
}
