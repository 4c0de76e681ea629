/*
 * Draws a tappable promo card with a fixed-width text column on the left and a picture on the
 * right. The title, subtitle and button label come from OpenJalleVioComponent.State. The same
 * onClick lambda is passed to both the card and its button, so tapping either one runs it. Colours
 * are file-level constants, except the title, which takes its colour from the theme.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.opencard

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import my.beeline.hub.R
import my.beeline.hub.designsystem.component.buttons.InitiumButton
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * Public and fully opaque (alpha byte FF), so other files can reuse the card's background.
 */
val cardBackgroundColor = Color(0xFF231F20)

private val accentColor = Color(0xFF10083F)
private val subtitleColor = Color(0xFFCBC9D9)

@Composable
fun OpenJalleVio(
    state: OpenJalleVioComponent.State,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // With no border and zero elevation the card draws flat. Any Text that relies on the ambient
    // content colour would pick up this transparent value, which is why the title and subtitle set
    // their colours explicitly.
    Card(
        modifier = modifier
            .clickable(onClick = onClick),
        shape = InitiumTheme.shapes.medium,
        backgroundColor = cardBackgroundColor,
        contentColor = Color.Transparent,
        border = null,
        elevation = 0.dp,
    ) {
        // Padding is on the start side only, so the picture can reach the card's end edge.
        // SpaceBetween pins the column to the start and the picture to the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The fixed 190 dp width makes a long title or subtitle wrap inside the column rather
            // than crowd the picture.
            Column(
                modifier = Modifier.width(190.dp),
                verticalArrangement = Arrangement.Top,
            ) {
                // Reads title, subTitle and buttonText from the state.
                with(state) {
                    // Bottom alignment lines up the lower edges of the title and the small logo.
                    Row(verticalAlignment = Alignment.Bottom) {
                        Text(
                            text = title,
                            color = InitiumTheme.colors.surfaceColors.onSecondary,
                            style = InitiumTheme.typography.body1Medium
                        )

                        Image(
                            modifier = Modifier.padding(start = 6.dp, end = 9.dp),
                            imageVector = ImageVector.vectorResource(R.drawable.logo_simply_card_small),
                            contentDescription = null
                        )
                    }

                    Text(
                        modifier = Modifier.padding(top = 8.dp, end = 4.dp),
                        text = subTitle,
                        style = InitiumTheme.typography.caption,
                        color = subtitleColor,
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    // Only the content padding of the ExtraSmall size is applied to the button.
                    val buttonSize = InitiumButtonDefaults.Size.ExtraSmall
                    InitiumButton(
                        onClick = onClick,
                        contentPadding = buttonSize.contentPadding(),
                    ) {
                        Text(text = buttonText)
                    }
                }
            }

            // No size modifier is set, so the drawable is shown at its own size within the row
            // space the column leaves.
            Image(
                painter = painterResource(id = R.drawable.img_simply_dog),
                contentDescription = null
            )
        }
    }
}

@Preview
@Composable
private fun OpenJalleVioPreview() {
    // Wrapped in the theme because the card reads shapes, colours and typography from
    // InitiumTheme.
    InitiumTheme {
        OpenJalleVio(
            state = OpenJalleVioComponent.State(title = "", subTitle = "", buttonText = ""),
            onClick = {},
        )
    }
}
