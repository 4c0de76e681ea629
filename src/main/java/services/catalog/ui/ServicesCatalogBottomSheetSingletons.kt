/*
 * Provides one shared lazy grid item lambda that draws a full-width 16dp spacer in the background
 * color. Because it lives in an object, every use passes the same lambda instance.
 */
package services.catalog.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset
import app.theme.AppTheme

internal object ServicesCatalogBottomSheetSingletons {
    val itemLambda: @Composable LazyGridItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier
                // Measures narrower by twice the grid spacing and reports a layout that much wider
                .layout { measurable, constraints ->
                    val spacingInPx = GridSpacing.roundToPx() * 2
                    // Example: if GridSpacing rounds to 16px, spacingInPx is 32, so a 300px max
                    // width measures the spacer at 268px and the layout reports 300px.
                    val placeable = measurable.measure(constraints.offset(horizontal = -spacingInPx))
                    layout(placeable.width + spacingInPx, placeable.height) {
                        // Placing at the origin leaves the added width empty on the right.
                        placeable.place(0, 0)
                    }
                }
                .height(16.dp)
                .fillMaxWidth()
                .background(AppTheme.colors.background.defaultColor)
        )
    }
}
