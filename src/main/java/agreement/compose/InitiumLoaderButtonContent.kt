/*
 * Renders a button's inner content inside a row. While loading, it shows a circular spinner sized
 * to the spec's icon size. Otherwise it shows the label in the spec's text style, centered.
 */
package agreement.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.designsystem.progressindicator.CircularProgressIndicator
import app.designsystem.text.Text
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.designsystem.foundation.InitiumTheme
import theme2.BrushStyle

@Composable
internal fun RowScope.InitiumLoaderButtonContent(
    buttonSpec: InitiumButtonDefaults.Size,
    loading: Boolean,
    label: String,
) {
    // The branches are exclusive, so the label is hidden for as long as loading is true.
    if (loading) {
        // The spinner takes the theme's primary text color, converted to a Long to build the solid
        // brush.
        CircularProgressIndicator(
            modifier = Modifier.size(buttonSpec.iconSize()),
            strokeWidth = 2.dp,
            color = BrushStyle.SolidBrush(InitiumTheme.colors.textColors.primary.value.toLong())
        )
    } else {
        Text(
            text = label,
            style = buttonSpec.textStyle(),
            textAlign = TextAlign.Center,
        )
    }
}
