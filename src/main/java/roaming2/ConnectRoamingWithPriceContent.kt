/*
 * Renders a full-width row with a price and subtitle on the left and a standard button on the
 * right that calls the supplied click handler. Because the class is itself a composable function
 * type, an instance can be passed wherever a @Composable () -> Unit slot is expected.
 */
package roaming2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import app.designsystem.theme.AppTheme
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton

class ConnectRoamingWithPriceContent(
    private val buttonText: String,
    private val price: String,
    private val subtitle: String,
    private val onClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f here and on the button splits the width left after the spacer equally
            // between text and button, so neither side can push the other out of the row.
            Column(Modifier.weight(1f)) {
                // Long prices are cut to one line with an ellipsis instead of wrapping and growing
                // the row's height.
                Text(
                    price,
                    color = AppTheme.colors.label.primary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.headline
                )
                Text(
                    subtitle,
                    Modifier.padding(top = 6.dp),
                    color = AppTheme.colors.label.secondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.caption
                )
            }
            // Fixed 20.dp gap between the text column and the button, taken out before the
            // weighted halves are measured.
            Spacer(Modifier.width(20.dp))
            InitiumStandardButton(
                buttonText,
                onClick,
                Modifier.weight(1f)
            )
        }
    }
}
