/*
 * Shows a short bonus label as a rounded pill with a money icon at its end edge, under the text.
 * The outer box sizes itself from its children's intrinsic measurements, the inner full-size box
 * spans that area to push the icon to the end, and the text is drawn over it.
 */
package payment.ui

import my.beeline.hub.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import my.beeline.hub.designsystem.foundation.InitiumTheme

@Composable
internal fun PaymentBonus(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = InitiumTheme.colors.backgroundColors.secondary,
) {
    // Because of the intrinsic width and height, fillMaxSize in the inner box fills the size of
    // this pill and not the parent's constraints. Clip comes before background, so the colour
    // keeps the medium shape.
    Box(
        modifier = modifier
            .width(IntrinsicSize.Min)
            .height(IntrinsicSize.Max)
            .clip(InitiumTheme.shapes.medium)
            .background(color),
        contentAlignment = Alignment.Center,
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.CenterEnd,
        ) {
            // The Spacer draws nothing by itself; the paint modifier renders the icon inside its
            // 40 dp width, scaled to the drawn height.
            Spacer(
                modifier = Modifier
                    .width(40.dp)
                    .paint(
                        painter = painterResource(R.drawable.ic_money),
                        contentScale = ContentScale.FillHeight,
                    ),
            )
        }
        // The text is declared after the icon box, so it draws on top. Its 36 dp end padding means
        // the 40 dp icon reaches at most 4 dp into the text area.
        Text(
            text = text,
            modifier = Modifier.padding(
                start = 8.dp,
                top = 7.dp,
                end = 36.dp,
                bottom = 7.dp,
            ),
            color = InitiumTheme.colors.textColors.secondary,
            style = InitiumTheme.typography.caption,
        )
    }
}
