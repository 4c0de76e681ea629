/*
 * Shows a titled image block: a display-style heading above a full-width image clipped to the
 * theme's large radius, stacked 16 dp apart in a column.
 */
package app.showcase.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.design.component.ImageComponent
import app.design.modifier.clipWithShape
import app.designsystem.text.Text
import app.designsystem.theme.AppTheme

@Composable
internal fun JalleVio(
    modifier: Modifier = Modifier,
    title: String,
    imageUrl: String
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = title,
            style = AppTheme.typography.display4,
        )

        // ContentScale.Fit scales the whole picture to fit inside its bounds, so nothing is
        // cropped, and crossfade is passed as false.
        ImageComponent(
            imageUrl,
            modifier = Modifier
                .clipWithShape(AppTheme.colors.shapeRadiusLarge)
                .fillMaxWidth(),
            contentScale = ContentScale.Fit,
            crossfade = false
        )

    }
}
