package my.beeline.hub.ui.dialog.implementation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import my.beeline.hub.coredata.models.TextColorPalette as TextColorPaletteModel
import my.beeline.hub.designsystem.foundation.InitiumTheme

@Composable
internal fun SuperPowerBanner(
    title: String,
    description: String,
    buttonText: String,
    backgroundUrl: String,
    textColorPalette: TextColorPaletteModel,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val textColors = remember {
        // Only DARK gets the dark title and body colours; every other palette value falls back to
        // white for both.
        if (textColorPalette == TextColorPaletteModel.DARK) {
            TextColorPalette(
                titleColor = Color(0xFF10083F),
                textColor = Color(0xFF504D64),
            )
        } else {
            TextColorPalette(
                titleColor = Color.White,
                textColor = Color.White,
            )
        }
    }

    // Zero elevation with a 1dp default border keeps the card flat and outlined, not shadowed.
    Card(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        shape = InitiumTheme.shapes.medium,
        border = BorderStroke(1.dp, InitiumTheme.colors.borderColors.default),
        elevation = 0.dp,
    ) {
        // Fills the card width at a fixed 165dp height and crops to keep the aspect ratio. It is
        // decorative, so it has no content description.
        AsyncImage(
            modifier = Modifier
                .fillMaxWidth()
                .height(165.dp),
            model = backgroundUrl,
            contentDescription = null,
            contentScale = ContentScale.Crop,
        )

        // Card stacks its children like a Box, so this column is drawn over the image. The 80dp
        // end padding keeps the text off the right side of the artwork.
        Column(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 24.dp,
                end = 80.dp,
                bottom = 24.dp,
            ),
            verticalArrangement = Arrangement.Top,
        ) {
            // The title and description share the palette's two colours, so both must read against
            // the image.
            Text(
                text = title,
                style = TextStyle(
                    color = textColors.titleColor,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.W700,
                    letterSpacing = (-0.41).sp,
                    lineHeight = 22.sp,
                ),
            )

            Text(
                text = description,
                style = TextStyle(
                    color = textColors.textColor,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.W400,
                    letterSpacing = (-0.08).sp,
                    lineHeight = 18.sp,
                ),
            )

            // A gap sits only above the button; the title and description sit directly on each
            // other.
            Spacer(modifier = Modifier.height(4.dp))

            // The button background is white whatever the palette, and it has no elevation, to
            // match the flat card.
            Button(
                onClick = onClick,
                elevation = ButtonDefaults.elevation(0.dp),
                shape = InitiumTheme.shapes.medium,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.White,
                ),
                contentPadding = PaddingValues(16.dp, 6.dp),
            ) {
                Text(text = buttonText)
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewBanner() {
    InitiumTheme {
        SuperPowerBanner(
            title = "title",
            description = "description",
            buttonText = "buttonText",
            backgroundUrl = """""",
            textColorPalette = TextColorPaletteModel.DARK,
            onClick = {},
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewDarkBanner() {
    InitiumTheme {
        SuperPowerBanner(
            title = "title",
            description = "description",
            buttonText = "buttonText",
            backgroundUrl = "",
            textColorPalette = TextColorPaletteModel.DARK,
            onClick = {},
        )
    }
}

private val bannerColor = Color(0xFF231F20)
