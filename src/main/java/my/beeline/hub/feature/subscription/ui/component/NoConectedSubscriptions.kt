/*
 * Shows a centred empty-state block: a decorative illustration, a title saying no services are
 * connected yet, and a hint that connected services will appear here. The private function below
 * it renders the same block inside InitiumTheme.
 */
package my.beeline.hub.feature.subscription.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.subscription.R

@Suppress("LongMethod")
@Composable
internal fun NoConectedSubscriptions(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so its size and placement sit outside the primary
    // background, and the 32dp padding sits inside that background; children are 8dp apart.
    Column(
        modifier = modifier
            .background(InitiumTheme.colors.backgroundColors.primary)
            .padding(32.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription marks the 160dp image as decorative, so accessibility services
        // skip it.
        Image(
            painter = painterResource(R.drawable.ic_no_subscription),
            contentDescription = null,
            modifier = Modifier
                .size(160.dp),
        )
        Text(
            text = "У вас пока нет подключенных услуг",
            style = InitiumTheme.typography.subtitle1Medium,
        )
        // Only this text sets TextAlign.Center, so its wrapped lines stay centred; the title above
        // relies on the Column's horizontal alignment alone.
        Text(
            text = "Как только вы подключите услугу, она отобразиться здесь",
            style = InitiumTheme.typography.body2,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
private fun NotConectedSubscriptionPreview() {
    // Wrapping the component in InitiumTheme supplies the theme it reads colors and typography
    // from.
    InitiumTheme {
        NoConectedSubscriptions()
    }
}
