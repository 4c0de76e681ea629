/*
 * Shows a centered empty-state block for the notification list: a fixed 250 dp illustration, a 12
 * dp gap, then a localized message. The caller passes only a localization key, which
 * LocalizationManager resolves during composition; the manager comes from Koin unless one is
 * passed in. The preview wraps the component in InitiumTheme so the typography and colors it reads
 * resolve.
 */
package my.beeline.hub.feature.messenger.ui.notificationlist.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.messenger.R
import my.beeline.hub.localization.LocalizationManager
import org.koin.compose.koinInject

@Preview(showBackground = true)
@Composable
internal fun MessagesNotFoundComponentPreview() {
    // InitiumTheme must wrap the component, because its text style and color are read from
    // InitiumTheme.typography and InitiumTheme.colors.
    InitiumTheme {
        NotificationNotFoundComponent(
            keyString = "messenger_feature_view_list_not_found_title"
        )
    }
}

@Composable
internal fun NotificationNotFoundComponent(
    keyString: String,
    modifier: Modifier = Modifier,
    manager: LocalizationManager = koinInject()
) {
    // The caller's modifier comes first, so its size or weight constraints are combined with full
    // width and 32 dp horizontal padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // The drawable resource id is loaded through Coil's async painter. The null
        // contentDescription marks the image as decorative for accessibility.
        Image(
            painter = rememberAsyncImagePainter(R.drawable.ic_not_found),
            contentDescription = null,
            modifier = Modifier.size(250.dp),
        )
        Spacer(
            modifier = Modifier.height(12.dp)
        )
        // The key is resolved on every recomposition, so the text follows whatever the manager
        // returns at that moment.
        Text(
            text = manager.getString(keyString),
            textAlign = TextAlign.Center,
            style = InitiumTheme.typography.subtitle1.copy(
                color = InitiumTheme.colors.textColors.primary,
            ),
        )
    }
}
