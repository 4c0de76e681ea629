/*
 * Shows a drawable in a full-screen dialog, with a close icon at the top right, a divider, and the
 * image filling the rest. The dialog's own dismiss request (back press or outside tap) and a tap
 * on the close icon both go through the single onDismiss callback. The caller keeps the shown or
 * hidden state and must stop composing this when onDismiss fires.
 */
package my.beeline.android.syritro.features.recommendations

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import my.beeline.android.syritro.R
import my.beeline.hub.designsystem.foundation.InitiumTheme

@Composable
fun SyriTroRecommendationsImageFullscreen(
    onDismiss: () -> Unit,
    @DrawableRes imageRes: Int,
) {
    // Turning off usePlatformDefaultWidth lets the content span the whole screen instead of the
    // platform's dialog width, which the column's fillMaxSize depends on.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
        ),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = InitiumTheme.colors.backgroundColors.primary),
            verticalArrangement = Arrangement.Top,
        ) {
            // The full-width Box with TopEnd alignment pins the close icon to the right edge,
            // since the icon has no size modifier of its own.
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopEnd) {
                Image(
                    painter = painterResource(R.drawable.ic_closed),
                    contentDescription = "Close",
                    modifier = Modifier
                        .clickable {
                            onDismiss()
                        },
                )
            }
            Divider(
                color = InitiumTheme.colors.borderColors.default,
                thickness = 1.dp,
            )
            // weight(1f) gives the image all the height left after the close row and divider.
            // FillWidth scales it to the screen width while keeping its aspect ratio.
            Image(
                painter = painterResource(imageRes),
                contentDescription = "Image",
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentScale = ContentScale.FillWidth,
            )
        }
    }
}
