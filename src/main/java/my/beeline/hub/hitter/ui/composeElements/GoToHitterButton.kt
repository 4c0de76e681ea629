/*
 * Draws a full-width call-to-action button on top of a two-color gradient, using the design
 * system's standard button. The gradient comes from a background modifier, not from the button's
 * colors, so the button is made transparent to let it show through.
 */
package my.beeline.hub.hitter.ui.composeElements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.foundation.InitiumTheme

val hitterColor1 = Color(0xFF235F83)
val hitterColor2 = Color(0xFF71BFBA)
/**
 * With no start or end given, linearGradient runs diagonally from the top-left to the bottom-right
 * of the drawn area, going from the first color to the second.
 */
val hitterBrush =
    Brush.linearGradient(
        colors =
            listOf(
                hitterColor1,
                hitterColor2,
            ),
    )

@Composable
fun GoToHitterButton(
    buttonText: String,
    onToHitterButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here. The caller's modifier comes first, then 16dp padding on the
    // sides and bottom, so the gradient fills only the inset area, clipped to the medium shape. A
    // transparent backgroundColor keeps the button from painting over that gradient.
    InitiumStandardButton(
        text = buttonText,
        onClick = onToHitterButtonClick,
        modifier =
            modifier
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp)
                .fillMaxWidth()
                .background(
                    brush = hitterBrush,
                    shape = InitiumTheme.shapes.medium,
                ),
        colors =
            ButtonDefaults.buttonColors(
                backgroundColor = Color.Transparent,
                contentColor = InitiumTheme.colors.textColors.onAccent,
            ),
    )
}

@Preview
@Composable
private fun GoToHitterButtonPreview() {
    InitiumTheme {
        GoToHitterButton(
            buttonText = "Hitter",
            onToHitterButtonClick = {},
        )
    }
}
