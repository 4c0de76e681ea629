/*
 * Draws a card with a cropped image on top, then a bold title, a smaller description and a button
 * beneath them. The text colors depend on the palette: DARK picks a dedicated pair, and every
 * other value uses black for both lines. Taps reach the caller only through onClick on the button.
 */
package app.fullscreen.dialog

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import app.designsystem.text.Text
import app.ui.cards.Card
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import coil.compose.AsyncImage
import my.beeline.hub.coredata.models.TextColorPalette
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * title, description, buttonText and imageUrl may be null and are passed straight to Text, the
 * button and AsyncImage. The Column's 80dp end padding keeps the text and button clear of the
 * card's right side, while the image spans the full width at 165dp.
 */
@Composable
fun SuperPowerBanner(
    title: String?,
    description: String?,
    buttonText: String?,
    imageUrl: String?,
    textColorPalette: TextColorPalette,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Recomputed whenever the palette changes.
    val variantColors = remember(textColorPalette) {
        when (textColorPalette) {
            TextColorPalette.DARK -> BannerTextColors(
                primaryTextColor = Color(0xFF10083F),
                secondaryTextColor = Color(0xFF504D64),
            )

            else -> BannerTextColors(
                primaryTextColor = Color.Black,
                secondaryTextColor = Color.Black,
            )
        }
    }

    // The modifier parameter is applied here, so callers can change the card's own layout
    // through it.
    Card(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(1f),
        border = BorderStroke(
            width = InitiumTheme.tokens.appearance.borderThin,
            color = InitiumTheme.colors.appearance.neutral100,
        ),
        content = {
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(165.dp),
                contentScale = ContentScale.Crop,
            )

            Column(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        end = 80.dp,
                        top = 24.dp,
                        bottom = 24.dp,
                    ),
            ) {
                // The title and description read their colors from variantColors, so a palette
                // change restyles both lines together.
                Text(
                    text = title,
                    style = TextStyle(
                        color = variantColors.primaryTextColor,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 22.sp,
                        letterSpacing = (-0.41).sp,
                    ),
                )

                Text(
                    text = description,
                    style = TextStyle(
                        color = variantColors.secondaryTextColor,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal,
                        lineHeight = 18.sp,
                        letterSpacing = (-0.08).sp,
                    ),
                )

                // This 4dp spacer is the only gap in the column, so the title and description sit
                // flush against each other.
                Spacer(modifier = Modifier.height(4.dp))

                // The button uses default colors rather than variantColors, so the palette changes
                // only the text and never the button.
                InitiumStandardButton(
                    text = buttonText,
                    onClick = onClick,
                    shape = InitiumTheme.shapes.normal,
                    colors = InitiumButtonDefaults.Colors(),
                )
            }
        },
    )
}

/**
 * This is a public top-level value, so it is declared once for the module rather than inside a
 * composable.
 */
val accentColor = Color(0xFF231F20)
