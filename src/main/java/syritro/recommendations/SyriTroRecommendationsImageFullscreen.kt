/*
 * Shows one drawable in a full-screen dialog with a close icon at the top end, a divider below it,
 * and the image filling the rest. The dialog keeps no visibility state of its own. Tapping the
 * close icon and the platform dismiss request both call onDismiss, and the dialog stays on screen
 * until the caller stops composing it.
 */
package syritro.recommendations

import my.beeline.hub.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import theme.AppTheme

@Composable
fun SyriTroRecommendationsImageFullscreen(
    onDismiss: () -> Unit,
    imageRes: Int
) {
    // Turning off usePlatformDefaultWidth lets the content span the full screen width instead of
    // the platform dialog width. Turning off decorFitsSystemWindows lets it extend under the
    // system bars.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = AppTheme.colors.surface.lvl1,
                    shape = RectangleShape
                )
        ) {
            Box(
                contentAlignment = Alignment.TopEnd,
                modifier = Modifier.fillMaxWidth()
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_fix_diagnostics_recommendation_close),
                    contentDescription = "Close",
                    modifier = Modifier
                        .clickable { onDismiss() },
                )
            }
            Divider(
                thickness = 1.dp,
                color = AppTheme.colors.background.a
            )
            // weight(1f) gives the image all the height left after the close row and the divider.
            // FillHeight scales the image, keeping its aspect ratio, until it matches that height.
            Image(
                painter = painterResource(id = imageRes),
                contentDescription = "Image",
                contentScale = ContentScale.FillHeight,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            )
        }
    }
}
