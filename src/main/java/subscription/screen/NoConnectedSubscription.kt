/*
 * Shows the empty state when no services are connected. An illustration sits above a heading and a
 * centred explanatory line, stacked in a column with 8 dp gaps and 32 dp padding on the primary
 * background.
 */
package subscription.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.designsystem.illustrations.EmptyPageIllustration
import app.designsystem.text.Text
import my.beeline.hub.designsystem.foundation.InitiumTheme

@Composable
fun NoConnectedSubscription(
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .background(color = InitiumTheme.colors.backgroundColors.primary, shape = RectangleShape)
            .padding(32.dp)
    ) {
        // With a null contentDescription, accessibility services treat the illustration as
        // decorative. Its painter is obtained by handing over the current composer directly.
        Image(
            painter = EmptyPageIllustration.getEmptyPage(currentComposer),
            contentDescription = null,
            modifier = Modifier.size(160.dp)
        )
        // Both messages are fixed Russian text rather than string resources. They say that no
        // services are connected yet and that a service will appear here once connected.
        Text(
            text = "У вас пока нет подключенных услуг", style = InitiumTheme.typography.body1
        )
        Text(
            text = "Как только вы подключите услугу, она отобразиться здесь",
            textAlign = TextAlign.Center,
            style = InitiumTheme.typography.subtitle1Medium
        )
    }
}
