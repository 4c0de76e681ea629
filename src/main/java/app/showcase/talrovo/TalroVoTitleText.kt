/*
 * Returns a RowScope composable lambda that draws the given text in the theme's subtitle2Medium
 * style, ready to be passed as a row slot.
 */
package app.showcase.talrovo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import my.beeline.hub.designsystem.foundation.InitiumTheme
import app.designsystem.text.Text

fun TalroVoTitleText(
    text: String,
): @Composable RowScope.() -> Unit = {
    Text(
        text = text,
        style = InitiumTheme.typography.subtitle2Medium,
    )
}
