/*
 * Builds a branded payment button from InitiumButton, showing the caller's title, an 8dp gap and a
 * partner logo in a centred row. The background is a fixed solid red-orange brush and the text is
 * white. The modifier and click handler pass straight to InitiumButton.
 */
package partners.kaspi

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import designsystem.buttons.DefaultInitiumButtonColors
import my.beeline.hub.designsystem.component.buttons.InitiumButton
import app.designsystem.text.Text
import spacer.SpacerComponent
import my.beeline.hub.feature.partners.impl.R
import theme2.BrushStyle
import theme.AppTheme

/**
 * Created once at file level and used for both the normal and pressed backgrounds, so pressing
 * does not change the colour.
 */
private val buttonColors = BrushStyle.SolidBrush(Color(0xFFF14635))

@Composable
fun kaspiButton(modifier: Modifier = Modifier, title: String, onClick: () -> Unit) {
    InitiumButton(
        onClick = onClick,
        modifier = modifier,
        colors = DefaultInitiumButtonColors(
            backgroundColor = buttonColors,
            textColor = AppTheme.colors.palette.main.white,
            pressedBackgroundColor = buttonColors,
            pressedTextColor = AppTheme.colors.palette.main.white
        ),
        content = {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // White is also set here directly, matching the text colours given in the button
                // colours.
                Text(
                    text = title,
                    color = AppTheme.colors.palette.main.white,
                    style = AppTheme.typography.button
                )
                SpacerComponent(
                    modifier = Modifier.width(8.dp)
                )
                // A null contentDescription marks the logo as decorative for accessibility
                // services, leaving the title as the spoken label.
                Image(
                    painter = painterResource(R.drawable.ic_kaspipay_logo),
                    contentDescription = null
                )
            }
        }
    )
}
