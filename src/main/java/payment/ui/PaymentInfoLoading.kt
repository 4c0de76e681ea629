/*
 * Shows a fixed-height loading placeholder: a full-width column on the secondary background, with
 * BottomSheetDrawer at the top and a spinner centered in the space below it.
 */
package payment.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.designsystem.progressindicator.CircularProgressIndicator
import my.beeline.hub.designsystem.foundation.InitiumTheme

@Composable
internal fun PaymentInfoLoading(
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here: background comes before padding, so the color also covers the
    // padded margin. Height comes after padding, so 320dp is the inner height, and the column
    // measures 344dp (320 plus 8 top and 16 bottom) when the caller's constraints allow it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(InitiumTheme.colors.backgroundColors.secondary, RectangleShape)
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)
            .height(320.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = {
            BottomSheetDrawer()
            Box(Modifier.fillMaxHeight()) {
                // The box fills the height that remains after BottomSheetDrawer(), so the
                // spinner is centered in that remaining space.
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }
    )
}
