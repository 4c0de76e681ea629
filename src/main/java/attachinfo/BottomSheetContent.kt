/*
 * Builds the sheet body: a column painted behind by DrawBehindFill, topped by a 40×4dp drag
 * indicator between 8dp spacers, then WalletAttachInfoContent fed with the provider's state and a
 * dismiss callback.
 */
package attachinfo

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import theme.AppTheme
import my.beeline.hub.R
@Composable
internal fun BottomSheetContent(
    bottomSheet: WalletAttachInfoBottomSheet,
) {
    // Remembered so the same Path instance is handed to every draw pass rather than a new one per
    // recomposition.
    val path = remember { Path() }
    val color = AppTheme.colors.surface.on.defaultColor.lvl1
    // Keyed on path and color, so a theme color change yields a new DrawBehindFill and the
    // background redraws with it.
    val drawBehind = remember(path, color) {
        DrawBehindFill(path, color)
    }
    val state = bottomSheet.viewModel.state
    Column(
        modifier = Modifier.drawBehind(drawBehind),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        Image(
            painter = painterResource(R.drawable.ic_sheet_indicator_48),
            contentDescription = null,
            modifier = Modifier.size(40.dp, 4.dp)
        )
        Spacer(modifier = Modifier.height(8.dp))

        // The lambda reads onDismissListener only when invoked, so the lateinit listener must be
        // set before the user triggers dismissal.
        val dismiss: () -> Unit = {
            bottomSheet.onDismissListener.invoke()
        }
        WalletAttachInfoContent(state, dismiss)
    }
}
