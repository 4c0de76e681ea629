/*
 * Draws the empty-state page for the service list: an illustration picked by notification type,
 * then an optional centred title and description on the primary background. The lookup map is
 * rebuilt on each composition and resolves all four painters before the key is looked up. A null
 * or unknown type falls back to the empty-page illustration. For example,
 * "uinotify.postpaid.services.blocked" shows the error illustration.
 */
package app.servicelist

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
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
import app.designsystem.illustrations.ErrorIllustration
import app.designsystem.text.Text
import kotlinx.collections.immutable.persistentMapOf
import my.beeline.hub.designsystem.foundation.InitiumTheme

@Composable
fun EmptyServiceListContent(
    type: String?,
    title: String?,
    description: String?,
    modifier: Modifier = Modifier,
) {
    // Illustration chosen by the notification key, falling back to the empty-page one
    val imageResource = persistentMapOf(
        "uinotify.postpaid.services.connectedEmpty" to EmptyPageIllustration.getEmptyPage(currentComposer),
        "uinotify.postpaid.services.empty" to EmptyPageIllustration.getEmptyPage(currentComposer),
        "uinotify.postpaid.services.blocked" to ErrorIllustration.getError(currentComposer),
        "uinotify.postpaid.services.abandanbo" to ErrorIllustration.getError(currentComposer),
    )[type ?: ""] ?: EmptyPageIllustration.getEmptyPage(currentComposer)

    // Read once so the background and both text colours come from the same theme instance.
    val colors = InitiumTheme.colors
    // Background is applied before padding, so it fills the whole area while the 16 dp inset only
    // moves the content.
    Column(
        modifier = modifier
            .fillMaxSize(1.0f)
            .background(
                colors.backgroundColors.primary,
                RectangleShape,
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Purely decorative, so it has no content description; the size is fixed at 192 dp square.
        Image(painter = imageResource, contentDescription = null, modifier = Modifier.size(192.dp))
        // A null title drops the heading and its 16 dp gap, so the description then sits 4 dp
        // below the image.
        if (title != null)
            Text(
                text = title,
                modifier = Modifier.padding(top = 16.dp),
                style = InitiumTheme.typography.h4.copy(
                    color = colors.textColors.primary,
                    textAlign = TextAlign.Center,
                ),
            )
        // Secondary colour sets the description apart from the primary-coloured title.
        if (description != null)
            Text(
                text = description,
                modifier = Modifier.padding(top = 4.dp),
                style = InitiumTheme.typography.body1.copy(
                    color = colors.textColors.secondary,
                    textAlign = TextAlign.Center,
                ),
            )
    }
}
