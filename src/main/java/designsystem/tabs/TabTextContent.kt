/*
 * Renders one tab label: the title is placed in a horizontally centered column and styled with the
 * theme's subtitle2Medium typography.
 */
package designsystem.tabs

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.designsystem.text.Text
import my.beeline.hub.designsystem.foundation.InitiumTheme

internal class TabTextContent(@JvmField val title: String) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(horizontalAlignment = Alignment.Companion.CenterHorizontally) {
            Text(
                text = title,
                style = InitiumTheme.typography.subtitle2Medium
            )
        }
    }
}
