/*
 * Composable error card of fixed CardDimens size, clipped to the theme's card shape. An ic_zap
 * drawable spans the width, inset by 35 dp and clipped to 12 dp rounded corners. A column above it
 * shows the message in the title style over the description in the body style, padded 24 dp
 * horizontally and 30 dp vertically. Both layers start at the top-left of the card.
 */
package app.jallevio

import my.beeline.hub.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import dimens.CardDimens
import theme.AppTheme

@Composable
fun JalleVioError(
    errorMessage: String,
    errorDescription: String,
    modifier: Modifier = Modifier
) {
    // Box stacks its children in order, so the image declared first is drawn beneath the text
    // column.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .size(width = CardDimens.width, height = CardDimens.height)
            .clip(AppTheme.shapes().card)
    ) {
        // CornerRadius takes pixels, so the 12 dp radius is converted with the current density;
        // remember keyed on the pixel value rebuilds it only when that value changes.
        val radiusPx = with(LocalDensity.current) { 12.dp.toPx() }
        val cornerRadius = remember(radiusPx) { CornerRadius(radiusPx, radiusPx) }

        Image(
            painter = painterResource(id = R.drawable.ic_zap),
            contentDescription = "background",
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(35.dp)
                .drawWithContent {
                    // Clips the image to rounded corners.
                    val path = Path().apply { addRoundRect(RoundRect(size.toRect(), cornerRadius)) }
                    // The path is rebuilt on each draw from the current draw size, so the rounded
                    // rectangle follows the padded image bounds and drawContent paints only inside
                    // it.
                    clipPath(path) {
                        this@drawWithContent.drawContent()
                    }
                }
        )

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(horizontal = 24.dp, vertical = 30.dp)
        ) {
            Text(
                text = errorMessage,
                color = AppTheme.colors().label.onColor.primary,
                style = AppTheme.typography().title
            )

            Text(
                text = errorDescription,
                color = AppTheme.colors().label.secondary,
                style = AppTheme.typography().body
            )
        }
    }
}
